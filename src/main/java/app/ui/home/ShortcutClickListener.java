/*
 * Click handler shared by three hosts, with the action code deciding how the untyped target is
 * cast. Code 0 opens the latest-series section dialog for the home fragment, and code 1 forwards
 * the click to a player holder's play button. Any other value forwards it to an empty-genres
 * fragment's action button.
 */
package app.ui.home;

import android.view.View;

import com.elsator.R;
import app.browse.GenresEmptyFragment;
import app.player.PlaybackController;
import app.util2.AppUtils;

public final class ShortcutClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    
    public ShortcutClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                var fragment = (HomeFragment) target;
                AppUtils.showSectionDialog(fragment.requireActivity(), "latestseries", fragment.requireActivity().getString(R.string.latest_series), fragment.dataSource, fragment.apiService);
            }
            case 1 -> {
                var buttonPlayHolder = (PlaybackController.PlayerViewHolder) target;
                // performClick runs the button's own listener as though it had been tapped.
                buttonPlayHolder.playButton.performClick();
            }
            default -> {
                var genresEmptyFragment = (GenresEmptyFragment) target;
                genresEmptyFragment.binding.actionButton.performClick();
            }
        }
    }
}
