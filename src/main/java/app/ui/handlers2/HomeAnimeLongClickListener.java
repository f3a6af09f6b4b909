package app.ui.handlers2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.listeners.CastStreamCallback;
import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;

/**
 * The web-caster button of CastStreamCallback's player chooser: the title's first quality opens
 * in the web video caster app (kind 1; the only kind its caller builds).
 */
public final class HomeAnimeLongClickListener implements View.OnClickListener {
    public final CastStreamCallback callback;
    public final ArrayList streams;
    public final MediaTitle media;
    public final Dialog dialog;
    public final int kind;

    public HomeAnimeLongClickListener(CastStreamCallback callback, ArrayList streams, MediaTitle media, Dialog dialog, int kind) {
        this.callback = callback;
        this.streams = streams;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startWebCaster(callback.holder.rewardHandler.adapter.context, ((QualityOption) streams.get(0)).url, media);
        dialog.hide();
    }
}
