/*
 * Routes a history row movie's resolved qualities to playback. onQualities reads the context and
 * settings from the row step's handler adapter. With chooseQuality set it shows the quality
 * picker; with player type 1 it opens the shared PlayerChooser dialog for the first quality;
 * otherwise it plays the first quality straight away. Each play goes through
 * MovieListAdapter.RewardHandler.playMovie with the row's position and history item.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.util4.QualityOption;
import media.MediaTitle;
import media.SerieItem;
import resolver.LinkResolver;

/**
 * The resolved qualities of a history row's movie: several -> the quality picker; one -> the
 * player chooser when the settings ask for it, else the title plays.
 */
public class CastQualityCallback implements LinkResolver.QualityCallback {
    public final MovieListAdapter.RewardHandler.Step owner;
    /** The row's step under the name the quality pick reads it (StreamPickListener). */
    public final MovieListAdapter.RewardHandler.Step holder;
    public final MediaTitle media;
    public final SerieItem item;
    /**
     * The row's position, passed on to playMovie together with the picked url.
     */
    public final int position;

    public CastQualityCallback(MovieListAdapter.RewardHandler.Step owner, MediaTitle media, SerieItem item, int position) {
        this.owner = owner;
        this.holder = owner;
        this.media = media;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onFailure() {
        // A resolver failure shows only a short toast.
        Toast.makeText(owner.handler.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQualities(ArrayList<QualityOption> list, boolean chooseQuality) {
        MovieListAdapter adapter = owner.handler.adapter;
        Context context = adapter.context;
        if (chooseQuality) {
            // A null list under chooseQuality ends with a toast and no picker.
            if (list == null) {
                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                return;
            }
            // which is used as an index into list: with two qualities, a tap on the second plays
            // list.get(1).url.
            PlayerChooser.pickQuality(context, list, (d, which) ->
                    MovieListAdapter.RewardHandler.playMovie(owner.handler, media, position, item, list.get(which).url));
        } else if (adapter.settings.getSettings().getPlayerType() == 1) {
            Dialog dialog = PlayerChooser.create(context);
            String url = list.get(0).url;
            // show receives two launcher lambdas that hide the dialog after launching, then
            // ExternalPlayerClickListener and MovieActionListener, which both get this callback
            // and the whole list.
            PlayerChooser.show(dialog,
                    v -> { AppUtils.startVlc(context, url, media); dialog.hide(); },
                    v -> { AppUtils.startExternalPlayer(context, url, media); dialog.hide(); },
                    new ExternalPlayerClickListener(this, list, media, dialog, 0),
                    new MovieActionListener(0, 0, dialog, media, list, this));
        } else {
            // Any other player type plays quality 0 at once.
            MovieListAdapter.RewardHandler.playMovie(owner.handler, media, position, item, list.get(0).url);
        }
    }
}
