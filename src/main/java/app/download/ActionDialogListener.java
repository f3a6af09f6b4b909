/*
 * Confirms a choice made in a dialog. Action 0 starts an in-app download of a media source at the
 * given link and dismisses the dialog. Any other action plays a downloaded entity through the
 * playback owner and only hides the dialog.
 */
package app.download;

import android.app.Dialog;
import android.view.View;

import media.DownloadEntity;
import app.player.intents.PlaybackOwner;
import app.stream2.MediaSource;

public final class ActionDialogListener implements View.OnClickListener {

    public final int action;
    public final Object owner;
    public final Object data;
    public final String text;
    public final Dialog dialog;

    public ActionDialogListener(Object owner, Object data, String text, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((DownloadsAdapter.DownloadViewHolder) this.owner).startDownload((MediaSource) this.data, this.text);
                dialog.dismiss();
                return;
            default:
                ((PlaybackOwner) this.owner).startPlayback((DownloadEntity) this.data, this.text);
                // hide leaves the dialog alive so it can be shown again, unlike dismiss in case 0.
                dialog.hide();
                return;
        }
    }
}
