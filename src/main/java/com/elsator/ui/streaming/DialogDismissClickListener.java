/*
 * Dismisses the dialog it was built with, whatever the mode; the mode only selects which static
 * value is read before dismissing, and modes 1 and 3 read nothing.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;

import com.elsator.ui.splash.SplashActivity;
import app.ui.home.ContentDefaults;
import androidx.paging.PagedList;

public final class DialogDismissClickListener implements View.OnClickListener {
     public final int mode;
     public final Dialog dialog;

     public DialogDismissClickListener(Dialog dialog, int i) {
          this.mode = i;
          this.dialog = dialog;
     }

     @Override
     public final void onClick(View view) {
          int i = this.mode;
          Dialog dialog = this.dialog;
          // Every branch, including default for any unlisted mode, ends in dismiss(), so the
          // dialog always closes on click; a null dialog throws NullPointerException.
          switch (i) {
               case 0:
                    int i2 = StreamingetailsActivity.initMarker;
                    dialog.dismiss();
                    return;
               case 1:
               case 3:
                    dialog.dismiss();
                    return;
               case 2:
                    int i3 = SplashActivity.initMarker;
                    dialog.dismiss();
                    return;
               default:
                    PagedList.Config config = ContentDefaults.defaultConfig;
                    dialog.dismiss();
                    return;
          }
     }
}
