/*
 * Runs one of five dialog or navigation click jobs, chosen by the action code: the movie comments
 * dialog, a confirm dialog for removing a title from watch history, the series review dialog, a
 * genre dialog on the home screen, and settings from the video ad controller. Each branch casts
 * target and data to its own types. Codes 0 to 3 match exactly, and any other code opens settings.
 * The dialogs follow one order: window setup, layout params filled and overridden, views looked
 * up, listeners attached, then show() followed by setAttributes(params).
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.dravolix.repo.BubbleSeekBar;
import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.streaming.StreamingDialogListener;

import app.comment2.CommentAdapter;
import dialogs.DialogFactory;
import app.home.VideoAdController;
import app.ui.callbacks.DialogButtonListener;
import app.ui.callbacks.DialogCloser;
import app.ui.callbacks.DialogDismissListener;
import app.ui.callbacks.FavoritesAdapter2;
import app.ui.handlers2.AudioSeekBarLabelUpdater;
import app.ui.handlers2.QualitySeekBarLabelUpdater;
import app.ui.handlers2.RatingSubmitClickListener2;
import app.ui.handlers2.SeekBarLabelUpdater;
import app.ui.handlers2.SubtitleSeekBarLabelUpdater;
import app.ui.home.GenreMapper;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import windows.WindowUtils;
import media.MediaStub;
import media.MediaTitle;

public final class DialogActionListener implements View.OnClickListener {
  public final int action;
  public final Object target;
  public final Object data;
  
  public DialogActionListener(int action, Object target, Object data) {
    this.action = action;
    this.target = target;
    this.data = data;
  }
  
  @Override
  public final void onClick(View view) {
    switch (action) {
      // MovieDetailsActivity - Comments Dialog
      case 0:
        {
          MovieDetailsActivity activity = (MovieDetailsActivity) target;
          MediaTitle item = (MediaTitle) data;
          // Only a signed-in user gets the comments dialog. A guest falls through to the login
          // snackbar below.
          if (activity.authManager.getAuth().getUser() != null) {
            String id = item.getId();
            // A new CommentAdapter replaces any adapter from an earlier opening, and both activity
            // fields refer to this same instance.
            activity.commentsAdapter = activity.commentAdapter = new CommentAdapter();
            Dialog commentsDialog = new Dialog(activity);
            commentsDialog.requestWindowFeature(1);
            commentsDialog.setContentView(R.layout.dialog_comments);
            // The dialog is not cancelable, so back presses and outside touches leave it open. The
            // close button set below is wired to DialogCloseClickListener.
            commentsDialog.setCancelable(false);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); commentsDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(commentsDialog, params);
            params.width = -1;
            params.height = -1;
            params.gravity = 80;
            // Index order in this array: the list, the total count, the add button, the message
            // input, then the empty-state layout.
            int[] IDs = {R.id.rv_comments, R.id.comment_total, R.id.add_comment_btn, R.id.comment_message, R.id.no_comment_found};
            RecyclerView rvComments = (RecyclerView) commentsDialog.findViewById(IDs[0]);
            rvComments.setNestedScrollingEnabled(false);
            // Orientation 1 is vertical, without reversed layout. The decoration gets one column
            // and 0 dp of spacing converted to pixels.
            rvComments.setLayoutManager(new LinearLayoutManager(rvComments.getContext(), 1, false));
            rvComments.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(activity, 0)));
            rvComments.setAdapter(activity.commentAdapter);
            TextView commentTotal = (TextView) commentsDialog.findViewById(IDs[1]);
            FloatingActionButton addCommentBtn = (FloatingActionButton) commentsDialog.findViewById(IDs[2]);
            EditText commentMessage = (EditText) commentsDialog.findViewById(IDs[3]);
            LinearLayout noCommentFound = (LinearLayout) commentsDialog.findViewById(IDs[4]);
            // The id must parse as a decimal int, or Integer.parseInt throws NumberFormatException
            // before any request is made. Comments are fetched with the session token on the
            // computation scheduler. StreamingItemClickListener handles the result on the main
            // thread, given the list, the empty-state layout, the total, the button, the input and
            // the id.
            activity.commentRepository.repository
              .fetchComments(Integer.parseInt(id), activity.sessionManager.getSession().token)
              .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
              .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new StreamingItemClickListener(activity, noCommentFound, commentTotal, addCommentBtn, commentMessage, id, rvComments));
            // The adapter gets a fresh CommentListener on every opening of the dialog.
            activity.commentAdapter.listener = new CommentListener();
            commentsDialog.show();
            commentsDialog.getWindow().setAttributes(params);
            commentsDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(commentsDialog, 0));
            commentsDialog.show();
            commentsDialog.getWindow().setAttributes(params);
            return;
          }
          // Guest path: a snackbar with empty text on the coordinator. Its own view is made
          // transparent and unpadded so the inflated login layout, added at index 0, supplies the
          // whole look.
          Snackbar snackbar = Snackbar.make(activity.binding.coordinator, "", 0);
          View snackbarView = snackbar.getView();
          View customView = activity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
          snackbarView.setBackgroundColor(0);
          Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarView;
          layout.setPadding(0, 0, 0, 0);
          // The login layout's tv_undo button uses ConfirmActionListener action 0. That dismisses
          // this snackbar, opens login and finishes the activity.
          customView.findViewById(R.id.tv_undo).setOnClickListener(new ConfirmActionListener(0, activity, snackbar));
          layout.addView(customView, 0);
          snackbar.show();
          return;
        }
      
      // FavoritesAdapter2 - Remove from History
      case 1:
        {
          FavoritesAdapter2.FavoriteViewHolder holder = (FavoritesAdapter2.FavoriteViewHolder) target;
          MediaStub stub = (MediaStub) data;
          FavoritesAdapter2 adapter = holder.adapter;
          Dialog deleteDialog = new Dialog(adapter.activity);
          WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); DialogFactory.prepare(deleteDialog, 1, R.layout.dialog_remove_movie_from_history, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
          WindowUtils.copyAttributes(deleteDialog, params);
          params.gravity = 80;
          params.width = -1;
          params.height = -1;
          TextView title = (TextView) deleteDialog.findViewById(R.id.movietitle);
          TextView message = (TextView) deleteDialog.findViewById(R.id.text_overview_label);
          title.setText(stub.getTitle());
          // The text is the first string, a space, the title, then the second string with no space
          // added. For the title Alpha it reads the first string, then " Alpha", then the second
          // string run straight on.
          message.setText(adapter.activity.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + stub.getTitle() + adapter.activity.getString(R.string.from_your_lists));
          // Confirming the deletion goes to StreamingDialogListener with the holder, the stub,
          // this dialog and action 1. Cancel and close get their own listeners on the same dialog.
          deleteDialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new StreamingDialogListener(holder, stub, deleteDialog, 1));
          View cancelBtn = deleteDialog.findViewById(R.id.text_view_cancel);
          View closeBtn = deleteDialog.findViewById(R.id.bt_close);
          cancelBtn.setOnClickListener(new DialogDismissListener(deleteDialog, 0));
          closeBtn.setOnClickListener(new DialogButtonListener(deleteDialog, 0));
          deleteDialog.show();
          deleteDialog.getWindow().setAttributes(params);
          return;
        }
      
      // SerieDetailsActivity - Review Dialog
      case 2:
        {
          SerieDetailsActivity activity = (SerieDetailsActivity) target;
          MediaTitle item = (MediaTitle) data;
          // Sign-in is checked through activity.adsManager. A guest gets the same toast as on the
          // movie page and no dialog.
          if (activity.adsManager.getAuth().getUser() == null) {
            Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
            return;
          }
          Dialog reviewDialog = new Dialog(activity);
          reviewDialog.requestWindowFeature(1);
          reviewDialog.setContentView(R.layout.dialog_review);
          reviewDialog.setCancelable(true);
          WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); reviewDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
          WindowUtils.copyAttributes(reviewDialog, params);
          params.gravity = 80;
          params.width = -1;
          params.height = -1;
          TextView name = (TextView) reviewDialog.findViewById(R.id.movietitle);
          TextView userRating = (TextView) reviewDialog.findViewById(R.id.userRating);
          // This reuses the movie review's dialog_review layout. Its four seek bar ids are bound,
          // in the same order, to bars named for quality, subtitle, audio and user.
          BubbleSeekBar seekBarQuality = (BubbleSeekBar) reviewDialog.findViewById(R.id.storySeekbar);
          BubbleSeekBar seekBarSubtitle = (BubbleSeekBar) reviewDialog.findViewById(R.id.caractersSeekbar);
          BubbleSeekBar seekBarAudio = (BubbleSeekBar) reviewDialog.findViewById(R.id.mottionsdesginSeekbar);
          BubbleSeekBar seekBarUser = (BubbleSeekBar) reviewDialog.findViewById(R.id.musicSeekbar);
          // The series title comes from getName rather than getTitle, and none of the four bars is
          // hidden here.
          name.setText(item.getName());
          seekBarQuality.setOnProgressChangedListener(new QualitySeekBarLabelUpdater(userRating, seekBarQuality, seekBarSubtitle, seekBarAudio, seekBarUser));
          seekBarSubtitle.setOnProgressChangedListener(new SubtitleSeekBarLabelUpdater(userRating, seekBarQuality, seekBarSubtitle, seekBarAudio, seekBarUser));
          seekBarAudio.setOnProgressChangedListener(new AudioSeekBarLabelUpdater(userRating, seekBarQuality, seekBarSubtitle, seekBarAudio, seekBarUser));
          seekBarUser.setOnProgressChangedListener(new SeekBarLabelUpdater(userRating, seekBarQuality, seekBarSubtitle, seekBarAudio, seekBarUser));
          Button submitBtn = (Button) reviewDialog.findViewById(R.id.view_report);
          View closeBtn = reviewDialog.findViewById(R.id.bt_close);
          closeBtn.setOnClickListener(new DismissDialogListener(reviewDialog, 0));
          // RatingSubmitClickListener2 gets the activity, the item, the four bars in layout order
          // and the dialog.
          submitBtn.setOnClickListener(new RatingSubmitClickListener2(activity, item, seekBarQuality, seekBarSubtitle, seekBarAudio, seekBarUser, reviewDialog));
          reviewDialog.show();
          reviewDialog.getWindow().setAttributes(params);
          // A view keeps one click listener, so this replaces the DismissDialogListener set on the
          // same button above with DialogCloser action 1.
          reviewDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloser(reviewDialog, 1));
          reviewDialog.show();
          reviewDialog.getWindow().setAttributes(params);
          return;
        }
      
      // HomeFragment - Genre Selection
      case 3:
        {
          HomeFragment fragment = (HomeFragment) target;
          String genre = (String) data;
          // Transformations.switchMap yields a LiveData that, for each new selectedGenre value,
          // follows whatever LiveData GenreMapper returns for it and drops the previous one. The
          // genre string and that LiveData are passed to showMoviesByGenreDialog.
          fragment.showMoviesByGenreDialog(genre, androidx.lifecycle.Transformations.switchMap(fragment.selectedGenre, new GenreMapper(fragment)));
          return;
        }
      
      // VideoAdController - Settings Navigation
      default:
        {
          // Any code other than 0 to 3 lands here: settings is opened from the controller's
          // context, then the dialog given as data is dismissed.
          VideoAdController.VideoAdListener listener = (VideoAdController.VideoAdListener) target;
          Dialog dialog = (Dialog) data;
          VideoAdController controller = listener.controller;
          controller.context.startActivity(new Intent(controller.context, SettingsActivity.class));
          dialog.dismiss();
          return;
        }
    }
  }
}
