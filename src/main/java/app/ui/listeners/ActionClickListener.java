/*
 * Runs one of three unrelated click jobs, chosen by the action code given at construction: opening
 * the movie review dialog, opening settings from the player, or loading an episode. The target and
 * data fields are untyped, and each branch casts them, so a caller must pair each action with the
 * object types that branch expects or onClick throws ClassCastException. Codes 0 and 1 are matched
 * exactly. Every other value, negative ones included, takes the episode branch.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dravolix.repo.BubbleSeekBar;
import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import app.home.EpisodeAdapter;
import app.home.EpisodeRequestObserver;
import app.player.StreamController;
import windows.WindowUtils;
import media.MediaTitle;
import model2.MediaItem;

public final class ActionClickListener implements View.OnClickListener {
  public final int action;
  public final Object target;
  public final Object data;
  
  public ActionClickListener(int action, Object target, Object data) {
    this.action = action;
    this.target = target;
    this.data = data;
  }
  
  @Override
  public final void onClick(View view) {
    switch (action) {
      // MovieDetailsActivity - Review Dialog
      case 0:
        {
          MovieDetailsActivity activity = (MovieDetailsActivity) target;
          MediaTitle media = (MediaTitle) data;
          // A guest user gets a short toast and no dialog, because the review needs a signed-in
          // user.
          if (activity.authManager.getAuth().getUser() == null) {
            Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
            return;
          }
          Dialog reviewDialog = new Dialog(activity);
          // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView,
          // which comes next.
          reviewDialog.requestWindowFeature(1);
          reviewDialog.setContentView(R.layout.dialog_review);
          reviewDialog.setCancelable(true);
          // The window background becomes a transparent ColorDrawable. WindowUtils.copyAttributes
          // is given the dialog and a fresh params object before the overrides below, and params
          // reaches the window only through setAttributes after show().
          WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); reviewDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
          WindowUtils.copyAttributes(reviewDialog, params);
          // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog is anchored to the
          // bottom and fills the window both ways.
          params.gravity = 80;
          params.width = -1;
          params.height = -1;
          // The order of this array fixes what each index below reads: the title, the rating
          // label, then the four seek bars in layout order.
          int[] IDs = {R.id.movietitle, R.id.userRating, R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar};
          TextView name = (TextView) reviewDialog.findViewById(IDs[0]);
          TextView userRating = (TextView) reviewDialog.findViewById(IDs[1]);
          BubbleSeekBar seekBarStory = (BubbleSeekBar) reviewDialog.findViewById(IDs[2]);
          BubbleSeekBar seekBarCharacters = (BubbleSeekBar) reviewDialog.findViewById(IDs[3]);
          BubbleSeekBar seekBarMotion = (BubbleSeekBar) reviewDialog.findViewById(IDs[4]);
          BubbleSeekBar seekBarMusic = (BubbleSeekBar) reviewDialog.findViewById(IDs[5]);
          // Visibility 8 is View.GONE, so the third bar takes no space. It still gets a listener
          // and is still passed to every rating listener and to the submit listener.
          seekBarMotion.setVisibility(8);
          name.setText(media.getTitle());
          // Each bar gets its own listener class, but all four are built with the same rating
          // label and the same four bars in the same order.
          seekBarStory.setOnProgressChangedListener(new SeekBarTotalListener(userRating, seekBarStory, seekBarCharacters, seekBarMotion, seekBarMusic));
          seekBarCharacters.setOnProgressChangedListener(new SeekBarSumListener(userRating, seekBarStory, seekBarCharacters, seekBarMotion, seekBarMusic));
          seekBarMotion.setOnProgressChangedListener(new MotionSeekBarListener(userRating, seekBarStory, seekBarCharacters, seekBarMotion, seekBarMusic));
          seekBarMusic.setOnProgressChangedListener(new MusicSeekBarListener(userRating, seekBarStory, seekBarCharacters, seekBarMotion, seekBarMusic));
          Button submitReviewButton = (Button) reviewDialog.findViewById(R.id.view_report);
          View closeButton = reviewDialog.findViewById(R.id.bt_close);
          closeButton.setOnClickListener(new CloseListener(reviewDialog, 0));
          // On submit, ReviewSubmitListener reads the float progress of the four bars and passes
          // this dialog on to its result callback.
          submitReviewButton.setOnClickListener(new ReviewSubmitListener(activity, media, seekBarStory, seekBarCharacters, seekBarMotion, seekBarMusic, reviewDialog));
          reviewDialog.show();
          reviewDialog.getWindow().setAttributes(params);
          // A view keeps one click listener, so this replaces the CloseListener set above.
          // DismissDialogListener with action 0 dismisses the dialog.
          reviewDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(reviewDialog, 0));
          
          reviewDialog.show();
          reviewDialog.getWindow().setAttributes(params);
          return;
        }
      
      // StreamController - Settings Navigation
      case 1:
        {
          StreamController.Holder holder = (StreamController.Holder) target;
          Dialog dialog = (Dialog) data;
          StreamController controller = holder.controller;
          // Settings is launched from the controller's own context, and only then is the dialog
          // passed as data dismissed.
          controller.context.startActivity(new Intent(controller.context, SettingsActivity.class));
          dialog.dismiss();
          return;
        }
      
      // EpisodeAdapter - item request
      default:
        {
          // Any action other than 0 or 1 lands here, with an episode view holder as target and the
          // media item as data.
          EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) target;
          MediaItem item = (MediaItem) data;
          // The numeric id is turned into a string for requestById. The request runs on the io
          // scheduler, and EpisodeRequestObserver receives the result on the main thread, tied to
          // this holder.
          holder.adapter.repository
            .requestById(String.valueOf(item.getId()))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new EpisodeRequestObserver(holder));
          return;
        }
    }
  }
}
