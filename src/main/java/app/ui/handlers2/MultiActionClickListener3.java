/*
 * Dispatches a click on the action number it was built with, casting target to the host that
 * action needs. Action 0 reverses the current season's episode list in place, flips the sort flag,
 * refreshes the adapter and restyles the sort button. Action 1 closes the player dialog, 2 starts
 * a gallery avatar picker once a profile name is entered, 3 restarts MainActivity, 4 opens the
 * popular movies list, and any other value forwards a click to the genres filter button.
 */
package app.ui.handlers2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.downloadmanager.ui.settings.sections.AppearanceSettingsFragment;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.users.UserProfiles;

import java.util.Collections;
import java.util.Objects;

import app.browse.GenresFragment;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import launcher.MainActivity;

/**
 * Click listener whose behaviour is chosen by the action it was created with:
 * reversing the episode order, closing a player dialog, picking a profile avatar,
 * restarting the main screen, opening the popular movies list or forwarding a click.
 */
public class MultiActionClickListener3 implements View.OnClickListener {

    public final int action;
    /**
     * Its class must match action: SeriesSpinnerListener, EasyPlexMainPlayer, UserProfiles,
     * AppearanceSettingsFragment or HomeFragment for 0 to 4, GenresFragment for anything else;
     * otherwise the cast throws.
     */
    public final Object target;

    public MultiActionClickListener3(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                SeriesSpinnerListener listener = (SeriesSpinnerListener) target;
                SerieDetailsActivity activity = listener.activity;
                PlaybackController playbackController = activity.playbackController;
                // No controller exists until a season has been selected, so before that the click
                // does nothing.
                if (playbackController != null) {
                    // The in-place reverse and the flag toggle stay in step, so two clicks bring
                    // back both the original order and the original flag.
                    Collections.reverse(playbackController.episodes);
                    playbackController.sortReversed = !playbackController.sortReversed;
                    // The adapter is refreshed before the button is restyled, so the list shows
                    // the new order whichever style follows.
                    activity.playbackController.refresh();

                    if (activity.playbackController.sortReversed) {
                        Drawable white2 = activity.getApplicationContext().getDrawable(R.drawable.btn_gradient_white_login);
                        activity.binding.sortButton.setBackground(white2);
                        activity.binding.sortIcon.getDrawable().setTint(activity.getApplicationContext().getColor(R.color.black));
                    } else {
                        Drawable white = activity.getApplicationContext().getDrawable(R.drawable.selected_white_login);
                        activity.binding.sortButton.setBackground(white);
                        activity.binding.sortIcon.getDrawable().setTint(activity.getApplicationContext().getColor(R.color.white));
                    }
                }
                break;
            }
            case 1: {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) target;
                // The activity is notified before the dialog hides; hide() keeps playerDialog so
                // it can be shown again.
                activity.onPlayerDialogClosed();
                activity.playerDialog.hide();
                break;
            }
            case 2: {
                UserProfiles currentActivity = (UserProfiles) target;
                EditText editText = currentActivity.binding.nameProfile.getEditText();
                // Fails fast with NullPointerException if the name field has no EditText.
                Objects.requireNonNull(editText);
                // Only an empty name blocks the picker; nothing is trimmed, so a name of spaces
                // counts as entered.
                if (!editText.getText().toString().isEmpty()) {
                    com.github.dhaval2404.imagepicker.ImagePicker.Builder r = new com.github.dhaval2404.imagepicker.ImagePicker.Builder(currentActivity);
                    // Gallery only, limited to PNG and JPEG, scaled to at most 1080 by 1920 and
                    // cropped to a 1:1 ratio.
                    r.imageProvider = com.github.dhaval2404.imagepicker.constant.ImageProvider.GALLERY;
                    r.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                    r.maxWidth = 1080;
                    r.maxHeight = 1920;
                    r.cropX = 1.0f;
                    r.cropY = 1.0f;
                    r.crop = true;
                    r.start();
                } else
                    Toast.makeText(currentActivity, R.string.you_must_choose_a_profile_name_before_choosing_an_avatar, Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                AppearanceSettingsFragment fragment = (AppearanceSettingsFragment) target;
                Intent intent = new Intent(fragment.requireActivity().getApplicationContext(), MainActivity.class);
                // NEW_TASK allows the start from the application context, and CLEAR_TOP removes
                // activities above an existing MainActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
                break;
            }
            case 4: {
                HomeFragment fragment = (HomeFragment) target;
                // Uses the list key "popularmovies" with the localized most popular title, passing
                // the fragment's settings and auth managers along.
                AppUtils.openMediaList(fragment.requireActivity(), "popularmovies", fragment.requireActivity()
                                .getString(R.string.most_popular), fragment.settingsManager,
                        fragment.authManager);
                break;
            }
            default: {
                GenresFragment fragment = (GenresFragment) target;
                // Simulates a tap, so the filter button's own click listener does the actual work.
                fragment.binding.filterButton.performClick();
                break;
            }
        }
    }
}
