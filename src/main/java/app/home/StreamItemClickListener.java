/*
 * Handles a pick from a title's stream list, using the first episode of its first season, where
 * index i selects one of that episode's streams. The pick copies the stream's link and server into
 * shared AppConstants fields, then takes one path: EmbedActivity for type 1 streams, the
 * LinkResolver for mode 1, castStream when a Cast session is connected, or local playback. Local
 * playback opens EasyPlexMainPlayer with a link built by MediaLinkFactory. When the saved player
 * type is 1, it instead shows a bottom sheet of player rows, two of which are served by the nested
 * listeners with the index and the values the pick computed.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import app.dralavan.listeners.MxPlayerListener;
import app.ui.handlers2.CloseClickListener;
import app.ui.handlers2.ItemSelectClickListener;
import app.util2.AppConstants;
import seasons.EpisodeGroup;
import dialogs.DialogFactory;
import windows.WindowUtils;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;
import app.model.credits.CastMember;
import genres.Genre;
import app.util2.AppUtils;
import api.model.MediaLinkFactory;

public final class StreamItemClickListener implements DialogInterface.OnClickListener {

    public final CastSessionHandler.EpisodeHolder owner;
    public final MediaTitle details;
    public final CastSession castSession;

    public StreamItemClickListener(CastSessionHandler.EpisodeHolder owner, MediaTitle details, CastSession castSession) {
        this.owner = owner;
        this.details = details;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CastSessionHandler.EpisodeHolder holder = this.owner;
        CastSessionHandler handler = holder.sessionHandler;
        MediaTitle details = this.details;
        // Only a non-null, non-empty link overwrites the shared AppConstants.streamLink; otherwise
        // the value left by an earlier pick stays. The server below follows the same rule.
        if (((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getLink() != null && !((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getLink().isEmpty()) {
            AppConstants.streamLink = ((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getLink();
        }
        if (((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getServer() != null && !((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getServer().isEmpty()) {
            AppConstants.streamServer = ((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getServer();
        }
        // The values below come from season index 0 and episode index 0, so those lists must be
        // non-empty and i must be a valid stream index, or get throws IndexOutOfBoundsException.
        String valueOf = String.valueOf(((EpisodeGroup) details.getSeasons().get(0)).getId());
        Integer d = details.getSeasons().get(0).getEpisodes().get(0).getTmdbId();
        String name = ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getName();
        // valueOf2 and valueOf3 both hold the episode id, and seasonNumber2 repeats seasonNumber;
        // each fills its own slot of the media link.
        String valueOf2 = String.valueOf(((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeId());
        String seasonNumber = String.valueOf(details.getSeasons().get(0).getSeasonNumber());
        String seasonNumber2 = String.valueOf(details.getSeasons().get(0).getSeasonNumber());
        String valueOf3 = String.valueOf(((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeId());
        String poster = ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getPoster();
        // The rating string must parse as a float: Float.parseFloat throws NumberFormatException
        // on text such as "n/a" and NullPointerException on null, before any path is chosen.
        float parseFloat = Float.parseFloat(((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getRating());
        String title = ((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getTitle();
        // A one-digit season gets an "S0" prefix, so season 1, episode 3 named "Pilot" gives
        // "S01E3 : Pilot", and season 12 gives "S12E3 : Pilot".
        StringBuilder sb = new StringBuilder(String.valueOf(seasonNumber).length() < 2 ? "S0" : "S");
        sb.append(seasonNumber);
        sb.append("E");
        sb.append(((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getEpisodeNumber());
        sb.append(" : ");
        sb.append(((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getName());
        String episodeTitle = sb.toString();
        // The title's poster path becomes the background image, while poster holds the episode's
        // own poster.
        String backgroundImage = details.getPosterPath();
        Integer runtime = ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getRuntime();
        Integer total = ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getTotal();
        int k = details.getSeasons().get(0).getEpisodes().get(0).getStreams().get(i).getHls();
        // Keeps the name of the last entry
        for (Genre member : details.getGenres()) {
            // With no genres, castName keeps its previous value, which both player paths later put
            // into the media link.
            handler.castName = member.getName();
        }
        // Type 1 is checked first: the stream's url opens in EmbedActivity under the "link" extra
        // and the method returns, ignoring mode and any Cast session.
        if (((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getType() == 1) {
            Intent intent = new Intent(handler.activity, EmbedActivity.class);
            intent.putExtra("link", ((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getUrl());
            handler.activity.startActivity(intent);
            return;
        }
        // Mode 1 is checked before the Cast session, so such streams go through the resolver even
        // while casting.
        int lazy = ((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getMode();
        CastSession session = this.castSession;
        if (lazy == 1) {
            LinkResolver linkResolver = handler.linkResolver;
            // The callback is installed before resolve is called, carrying the holder, session,
            // title and index for whatever the resolver reports.
            linkResolver.qualityCallback = new QualityDialogCallback(this.owner, session, details, i);
            linkResolver.resolve(((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getUrl());
        } else if (session == null || !session.isConnected()) {
            int playerType = handler.preferences.getSettings().getPlayerType();
            CastSessionHandler.EpisodeHolder holder2 = this.owner;
            if (playerType == 1) {
                Dialog dialog = new Dialog(handler.activity);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT. applyWindowParams gets params
                // before these are set, and they reach the window through setAttributes after
                // show.
                android.view.Window inflateNoParent = DialogFactory.createView(dialog, 1, R.layout.dialog_bottom_stream, false);
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); inflateNoParent.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.applyWindowParams(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                // VlcListener and EasyPlexListener below re-read the stream at tap time and
                // dismiss the sheet; the other two rows' listeners receive the same holder, title,
                // index and dialog.
                linearLayout.setOnClickListener(new VlcListener(holder2, details, i, dialog));
                linearLayout2.setOnClickListener(new MxPlayerListener(holder2, details, i, dialog, 1));
                linearLayout4.setOnClickListener(new ItemSelectClickListener(holder2, details, i, dialog, 1));
                // EasyPlexListener receives the values computed above in the order
                // MediaLinkFactory.create takes them in the direct branch. A tap on that row
                // therefore builds the link that branch would, apart from castName, which is read
                // when tapped.
                linearLayout3.setOnClickListener(new EasyPlexListener(holder2, details, title, episodeTitle, i, poster, d, seasonNumber, valueOf3, valueOf, name, seasonNumber2, valueOf2, k, backgroundImage, runtime, total, parseFloat, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 5));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else {
                // The link takes the fixed "1" and three nulls in set slots, plus the stream's
                // url, headers, user agent and stream type, and handler.castName. It is kept on
                // handler.mediaKey as well as sent with the intent.
                handler.mediaKey = MediaLinkFactory.create(details.getId(), null, title, "1", episodeTitle, details.getSeasons().get(0).getEpisodes().get(0).getStreams().get(i).getUrl(), poster, null, d, seasonNumber, valueOf3, valueOf, name, seasonNumber2, null, valueOf2, details.getPremium(), k, details.getImdbExternalId(), backgroundImage, runtime, total, handler.castName, details.getName(), parseFloat, details.getSeasons().get(0).getEpisodes().get(0).getStreams().get(i).getHeaders(), details.getSeasons().get(0).getEpisodes().get(0).getStreams().get(i).getUserAgent(), details.getSeasons().get(0).getEpisodes().get(0).getStreams().get(i).getStreamType());
                Intent intent2 = new Intent(handler.activity, EasyPlexMainPlayer.class);
                intent2.putExtra("easyplex_media_key", handler.mediaKey);
                // The full title object travels under "movie" beside the link.
                intent2.putExtra("movie", details);
                handler.activity.startActivity(intent2);
            }
        } else {
            // Casting uses the stream's url together with the first episode and the whole title.
            holder.castStream((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0), session, ((StreamSource) ((Episode) ((EpisodeGroup) details.getSeasons().get(0)).getEpisodes().get(0)).getStreams().get(i)).getUrl(), details);
        }
    }

    /** The chooser sheet's VLC button: the picked stream of the first episode opens in VLC, then the sheet hides. */
    public static final class VlcListener implements View.OnClickListener {
        public final CastSessionHandler.EpisodeHolder holder;
        public final MediaTitle details;
        public final int index;
        public final Dialog dialog;

        public VlcListener(CastSessionHandler.EpisodeHolder holder, MediaTitle details, int index, Dialog dialog) {
            this.holder = holder;
            this.details = details;
            this.index = index;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // The episode and stream are looked up when the row is tapped, not when the sheet was
            // built.
            Episode episode = details.getSeasons().get(0).getEpisodes().get(0);
            AppUtils.startVlc(holder.sessionHandler.activity, episode.getStreams().get(index).getUrl(), episode);
            // The sheet closes only after startVlc returns; if that call throws, the sheet stays
            // open.
            dialog.dismiss();
        }
    }

    /**
     * The chooser sheet's own-player button: the link of the picked stream is built from the values
     * the pick computed (the same slots as the direct path of onClick) and the player opens on it.
     */
    public static final class EasyPlexListener implements View.OnClickListener {
        public final CastSessionHandler.EpisodeHolder holder;
        public final MediaTitle details;
        /**
         * title through rating are the values the outer onClick computed from season 0, episode 0
         * at pick time; seasonNumber2 and episodeId2 repeat seasonNumber and episodeId.
         */
        public final String title;
        public final String episodeTitle;
        public final int index;
        public final String poster;
        public final Integer tmdbId;
        public final String seasonNumber;
        public final String episodeId;
        public final String seasonId;
        public final String name;
        public final String seasonNumber2;
        public final String episodeId2;
        public final int hls;
        public final String backgroundImage;
        public final Integer runtime;
        public final Integer total;
        public final float rating;
        public final Dialog dialog;

        public EasyPlexListener(CastSessionHandler.EpisodeHolder holder, MediaTitle details, String title, String episodeTitle, int index, String poster, Integer tmdbId, String seasonNumber, String episodeId, String seasonId, String name, String seasonNumber2, String episodeId2, int hls, String backgroundImage, Integer runtime, Integer total, float rating, Dialog dialog) {
            this.holder = holder;
            this.details = details;
            this.title = title;
            this.episodeTitle = episodeTitle;
            this.index = index;
            this.poster = poster;
            this.tmdbId = tmdbId;
            this.seasonNumber = seasonNumber;
            this.episodeId = episodeId;
            this.seasonId = seasonId;
            this.name = name;
            this.seasonNumber2 = seasonNumber2;
            this.episodeId2 = episodeId2;
            this.hls = hls;
            this.backgroundImage = backgroundImage;
            this.runtime = runtime;
            this.total = total;
            this.rating = rating;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            CastSessionHandler handler = holder.sessionHandler;
            // Only the stream itself is read again here, by index; everything else in the link
            // comes from the captured fields.
            StreamSource stream = details.getSeasons().get(0).getEpisodes().get(0).getStreams().get(index);
            // castName is read from the handler at tap time, so a later pick that changed it is
            // reflected in this link.
            handler.mediaKey = MediaLinkFactory.create(details.getId(), null, title, "1", episodeTitle, stream.getUrl(), poster, null, tmdbId, seasonNumber, episodeId, seasonId, name, seasonNumber2, null, episodeId2, details.getPremium(), hls, details.getImdbExternalId(), backgroundImage, runtime, total, handler.castName, details.getName(), rating, stream.getHeaders(), stream.getUserAgent(), stream.getStreamType());
            Intent intent = new Intent(handler.activity, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", handler.mediaKey);
            intent.putExtra("movie", details);
            handler.activity.startActivity(intent);
            // The sheet is dismissed only after the player activity has been started.
            dialog.dismiss();
        }
    }
}
