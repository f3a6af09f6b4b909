/*
 * Handles a tap in the quality list dialog shown by QualityDialogCallback, where the tapped row
 * index selects the quality. It makes the same three-way choice as the single-quality path there:
 * cast when a session is connected, a bottom sheet of players when the external-players setting is
 * 1, otherwise the holder's built-in stream player. Every branch reads the quality at the tapped
 * index, while position still picks the stream of the first episode.
 */
package app.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;
import com.elsator.ui.base.CloseDialogListener;

import java.util.ArrayList;

import app.listeners.StreamPlayerListener;
import app.dralavan.listeners.DialogButtonClickListener;
import dialogs.DialogFactory;
import app.util4.QualityOption;
import media.MediaTitle;
import windows.WindowUtils;

public final class QualityItemClickListener implements DialogInterface.OnClickListener {
    public final QualityDialogCallback callback;
    public final CastSession castSession;
    public final MediaTitle media;
    /**
     * Raw list of QualityOption in dialog row order; entries are cast when read.
     */
    public final ArrayList qualities;
    public final int position;

    public QualityItemClickListener(QualityDialogCallback qualityDialogCallback, CastSession castSession, MediaTitle mediaTitle, ArrayList arrayList, int i) {
        this.callback = qualityDialogCallback;
        this.castSession = castSession;
        this.media = mediaTitle;
        this.qualities = arrayList;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CastSession castSession = this.castSession;
        if (castSession != null && castSession.isConnected()) {
            // The row index i is used directly; e.g. tapping the third row of [360p, 720p, 1080p]
            // casts the 1080p URL.
            this.callback.holder.playOnCast(this.media.getSeasons().get(0).getEpisodes().get(0), this.castSession, ((QualityOption) this.qualities.get(i)).url, this.media);
        } else if (this.callback.holder.owner.prefs.getSettings().getExternalPlayersEnabled() == 1) {
            // Let the user choose which player opens the selected quality
            final Dialog dialog = new Dialog(this.callback.holder.owner.context);
            final WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.setUpDialog(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(dialog, layoutParams);
            // Bottom gravity (80) and MATCH_PARENT (-1) size the sheet, overriding the values
            // copyAttributes put into the params.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Each row listener gets the tapped index and the full list rather than the single
            // entry; only the own-player row also gets position.
            linearLayout.setOnClickListener(new SourceInfoClickListener(i, dialog, this.qualities, this.media, this.callback));
            linearLayout2.setOnClickListener(new MxPlayerLaunchListener(this.callback, this.qualities, i, this.media, dialog, 1));
            linearLayout4.setOnClickListener(new StreamPlayerListener(this.callback, this.qualities, i, this.media, dialog, 3));
            linearLayout3.setOnClickListener(new DialogButtonClickListener(this.callback, this.qualities, i, this.media, this.position, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog, 6));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            // The built-in path pairs the tapped quality's URL with the stream at position, so
            // position must index the first episode's streams.
            AnimeEpisodesAdapter.EpisodeHolder.playEpisodeStream(this.callback.holder, ((QualityOption) this.qualities.get(i)).url, this.media.getSeasons().get(0).getEpisodes().get(0), this.media, this.media.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position));
        }
    }
}
