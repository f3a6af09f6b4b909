package playback;

import android.view.View;

import com.elsator.ui.users.UserProfiles;

/**
 * Profile screen (kind 1): opens the add-profile form. isProgressVisible is the form's flag in
 * ProfileBinding (form shown, list hidden); AddProfileObserver clears it once a profile is added.
 */
public final class BookmarkInsertionAdapter implements View.OnClickListener {
    private final int kind;
    private final UserProfiles activity;

    public BookmarkInsertionAdapter(int kind, UserProfiles activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.viewModel.isProgressVisible.set(Boolean.TRUE);
        }
    }
}
