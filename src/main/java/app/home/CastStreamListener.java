/*
 * Handles a pick in the quality list of a queued episode. The constructor captures the quality
 * list and about twenty episode values. onClick then casts the picked quality when a cast session
 * is connected, shows a bottom sheet of player buttons when the player-chooser setting is 1, and
 * otherwise builds the media link itself and starts EasyPlexMainPlayer. PlayerDialogHolder repeats
 * that last step for the sheet's own-player button, using the values and index captured here, so
 * both routes build the same link for the same pick.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import dialogs.DialogFactory;
import model2.StreamSource;
import model2.Episode;
import android.view.View;
import app.ui.handlers2.DialogOptionClickHandler;
import app.ui.handlers2.StreamClickListener;
import api.model.MediaLinkFactory;
import media.MediaTitle;
import app.util4.QualityOption;
import seasons.EpisodeGroup;
import windows.WindowUtils;

public final class CastStreamListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ StreamPlayer.QueueHolder.EpisodeClickHolder holder;
    public final /* synthetic */ CastSession session;
    public final /* synthetic */ MediaTitle media;
    /**
     * Holds QualityOption entries, and the dialog position i passed to onClick indexes this list.
     */
    public final /* synthetic */ ArrayList streams;

    /**
     * This value and the ones below are passed unchanged to MediaLinkFactory.create, in the same
     * relative order as its arguments.
     */
    public final String backdropPath;

    public final String episodeTitle;

    public final String stillPath;

    public final Integer seasonId;

    public final String seasonNumber;

    public final String tvSeasonId;

    public final String episodeId;

    public final String episodeName;

    public final String hls;

    public final String currentSeasonId;

    public final int hasRecap;

    public final String posterPath;

    public final Integer introStart;

    public final Integer introEnd;

    public final float voteAverage;

    public final String drmUuid;

    public final String drmLicenseUri;

    /**
     * Carried together with drmUuid and drmLicenseUri into the player link.
     */
    public final int drm;

    /**
     * The parameters are positional and mostly Strings, so a caller that swaps two of them gets no
     * compile error, only a wrong link.
     */
    public /* synthetic */ CastStreamListener(StreamPlayer.QueueHolder.EpisodeClickHolder episodeClickHolder, CastSession castSession, MediaTitle mediaTitle, ArrayList arrayList, String str, String str2, String str3, Integer num, String str4, String str5, String str6, String str7, String str8, String str9, int hasRecap, String str10, Integer introStart, Integer num2, float voteAverage, String str11, String str12, int drm) {
        this.holder = episodeClickHolder;
        this.session = castSession;
        this.media = mediaTitle;
        this.streams = arrayList;
        this.backdropPath = str;
        this.episodeTitle = str2;
        this.stillPath = str3;
        this.seasonId = num;
        this.seasonNumber = str4;
        this.tvSeasonId = str5;
        this.episodeId = str6;
        this.episodeName = str7;
        this.hls = str8;
        this.currentSeasonId = str9;
        this.hasRecap = hasRecap;
        this.posterPath = str10;
        this.introStart = introStart;
        this.introEnd = num2;
        this.voteAverage = voteAverage;
        this.drmUuid = str11;
        this.drmLicenseUri = str12;
        this.drm = drm;
    }

    @Override
    public final /* synthetic */ void onClick(DialogInterface dialogInterface, int i) {
        StreamPlayer.QueueHolder.EpisodeClickHolder clickHolder = this.holder;
        // this$1 is the QueueHolder that encloses the click holder, and through it the
        // StreamPlayer below is reached.
        StreamPlayer.QueueHolder queueHolder = clickHolder.this$1;
        if (this.session != null && this.session.isConnected()) {
            // Casting always sends the first episode of the first season, so media needs at least
            // one season with one episode. Only the url comes from the pick.
            queueHolder.startCasting(this.media.getSeasons().get(0).getEpisodes().get(0), this.session, ((QualityOption) this.streams.get(i)).url, this.media);
            return;
        }
        StreamPlayer streamPlayer = queueHolder.streamPlayer;
        // Only the value 1 shows the sheet; anything else falls through to the direct path.
        if (streamPlayer.settings.getSettings().getShowPlayerChooser() == 1) {
            Dialog mydialog = new Dialog(streamPlayer.activity);
            WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
                    DialogFactory.setupDialog(mydialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(mydialog, lp);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window from the
            // bottom. copyAttributes has already filled lp from the dialog window.
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            LinearLayout VlcBtn = (LinearLayout) mydialog.findViewById(R.id.vlc);
            LinearLayout MXPlayerBtn = (LinearLayout) mydialog.findViewById(R.id.mxPlayer);
            LinearLayout AppBtn = (LinearLayout) mydialog.findViewById(R.id.easyplexPlayer);
            LinearLayout castBtn = (LinearLayout) mydialog.findViewById(R.id.webCast);
            // Every button gets the picked index i, so the player chosen on the sheet opens the
            // quality picked in the list.
            VlcBtn.setOnClickListener(new DialogOptionClickHandler(i, 3, mydialog, this.media, this.streams, clickHolder));
            MXPlayerBtn.setOnClickListener(new VlcOptionListener(clickHolder, this.streams, i, this.media, mydialog, 2));
            castBtn.setOnClickListener(new StreamClickListener(clickHolder, this.streams, i, this.media, mydialog));
            // The own-player button needs every captured value to rebuild the link, since no link
            // is built before the sheet shows.
            AppBtn.setOnClickListener(new PlayerDialogHolder(clickHolder, this.media, this.backdropPath, this.episodeTitle, this.streams, i, this.stillPath, this.seasonId, this.seasonNumber, this.tvSeasonId, this.episodeId, this.episodeName, this.hls, this.currentSeasonId, this.hasRecap, this.posterPath, this.introStart, this.introEnd, this.voteAverage, this.drmUuid, this.drmLicenseUri, this.drm, mydialog));
            mydialog.show();
            mydialog.getWindow().setAttributes(lp);
            // The close button gets its own dismiss listener.
            mydialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(mydialog, 1));
            mydialog.show();
            mydialog.getWindow().setAttributes(lp);
            return;
        }
        MediaTitle mediaTitle = this.media;
        // Objects.toString with a null default keeps a missing recap start as null rather than the
        // text "null": 95 gives "95", and null gives null.
        streamPlayer.mediaLink = MediaLinkFactory.create(mediaTitle.getId(), null, this.backdropPath, "1", this.episodeTitle, ((QualityOption) this.streams.get(i)).url, this.stillPath, null, this.seasonId, this.seasonNumber, this.tvSeasonId, this.episodeId, this.episodeName, this.hls, null, this.currentSeasonId, mediaTitle.getPremium(), this.hasRecap, java.util.Objects.toString(mediaTitle.getSkipRecapStartIn(), null), this.posterPath, this.introStart, this.introEnd, streamPlayer.showTitle, mediaTitle.getName(), this.voteAverage, this.drmUuid, this.drmLicenseUri, this.drm);
        Intent intent = new Intent(streamPlayer.activity, EasyPlexMainPlayer.class);
        // The link is stored on streamPlayer before the intent is sent, so streamPlayer keeps the
        // last link it launched.
        intent.putExtra("easyplex_media_key", streamPlayer.mediaLink);
        intent.putExtra("movie", mediaTitle);
        streamPlayer.activity.startActivity(intent);
    }

    /**
     * The chooser sheet's own-player button: the same link as the direct path of onClick, built from
     * the captured values with the picked quality, opens in the player; then the sheet hides.
     */
    public static final class PlayerDialogHolder implements View.OnClickListener {
        public final StreamPlayer.QueueHolder.EpisodeClickHolder holder;
        public final MediaTitle media;
        public final String backdropPath;
        public final String episodeTitle;
        public final ArrayList streams;
        public final int index;
        public final String stillPath;
        public final Integer seasonId;
        public final String seasonNumber;
        public final String tvSeasonId;
        public final String episodeId;
        public final String episodeName;
        public final String hls;
        public final String currentSeasonId;
        public final int hasRecap;
        public final String posterPath;
        public final Integer introStart;
        public final Integer introEnd;
        public final float voteAverage;
        public final String drmUuid;
        public final String drmLicenseUri;
        public final int drm;
        public final Dialog dialog;

        /**
         * Stores the values captured by CastStreamListener plus the sheet's dialog. index is the
         * position picked in the quality list.
         */
        public PlayerDialogHolder(StreamPlayer.QueueHolder.EpisodeClickHolder holder, MediaTitle media, String backdropPath, String episodeTitle, ArrayList streams, int index, String stillPath, Integer seasonId, String seasonNumber, String tvSeasonId, String episodeId, String episodeName, String hls, String currentSeasonId, int hasRecap, String posterPath, Integer introStart, Integer introEnd, float voteAverage, String drmUuid, String drmLicenseUri, int drm, Dialog dialog) {
            this.holder = holder;
            this.media = media;
            this.backdropPath = backdropPath;
            this.episodeTitle = episodeTitle;
            this.streams = streams;
            this.index = index;
            this.stillPath = stillPath;
            this.seasonId = seasonId;
            this.seasonNumber = seasonNumber;
            this.tvSeasonId = tvSeasonId;
            this.episodeId = episodeId;
            this.episodeName = episodeName;
            this.hls = hls;
            this.currentSeasonId = currentSeasonId;
            this.hasRecap = hasRecap;
            this.posterPath = posterPath;
            this.introStart = introStart;
            this.introEnd = introEnd;
            this.voteAverage = voteAverage;
            this.drmUuid = drmUuid;
            this.drmLicenseUri = drmLicenseUri;
            this.drm = drm;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            StreamPlayer streamPlayer = holder.this$1.streamPlayer;
            // Uses the same arguments as the direct path in CastStreamListener.onClick, so the
            // sheet and the direct route give the same link for the same pick.
            streamPlayer.mediaLink = MediaLinkFactory.create(media.getId(), null, backdropPath, "1", episodeTitle, ((QualityOption) streams.get(index)).url, stillPath, null, seasonId, seasonNumber, tvSeasonId, episodeId, episodeName, hls, null, currentSeasonId, media.getPremium(), hasRecap, java.util.Objects.toString(media.getSkipRecapStartIn(), null), posterPath, introStart, introEnd, streamPlayer.showTitle, media.getName(), voteAverage, drmUuid, drmLicenseUri, drm);
            Intent intent = new Intent(streamPlayer.activity, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", streamPlayer.mediaLink);
            intent.putExtra("movie", media);
            streamPlayer.activity.startActivity(intent);
            // The sheet is dismissed only after the player activity has been asked to start.
            dialog.dismiss();
        }
    }
}
