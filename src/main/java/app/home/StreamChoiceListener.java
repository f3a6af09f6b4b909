/*
 * Handles a choice in the stream list for the first episode of the first season. It derives that
 * episode's display fields and sets the handler's cast name from the title's genres. An embed
 * source opens an embed page. Link type 1 goes through the handler's link resolver with a
 * QualitySelectCallback that carries the display fields. Any other source is cast when a session
 * is connected, offered in a player chooser when player type is 1, or sent straight to the
 * built-in player with a media key.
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
import com.elsator.ui.player.activities.EmbedActivity;

import app.model.credits.CastMember;
import genres.Genre;
import dialogs.DialogFactory;
import app.listeners.DialogButtonListener;
import app.listeners.ExternalPlayerListener;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import api.model.MediaLinkFactory;
import settings.ui.DismissDialogListener;
import text.TextFormatter;
import windows.WindowUtils;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final CastSessionHandler.EpisodeHolder owner;
    public final MediaTitle movie;
    public final CastSession castSession;

    public StreamChoiceListener(CastSessionHandler.EpisodeHolder owner, MediaTitle movie, CastSession castSession) {
        this.owner = owner;
        this.movie = movie;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Episode episode = movie.getSeasons().get(0).getEpisodes().get(0);
        // The clicked index selects among the episode's sources; an index outside that list
        // throws.
        final StreamSource source = episode.getSources().get(which);

        // Builds a label like "S01E3 : name" for season "1", episode 3; a two-digit season gives
        // "S10".
        final String title = TextFormatter.concat(String.valueOf(movie.getSeasons().get(0).getSeasonNumber()).length() < 2 ? "S0" : "S", movie.getSeasons().get(0).getSeasonNumber(), "E").append(movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ").append(movie.getSeasons().get(0).getEpisodes().get(0).getName()).toString();
        final String subtitle = movie.getSeasons().get(0).getEpisodes().get(0).getOverview();
        final Integer episodeNumber = movie.getSeasons().get(0).getEpisodes().get(0).getTmdbId();
        final String seasonNumber = String.valueOf(movie.getSeasons().get(0).getSeasonNumber());
        // imageUrl and episodeId both hold the episode id as text, and showName repeats the season
        // number; they go positionally into the callback, listener and key below.
        final String imageUrl = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
        final String showName = String.valueOf(movie.getSeasons().get(0).getSeasonNumber());
        final String episodeId = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getId());
        final String description = movie.getBackdropPath();
        final String titleImg = movie.getSeasons().get(0).getEpisodes().get(0).getName();
        final String Id = String.valueOf(movie.getSeasons().get(0).getId());
        final Integer runtime = movie.getSeasons().get(0).getEpisodes().get(0).getRuntime();
        final Integer year = movie.getSeasons().get(0).getEpisodes().get(0).getYear();
        // The vote average must be numeric text: null or anything unparsable throws here, before
        // any routing happens.
        final float rating = Float.parseFloat(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
        // Each pass overwrites the value, so the cast name ends up as the last genre's name; an
        // empty genre list leaves the previous value in place.
        for (Genre genre : movie.getGenres()) {
            owner.handler.castName = genre.getName();
        }
        // Type 1 is checked first, so embed sources never reach the resolver or casting.
        if (source.getType() == 1) {
            Intent intent = new Intent(owner.handler.context, EmbedActivity.class);
            intent.putExtra("link", source.getLink());
            owner.handler.context.startActivity(intent);
        } else {
            if (source.getLinkType() == 1) {

                // The callback is set before resolve so the result reaches this choice's data; the
                // resolver is shared on the handler, so a later choice replaces it.
                owner.handler.linkResolver.callback = new QualitySelectCallback(owner, castSession, movie, which, title, subtitle, episodeNumber, seasonNumber, imageUrl, Id, titleImg, showName, episodeId, description, runtime, year, rating);
                owner.handler.linkResolver.resolve(source.getLink());
            } else {
                if (castSession != null && castSession.isConnected()) {
                    owner.castEpisode(episode, castSession, source.getLink(), movie);
                } else {
                    if (owner.handler.settings.get().playerType() == 1) {
                        final Dialog dialog1 = new Dialog(owner.handler.context);

                        final WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); DialogFactory.create(dialog1, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                        WindowUtils.apply(dialog1, lp);
                        lp.gravity = Gravity.BOTTOM;
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlc = dialog1.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = dialog1.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex = dialog1.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = dialog1.findViewById(R.id.webCast);
                        // Each option receives the owner, the title, the clicked index and this
                        // dialog; the 2 passed to two of them is passed as given.
                        vlc.setOnClickListener(new DialogButtonListener(owner, movie, which, dialog1, 2));
                        mxPlayer.setOnClickListener(new ExternalPlayerListener(owner, movie, which, dialog1,2));
                        webCast.setOnClickListener(new WebCastDialogListener(owner, movie, which, dialog1));
                        // The built-in option gets the same display fields as the direct path, so
                        // it can build an equivalent media key.
                        easyPlex.setOnClickListener(new EasyPlexDialogListener(owner, movie, which, title, subtitle, episodeNumber, seasonNumber, imageUrl, Id, titleImg, showName, episodeId, description, runtime, year, rating, dialog1));
                        // Window attributes are set after show, giving a bottom-anchored sheet of
                        // full width and height.
                        dialog1.show();
                        dialog1.getWindow().setAttributes(lp);
                        View dialogButton = dialog1.findViewById(R.id.bt_close);
                        // The close button gets a DismissDialogListener on this dialog; the 8 is
                        // passed as given.
                        dialogButton.setOnClickListener(new DismissDialogListener(dialog1, 8));
                        dialog1.show();
                        dialog1.getWindow().setAttributes(lp);

                    } else {
                        // The key is built from the clicked source's server, link, quality, user
                        // agent, header and DRM type. It is stored on the handler and then passed
                        // in the intent.
                        owner.handler.mediaKey = MediaLinkFactory.create(movie.getId(), null, source.getServer(), "anime", title, source.getLink(), subtitle, null, episodeNumber, seasonNumber, imageUrl, Id, titleImg, showName, null, episodeId, movie.getPremium(), source.getQuality(), null, description, runtime, year, owner.handler.castName, movie.getName(), rating, source.getUserAgent(), source.getHeader(), source.getDrmType());
                        final Intent intent = new Intent(owner.handler.context, EasyPlexMainPlayer.class);
                        intent.putExtra("easyplex_media_key", owner.handler.mediaKey);
                        intent.putExtra("movie", movie);
                        owner.handler.context.startActivity(intent);
                    }
                }
            }
        }
    }
}
