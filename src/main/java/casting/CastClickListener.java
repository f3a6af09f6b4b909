package casting;

import android.app.Dialog;
import android.view.View;

import app.home.EpisodeAdapter;
import app.util2.AppUtils;
import model2.MediaItem;

/**
 * The Web Video Caster row of a latest episode's "play with" sheet (EpisodeAdapter): hands the
 * episode's link to the caster app and hides the sheet. holder is null for the anime chooser.
 */
public final class CastClickListener implements View.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final String url;
    public final MediaItem episode;
    public final Dialog dialog;

    public CastClickListener(EpisodeAdapter.EpisodeViewHolder holder, String url, MediaItem episode, Dialog dialog) {
        this.holder = holder;
        this.url = url;
        this.episode = episode;
        this.dialog = dialog;
    }

    /** The same button of a latest anime episode's chooser (app.home.QualitiesCallback): the first resolved quality is cast. kind is the caller's case number. */
    public CastClickListener(app.home.QualitiesCallback callback, java.util.ArrayList<app.util4.QualityOption> options, MediaItem episode, Dialog dialog, int kind) {
        this.holder = null;
        this.url = options.get(0).url;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppUtils.startWebCaster(dialog.getContext(), url, episode);
        dialog.hide();
    }
}
