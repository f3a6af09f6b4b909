package app.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.home.EpisodeAdapter;
import app.home.QualitiesCallback;
import app.util2.AppUtils;
import app.util4.QualityOption;
import model2.MediaItem;
import responses.SerieResponse;

/**
 * An external-player button of the player choosers; kind says which chooser built it and so the
 * types of holder, data and item: 0 SourceSelectCallback's MX Player button (the qualities and
 * the series answer: its first episode), 2 QualitiesCallback's VLC button (the qualities and the
 * episode), 3 an episode row's VLC button (the row, the link and the episode).
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Object holder;
    public final Object data;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(Object holder, Object data, Object item, Dialog dialog, int kind) {
        this.holder = holder;
        this.data = data;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SourceSelectCallback callback = (SourceSelectCallback) holder;
                String url = ((QualityOption) ((ArrayList) data).get(0)).url;
                AppUtils.startEpisodeExternalPlayer(callback.host.handler.adapter.context, url, ((SerieResponse) item).getEpisodes().get(0));
                break;
            }
            case 2: {
                QualitiesCallback callback = (QualitiesCallback) holder;
                String url = ((QualityOption) ((ArrayList) data).get(0)).url;
                AppUtils.startVlc(callback.parent.controller.activity, url, (MediaItem) item);
                break;
            }
            default: {
                EpisodeAdapter.EpisodeViewHolder row = (EpisodeAdapter.EpisodeViewHolder) holder;
                AppUtils.startVlc(row.outer.activity, (String) data, (MediaItem) item);
                break;
            }
        }
        dialog.hide();
    }
}
