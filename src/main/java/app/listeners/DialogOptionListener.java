package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.util2.AppUtils;
import app.util4.QualityOption;

import java.util.ArrayList;

/**
 * A row of the "play with" sheet: the constructor used fixes the player, VLC (position and kind
 * given) or the built-in player; the chosen quality is played there and the sheet hidden.
 */
public final class DialogOptionListener implements View.OnClickListener {
    public final boolean vlc;
    public final int position;
    public final Dialog dialog;
    public final Object mediaItem;
    public final ArrayList qualities;

    public DialogOptionListener(int position, int kind, Dialog dialog, Object mediaItem, ArrayList qualities, Object holder) {
        this.vlc = true;
        this.position = position;
        this.dialog = dialog;
        this.mediaItem = mediaItem;
        this.qualities = qualities;
    }

    public DialogOptionListener(Object holder, Object mediaItem, ArrayList qualities, int position, Dialog dialog) {
        this.vlc = false;
        this.position = position;
        this.dialog = dialog;
        this.mediaItem = mediaItem;
        this.qualities = qualities;
    }

    @Override
    public void onClick(View view) {
        String url = ((QualityOption) qualities.get(position)).url;
        if (vlc) {
            AppUtils.startVlc(dialog.getContext(), url, mediaItem);
        } else {
            AppUtils.playStream(dialog.getContext(), url, mediaItem);
        }
        dialog.dismiss();
    }
}
