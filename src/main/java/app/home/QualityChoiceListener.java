/*
 * Handles a choice in a quality list for the first episode of an anime title. The chosen index
 * picks a QualityOption URL. With a connected cast session the episode is cast with that URL.
 * Otherwise the player-type setting decides between a bottom sheet of four player choices and
 * launching the built-in player directly with a media key. Server metadata comes from the source
 * at position, while the URL comes from the list entry at the clicked index, so the two indices
 * are independent.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import dialogs.DialogFactory;
import app.listeners.DismissClickListener;
import media.MediaTitle;
import model2.StreamSource;
import api.model.MediaLinkFactory;
import app.util4.QualityOption;
import app.home.QualitySelectCallback.MxPlayerOptionListener;
import app.home.QualitySelectCallback.VlcOptionListener;
import app.ui.handlers2.WebCastChoiceListener;
import windows.WindowUtils;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {

    public final QualitySelectCallback owner;
    public final CastSession castSession;
    public final MediaTitle movie;
    public final ArrayList sources;
    /**
     * Index of the server entry among the episode's sources, fixed when the listener was built; it
     * is separate from the sourceIndex passed to onClick.
     */
    public final int position;
    public final String title;
    public final String subtitle;
    public final Integer seasonNumber;
    public final String showName;
    public final String episodeName;
    public final String seasonName;
    public final String imageUrl;
    public final String airDate;
    public final String episodeOverview;
    public final String referrer;
    public final Integer runtime;
    public final float rating;
    public final Integer year;

    public QualityChoiceListener(QualitySelectCallback owner, CastSession castSession, MediaTitle movie, ArrayList list, int position, String title, String subtitle, Integer seasonNumber, String showName, String episodeName, String seasonName, String episodeOverview, String imageUrl, String airDate, String referrer, Integer runtime, Integer year, float rating) {
        this.owner = owner;
        this.castSession = castSession;
        this.movie = movie;
        this.sources = list;
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.seasonNumber= seasonNumber;
        this.showName= showName;
        this.episodeName= episodeName;
        this.seasonName= seasonName;
        this.episodeOverview= episodeOverview;
        this.imageUrl= imageUrl;
        this.airDate= airDate;
        this.referrer= referrer;
        this.runtime= runtime;
        this.year= year;
        this.rating= rating;

    }

    @Override
    public final void onClick(DialogInterface dialog, int sourceIndex) {
        // The holder's nested handler supplies the context, settings, cast name and mediaKey used
        // below.
        final CastSessionHandler.EpisodeHolder episodeHolder = owner.handler;
        // A null or disconnected session falls through to local playback.
        if (castSession != null && castSession.isConnected()) {
            episodeHolder.castEpisode(movie.getSeasons().get(0).getEpisodes().get(0), castSession, ((QualityOption) sources.get(sourceIndex)).url, movie);
        } else {
            // Player type 1 shows the chooser sheet; any other value goes straight to the built-in
            // player.
            if (episodeHolder.handler.settings.get().playerType() == 1) {
                final Dialog dialog2 = new Dialog(episodeHolder.handler.context);
                // The sheet uses the bottom stream layout with a transparent background, so only
                // the layout's own views are drawn.
                final WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); DialogFactory.create(dialog2, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));

                WindowUtils.apply(dialog2, lp);
                // Bottom gravity with full width and height is what the window gets once the
                // dialog is shown.
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = dialog2.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog2.findViewById(R.id.mxPlayer);
                LinearLayout easyPlex = dialog2.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog2.findViewById(R.id.webCast);
                //event click listener for vlc player
                vlc.setOnClickListener(new VlcOptionListener(owner, sources, sourceIndex, movie, dialog2,1));
                //event click listener for mx player
                mxPlayer.setOnClickListener(new MxPlayerOptionListener(owner, sources, sourceIndex, movie, dialog2));
                //event click listener for web player
                webCast.setOnClickListener(new WebCastChoiceListener(owner, sources, sourceIndex, movie, dialog2));
                //event click listener for easy plex player
                easyPlex.setOnClickListener(new EasyPlexOptionListener(owner, movie, position, title, sources, sourceIndex, subtitle, seasonNumber, showName, episodeName, seasonName, episodeOverview, imageUrl, airDate, referrer, runtime,year, rating, dialog2));
                // Window attributes are applied after show, when the dialog's window is in place.
                dialog2.show();
                dialog2.getWindow().setAttributes(lp);
                View dialogButton =  dialog2.findViewById(R.id.bt_close);
                // The close button gets a DismissClickListener on this dialog; the 3 is passed as
                // given.
                dialogButton.setOnClickListener(new DismissClickListener(dialog2,3));
                dialog2.show();
                dialog2.getWindow().setAttributes(lp);
            } else {
                // Direct path: server, quality, user agent, header and DRM type come from the
                // source at position, and the URL from the clicked quality option. The key is kept
                // on the handler and also sent to the player in the intent.
                episodeHolder.handler.mediaKey = MediaLinkFactory.create(movie.getId(), null, ((StreamSource) movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position)).getServer(), "anime", title, ((QualityOption) sources.get(sourceIndex)).url, subtitle,null, seasonNumber, showName, episodeName, seasonName, episodeOverview, imageUrl, null, airDate, movie.getPremium(), ((StreamSource) movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position)).getQuality(), null,referrer,runtime,year, episodeHolder.handler.castName, movie.getName(), rating, ((StreamSource) movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position)).getUserAgent(), ((StreamSource) movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position)).getHeader(), ((StreamSource) movie.getSeasons().get(0).getEpisodes().get(0).getSources().get(position)).getDrmType());
                final Intent intent = new Intent(episodeHolder.handler.context, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", episodeHolder.handler.mediaKey);
                intent.putExtra("movie", movie);
                episodeHolder.handler.context.startActivity(intent);
            }
        }
    }
}
