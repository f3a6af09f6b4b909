/*
 * A tap first checks that the progress tracker's auth has a user, then builds a review dialog from
 * R.layout.dialog_review. The dialog holds four bubble seek bars that each update the shared
 * userRating text, a close button and a send button. The media object supplies the title shown in
 * the dialog and is passed on to the send listener.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dravolix.repo.BubbleSeekBar;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;

import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.MotionSeekBarListener;
import app.ui.listeners.MusicSeekBarListener;
import app.ui.listeners.SeekBarSumListener;
import app.ui.listeners.SeekBarTotalListener;
import media.MediaTitle;
import windows.WindowUtils;

/**
 * The anime screen's rate button (binding.downloadLayout, the layout's "review"): the review sheet,
 * as the movie and series screens show it, whose send button is ReviewSubmitClickListener. A
 * signed-out user is told to sign in.
 */
public final class AnimeReviewClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final MediaTitle media;

    public AnimeReviewClickListener(AnimeDetailsActivity activity, MediaTitle media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        // A null user ends the click with only a toast, so no dialog is created for signed-out
        // users.
        if (activity.progressTracker.getAuth().getUser() == null) {
            Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog reviewDialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the
        // platform throws.
        reviewDialog.requestWindowFeature(1);
        reviewDialog.setContentView(R.layout.dialog_review);
        reviewDialog.setCancelable(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        reviewDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyAttributes(reviewDialog, params);
        // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window from
        // the bottom edge.
        params.gravity = 80;
        params.width = -1;
        params.height = -1;
        TextView userRating = reviewDialog.findViewById(R.id.userRating);
        BubbleSeekBar story = reviewDialog.findViewById(R.id.storySeekbar);
        BubbleSeekBar characters = reviewDialog.findViewById(R.id.caractersSeekbar);
        BubbleSeekBar motion = reviewDialog.findViewById(R.id.mottionsdesginSeekbar);
        BubbleSeekBar music = reviewDialog.findViewById(R.id.musicSeekbar);
        ((TextView) reviewDialog.findViewById(R.id.movietitle)).setText(media.getName());
        // Every bar's listener gets the rating text and all four bars, so a change on any one of
        // them can recompute the shown rating from the whole set.
        story.setOnProgressChangedListener(new SeekBarTotalListener(userRating, story, characters, motion, music));
        characters.setOnProgressChangedListener(new SeekBarSumListener(userRating, story, characters, motion, music));
        motion.setOnProgressChangedListener(new MotionSeekBarListener(userRating, story, characters, motion, music));
        music.setOnProgressChangedListener(new MusicSeekBarListener(userRating, story, characters, motion, music));
        reviewDialog.findViewById(R.id.view_report).setOnClickListener(
                new ReviewSubmitClickListener(activity, media, story, characters, motion, music, reviewDialog));
        reviewDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(reviewDialog, 0));
        reviewDialog.show();
        // The prepared params go onto the window only after show(), once the dialog's window is
        // set up.
        reviewDialog.getWindow().setAttributes(params);
    }
}
