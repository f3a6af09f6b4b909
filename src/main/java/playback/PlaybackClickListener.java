package playback;

import android.view.View;

import com.elsator.R;
import com.elsator.ui.users.UserProfiles;

/**
 * Profile screen (kind 1): switches manage mode. isKidsMode is the rows' edit flag
 * (ProfileItemBindingImpl, ProfileAvatarClickListener); the title follows it as in onCreate.
 */
public final class PlaybackClickListener implements View.OnClickListener {
    private final int kind;
    private final UserProfiles activity;

    public PlaybackClickListener(int kind, UserProfiles activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) return;
        boolean editing = !Boolean.TRUE.equals(activity.viewModel.isKidsMode.get());
        activity.viewModel.isKidsMode.set(editing);
        activity.viewModel.newProfileName.set(activity.getString(editing ? R.string.editmod_profiles : R.string.manage_profiles));
    }
}
