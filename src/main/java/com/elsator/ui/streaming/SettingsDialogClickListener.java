/*
 * Click handler with two behaviours chosen by mode, with untyped target and payload. Mode 0 opens
 * the settings screen from a streaming details activity and then dismisses the dialog passed as
 * payload. Any other mode passes a download item to a listener's cancel action.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.settings.SettingsActivity;
import app.player.intents.DownloadItem;
import app.player.intents.DownloadListAdapter;

public final class SettingsDialogClickListener implements View.OnClickListener {
     public final int mode;
     public final Object target;
     public final Object payload;

     /**
      * Unlike the other listeners in this package, mode comes first here; target is the activity
      * or listener, and payload is the dialog or download item.
      */
     public SettingsDialogClickListener(int i, Object obj, Object obj2) {
          this.mode = i;
          this.target = obj;
          this.payload = obj2;
     }

     @Override
     public final void onClick(View view) {
          Object obj = this.payload;
          Object obj2 = this.target;
          switch (this.mode) {
               case 0:
                    StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) obj2;
                    Dialog dialog = (Dialog) obj;
                    int i = StreamingetailsActivity.initMarker;
                    streamingetailsActivity.startActivity(new Intent(streamingetailsActivity, SettingsActivity.class));
                    dialog.dismiss();
                    return;
               default:
                    DownloadListAdapter.ItemActionListener itemActionListener = (DownloadListAdapter.ItemActionListener) obj2;
                    DownloadItem downloadItem = (DownloadItem) obj;
                    // A null listener makes the click do nothing; the download item itself is not
                    // checked.
                    if (itemActionListener != null) {
                         itemActionListener.onCancelAction(downloadItem);
                         return;
                    }
                    return;
          }
     }
}
