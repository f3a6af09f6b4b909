/*
 * Dismisses its dialog on click, whatever the action code. Codes 0 and 1 first read one of two
 * details activities' launchCount into a local, and every other code dismisses directly.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.streaming.StreamingetailsActivity;

public final class DismissDialogListener implements View.OnClickListener {
  public final int action;
  public final Dialog dialog;
  
  public DismissDialogListener(Dialog dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view) {
    if (action != 0) {
      if (action != 1) {
        dialog.dismiss();
        return;
      }
      int launchCount = StreamingetailsActivity.launchCount;
      dialog.dismiss();
      return;
    }
    int launchCount = MovieDetailsActivity.launchCount;
    dialog.dismiss();
  }
}
