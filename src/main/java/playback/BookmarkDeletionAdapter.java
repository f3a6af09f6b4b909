package playback;

import android.view.View;

import com.elsator.ui.users.UserProfiles;

import app.ui.handlers2.ActionClickListener2;

/**
 * Profile screen (kind 1): leaves the profile choice for the main screen, as
 * app.ui.handlers2.ActionClickListener2 kind 1 does for UserProfiles.
 */
public final class BookmarkDeletionAdapter implements View.OnClickListener {
    private final UserProfiles activity;
    private final int kind;

    public BookmarkDeletionAdapter(UserProfiles activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            new ActionClickListener2(activity, 1).onClick(view);
        }
    }
}
