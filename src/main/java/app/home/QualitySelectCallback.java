/*
 * Receives resolved qualities for an anime episode together with the episode metadata needed to
 * build a player link, and starts playback. A multi-quality result shows a label list whose pick,
 * through QualityPickListener, is fed back into onQualities as a one-entry list, so every playback
 * goes through the single-quality path. That path casts when a session is connected, opens a
 * bottom sheet of player rows when the external-players setting is 1, and otherwise builds a media
 * key with MediaLinkFactory, stores it on the adapter and starts EasyPlexMainPlayer. The nested
 * listeners are those sheet rows and the list pick.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.content.DialogInterface;
import android.view.View;
import app.util2.AppUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.ui.callbacks.DismissClickListener2;
import app.ui.handlers2.WebCastClickListener;
import dialogs.DialogFactory;
import resolver.LinkResolver;
import app.util4.QualityOption;
import media.MediaTitle;
import api.model.MediaLinkFactory;
import windows.WindowUtils;

public final class QualitySelectCallback implements LinkResolver.QualityCallback {
    public final AnimeEpisodesAdapter.EpisodeHolder holder;
    public final CastSession castSession;
    public final MediaTitle media;
    /**
     * Index into the streams of the first episode of the media's first season; the server, HLS
     * flag and DRM values for the link come from that stream.
     */
    public final int position;
    public final String episodeName;
    public final String seasonName;
    public final Integer episodeId;
    public final String seasonNumber;
    public final String episodeNumber;
    public final String episodeStill;
    public final String episodeOverview;
    public final String currentSeasonId;
    public final String posterPath;
    public final String seasonPoster;
    /**
     * Unboxed with intValue() when the link is built, so a null here throws NullPointerException
     * on the built-in path and in the own-player row.
     */
    public final Integer episodePosition;
    public final Integer episodeCount;
    public final float voteAverage;
    /** The row holder under the names the player-choice rows read: queueHolder (WebCastChoiceListener) and handler (ActionClickListener3). */
    public final StreamPlayer.QueueHolder queueHolder;
    public final CastSessionHandler.EpisodeHolder handler;

    public QualitySelectCallback(AnimeEpisodesAdapter.EpisodeHolder episodeHolder, CastSession castSession, MediaTitle mediaTitle, int i, String str, String str2, Integer num, String str3, String str4, String str5, String str6, String str7, String str8, String str9, Integer num2, Integer num3, float f) {
        this.holder = episodeHolder;
        this.queueHolder = episodeHolder;
        // handler is null when the row holder is not also a CastSessionHandler.EpisodeHolder, so
        // readers of it must allow for that.
        this.handler = episodeHolder instanceof CastSessionHandler.EpisodeHolder ? (CastSessionHandler.EpisodeHolder) episodeHolder : null;
        this.castSession = castSession;
        this.media = mediaTitle;
        this.position = i;
        this.episodeName = str;
        this.seasonName = str2;
        this.episodeId = num;
        this.seasonNumber = str3;
        this.episodeNumber = str4;
        this.episodeStill = str5;
        this.episodeOverview = str6;
        this.currentSeasonId = str7;
        this.posterPath = str8;
        this.seasonPoster = str9;
        this.episodePosition = num2;
        this.episodeCount = num3;
        this.voteAverage = f;
    }

    @Override
    public final void onFailure() {
        // A failure shows only a short generic toast; no playback starts.
        Toast.makeText(this.holder.owner.context, "Error", 0).show();
    }

    @Override
    public final void onQualities(final ArrayList<QualityOption> arrayList, boolean hasMultipleQualities) {
        if (hasMultipleQualities) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.holder.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // Row order equals list order, so the dialog's row index selects the entry; e.g.
                // with rows [480p, 1080p], tapping the second replays 1080p alone.
                builder.setItems(charSequenceArr, new QualityPickListener(this, this.castSession, this.media, arrayList, this.position, this.episodeName, this.seasonName, this.episodeId, this.seasonNumber, this.episodeNumber, this.episodeStill, this.episodeOverview, this.currentSeasonId, this.posterPath, this.seasonPoster, this.episodePosition, this.episodeCount, this.voteAverage));
                builder.show();
                return;
            }
            // A multi-quality flag with a null list shows a toast and plays nothing.
            Toast.makeText(this.holder.owner.context, "NULL", 0).show();
            return;
        }
        // Single-quality path: arrayList.get(0) is the quality played, which after a list pick is
        // the picked one; an empty list throws IndexOutOfBoundsException.
        CastSession castSession2 = this.castSession;
        if (castSession2 != null && castSession2.isConnected()) {
            this.holder.playOnCast(this.media.getSeasons().get(0).getEpisodes().get(0), this.castSession, arrayList.get(0).url, this.media);
        } else if (this.holder.owner.prefs.getSettings().getExternalPlayersEnabled() == 1) {
            // Let the user choose which player opens the stream
            final Dialog dialog = new Dialog(this.holder.owner.context);
            final WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.setUpDialog(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(dialog, layoutParams);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window anchored
            // at the bottom; these override what copyAttributes put into the params.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            linearLayout.setOnClickListener(new VlcOptionListener(this, arrayList, this.media, dialog, 1));
            linearLayout2.setOnClickListener(new MxPlayerOptionListener(this, arrayList, this.media, dialog, 1));
            linearLayout4.setOnClickListener(new WebCastClickListener(this, arrayList, this.media, dialog, 1));
            // The own-player row gets every episode value and the stream position, so it can build
            // the same link as the built-in branch below without reading this callback's fields.
            linearLayout3.setOnClickListener(new DialogButtonClickListenerHolder(this, this.media, this.position, this.episodeName, arrayList, this.seasonName, this.episodeId, this.seasonNumber, this.episodeNumber, this.episodeStill, this.episodeOverview, this.currentSeasonId, this.posterPath, this.seasonPoster, this.episodePosition, this.episodeCount, this.voteAverage, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 4));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            // The key is written to the adapter's mediaKey before the intent reads it back, so the
            // adapter keeps the last key built. The literal "anime" and the null slots are passed
            // as they stand, and the stream's server, HLS and DRM values are looked up at position
            // each time.
            this.holder.owner.mediaKey = MediaLinkFactory.create(this.media.getId(), null, this.media.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getServer(), "anime", this.episodeName, arrayList.get(0).url, this.seasonName, null, this.episodeId, this.seasonNumber, this.episodeNumber, this.episodeStill, this.episodeOverview, this.currentSeasonId, null, this.posterPath, this.media.getPremium(), this.media.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getHlsFlag(), null, this.seasonPoster, this.episodePosition.intValue(), this.episodeCount.intValue(), this.holder.owner.titleText, this.media.getBackdropPath(), this.voteAverage, this.media.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getDrmUuid(), this.media.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getDrmLicenseUri(), this.media.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position).getDrmFlag());
            // The player activity receives the key under "easyplex_media_key" and the media title
            // under "movie", and is started from the adapter's context.
            Intent intent = new Intent(this.holder.owner.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", this.holder.owner.mediaKey);
            intent.putExtra("movie", this.media);
            this.holder.owner.context.startActivity(intent);
        }
    }

    /**
     * The quality list dialog's pick: the picked quality alone goes back through onQualities, so it
     * takes the single-quality path (cast, player-choice sheet or built-in player). The episode
     * values passed with it are the owner's own.
     */
    public static final class QualityPickListener implements DialogInterface.OnClickListener {
        public final QualitySelectCallback owner;
        public final ArrayList<QualityOption> qualities;

        public QualityPickListener(QualitySelectCallback owner, CastSession castSession, MediaTitle media, ArrayList<QualityOption> qualities, int position, String episodeName, String seasonName, Integer episodeId, String seasonNumber, String episodeNumber, String episodeStill, String episodeOverview, String currentSeasonId, String posterPath, String seasonPoster, Integer episodePosition, Integer episodeCount, float voteAverage) {
            this.owner = owner;
            this.qualities = qualities;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ArrayList<QualityOption> picked = new ArrayList<>();
            picked.add(qualities.get(which));
            owner.onQualities(picked, false);
        }
    }

    /** A row of the player-choice sheet: what it holds to open the (first) quality in another player. */
    public abstract static class SheetPlayerListener implements View.OnClickListener {
        public final QualitySelectCallback owner;
        public final ArrayList<QualityOption> qualities;
        public final MediaTitle media;
        public final Dialog dialog;
        public final int kind;

        /**
         * Package-private, so rows are built only from within app.home; each subclass passes the
         * list whose entry 0 its click opens.
         */
        SheetPlayerListener(QualitySelectCallback owner, ArrayList<QualityOption> qualities, MediaTitle media, Dialog dialog, int kind) {
            this.owner = owner;
            this.qualities = qualities;
            this.media = media;
            this.dialog = dialog;
            this.kind = kind;
        }

        /** The quality picked from a list, alone (the sheet that follows a pick opens that one). */
        static ArrayList<QualityOption> picked(ArrayList<QualityOption> qualities, int index) {
            // The new list holds only the entry at index, so a click's get(0) reaches it; e.g.
            // index 1 of [480p, 720p] gives [720p]. An index outside the list throws
            // IndexOutOfBoundsException.
            ArrayList<QualityOption> picked = new ArrayList<>();
            picked.add(qualities.get(index));
            return picked;
        }
    }

    /** The player-choice sheet's VLC row: the (first) quality opens in VLC, then the sheet hides. */
    public static final class VlcOptionListener extends SheetPlayerListener {
        /**
         * Keeps the list as given, so a click opens the first resolved quality.
         */
        public VlcOptionListener(QualitySelectCallback owner, ArrayList<QualityOption> qualities, MediaTitle media, Dialog dialog, int kind) {
            super(owner, qualities, media, dialog, kind);
        }

        /** The sheet's VLC row as the resolved quality list's pick builds it (app.home.QualityChoiceListener): the picked quality opens. */
        public VlcOptionListener(QualitySelectCallback owner, ArrayList<QualityOption> qualities, int index, MediaTitle media, Dialog dialog, int kind) {
            // Handing super the one-entry list lets onClick stay the same for both constructors.
            super(owner, picked(qualities, index), media, dialog, kind);
        }

        @Override
        public void onClick(View view) {
            // Entry 0 is the first resolved quality for the five-argument constructor and the
            // picked one for the index constructor; the context is the adapter's.
            AppUtils.startVlc(owner.holder.owner.context, qualities.get(0).url, media);
            dialog.hide();
        }
    }

    /** The player-choice sheet's MX Player row: the (first) quality opens in MX Player, then the sheet hides. */
    public static final class MxPlayerOptionListener extends SheetPlayerListener {
        public MxPlayerOptionListener(QualitySelectCallback owner, ArrayList<QualityOption> qualities, MediaTitle media, Dialog dialog, int kind) {
            super(owner, qualities, media, dialog, kind);
        }

        /** The sheet's MX row as the resolved quality list's pick builds it (app.home.QualityChoiceListener): the picked quality opens. */
        public MxPlayerOptionListener(QualitySelectCallback owner, ArrayList<QualityOption> qualities, int index, MediaTitle media, Dialog dialog) {
            // This constructor always stores kind 1.
            super(owner, picked(qualities, index), media, dialog, 1);
        }

        @Override
        public void onClick(View view) {
            // MX Player receives only the URL; unlike the VLC row, the media title is not passed.
            AppUtils.openMx(owner.holder.owner.context, qualities.get(0).url);
            dialog.hide();
        }
    }

    /**
     * The player-choice sheet's own-player row: the link of the (first) quality is built as the
     * built-in path of onQualities builds it, from the values the sheet was given, and the player
     * opens on it; then the sheet hides.
     */
    public static final class DialogButtonClickListenerHolder implements View.OnClickListener {
        public final QualitySelectCallback owner;
        public final MediaTitle media;
        public final int position;
        public final String episodeName;
        public final ArrayList<QualityOption> qualities;
        public final String seasonName;
        public final Integer episodeId;
        public final String seasonNumber;
        public final String episodeNumber;
        public final String episodeStill;
        public final String episodeOverview;
        public final String currentSeasonId;
        public final String posterPath;
        public final String seasonPoster;
        public final Integer episodePosition;
        public final Integer episodeCount;
        public final float voteAverage;
        /**
         * Every field is a copy handed over by the sheet builder in onQualities; the click reads
         * these, and uses the owner only to reach the adapter through its holder.
         */
        public final Dialog dialog;

        public DialogButtonClickListenerHolder(QualitySelectCallback owner, MediaTitle media, int position, String episodeName, ArrayList<QualityOption> qualities, String seasonName, Integer episodeId, String seasonNumber, String episodeNumber, String episodeStill, String episodeOverview, String currentSeasonId, String posterPath, String seasonPoster, Integer episodePosition, Integer episodeCount, float voteAverage, Dialog dialog) {
            this.owner = owner;
            this.media = media;
            this.position = position;
            this.episodeName = episodeName;
            this.qualities = qualities;
            this.seasonName = seasonName;
            this.episodeId = episodeId;
            this.seasonNumber = seasonNumber;
            this.episodeNumber = episodeNumber;
            this.episodeStill = episodeStill;
            this.episodeOverview = episodeOverview;
            this.currentSeasonId = currentSeasonId;
            this.posterPath = posterPath;
            this.seasonPoster = seasonPoster;
            this.episodePosition = episodePosition;
            this.episodeCount = episodeCount;
            this.voteAverage = voteAverage;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // The new key goes to adapter.mediaKey, the same shared field that the built-in path
            // of onQualities writes.
            AnimeEpisodesAdapter adapter = owner.holder.owner;
            // The stream at position of the first episode is fetched once and supplies the server,
            // HLS flag and DRM values, so position must be a valid index there.
            model2.StreamSource stream = media.getSeasons().get(0).getEpisodes().get(0).getStreams().get(position);
            // qualities.get(0) is the URL played; episodePosition and episodeCount are unboxed, so
            // either being null throws NullPointerException before the player starts.
            adapter.mediaKey = MediaLinkFactory.create(media.getId(), null, stream.getServer(), "anime", episodeName, qualities.get(0).url, seasonName, null, episodeId, seasonNumber, episodeNumber, episodeStill, episodeOverview, currentSeasonId, null, posterPath, media.getPremium(), stream.getHlsFlag(), null, seasonPoster, episodePosition.intValue(), episodeCount.intValue(), adapter.titleText, media.getBackdropPath(), voteAverage, stream.getDrmUuid(), stream.getDrmLicenseUri(), stream.getDrmFlag());
            Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", adapter.mediaKey);
            intent.putExtra("movie", media);
            adapter.context.startActivity(intent);
            // The sheet is hidden only after startActivity returns.
            dialog.hide();
        }
    }
}
