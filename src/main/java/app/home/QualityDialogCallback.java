/*
 * Receives the result of resolving an episode link and starts playback from it. When the resolver
 * reports several qualities, onQualities lists their labels in a dialog and hands the pick to
 * QualityItemClickListener; with a single quality it plays the first entry at once. Playback goes
 * to the connected cast session if there is one, else to a bottom sheet of player choices when the
 * external-players setting is 1, else to the holder's own stream player. The holder, cast session,
 * media and stream position are fixed at construction and shared with every listener built here.
 */
package app.home;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.elsator.R;

import java.util.ArrayList;

import app.ui.handlers2.ClickActionDispatcher;
import app.ui.handlers2.DialogActionListener2;
import app.ui.handlers2.DialogChoiceListener;
import app.ui.handlers2.OptionClickListener;
import app.ui.handlers2.DismissDialogListener;
import dialogs.DialogFactory;
import resolver.LinkResolver;
import app.util4.QualityOption;
import media.MediaTitle;
import windows.WindowUtils;

public final class QualityDialogCallback extends CastSessionHandler.EpisodeHolder.QualityDialogCallback implements LinkResolver.QualityCallback {
    public final AnimeEpisodesAdapter.EpisodeHolder holder;
    public final CastSession castSession;
    public final MediaTitle media;
    /**
     * Index into the streams of the first episode of the media's first season; the built-in player
     * path reads the stream at this index.
     */
    public final int position;

    public QualityDialogCallback(AnimeEpisodesAdapter.EpisodeHolder episodeHolder, CastSession castSession, MediaTitle mediaTitle, int i) {
        super(episodeHolder, mediaTitle, i);
        this.holder = episodeHolder;
        this.castSession = castSession;
        this.media = mediaTitle;
        this.position = i;
    }

    @Override
    public final void onFailure() {
        // A resolution failure shows only a short generic toast (duration 0 is
        // Toast.LENGTH_SHORT); nothing is retried and no playback starts.
        Toast.makeText(this.holder.owner.context, "Error", 0).show();
    }

    @Override
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean hasMultipleQualities) {
        if (hasMultipleQualities) {
            if (arrayList != null) {
                // Dialog rows follow list order, so the row index the dialog reports is the index
                // into arrayList; e.g. with [480p, 720p], tapping the second row gives index 1,
                // the 720p entry.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                final CastSession castSession = this.castSession;
                final MediaTitle mediaTitle = this.media;
                final int i2 = this.position;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.holder.owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new QualityItemClickListener(this, castSession, mediaTitle, arrayList, i2));
                builder.show();
                return;
            }
            // With the multi-quality flag set but no list there is nothing to show, so only a
            // toast appears and no playback starts.
            Toast.makeText(this.holder.owner.context, "NULL", 0).show();
            return;
        }
        // Single-quality path: every branch reads arrayList.get(0), so the list must hold at least
        // one entry.
        CastSession castSession2 = this.castSession;
        if (castSession2 != null && castSession2.isConnected()) {
            this.holder.playOnCast(this.media.getSeasons().get(0).getEpisodes().get(0), this.castSession, arrayList.get(0).url, this.media);
        } else if (this.holder.owner.prefs.getSettings().getExternalPlayersEnabled() == 1) {
            // Let the user choose which player opens the stream
            final Dialog dialog = new Dialog(this.holder.owner.context);
            final WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); DialogFactory.setUpDialog(dialog, 1, R.layout.dialog_bottom_stream, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(dialog, layoutParams);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT; they override whatever copyAttributes
            // left in these params, so the sheet spans the window from the bottom edge.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
            linearLayout.setOnClickListener(new ClickActionDispatcher(this, arrayList, this.media, dialog, 2));
            linearLayout2.setOnClickListener(new DialogActionListener2(this, arrayList, this.media, dialog, 2));
            linearLayout4.setOnClickListener(new DialogChoiceListener(this, arrayList, this.media, dialog, 2));
            // Only this row's listener is given the stream position; the other three rows get the
            // list, media and dialog.
            linearLayout3.setOnClickListener(new OptionClickListener(this.position, dialog, arrayList, this.media, this));
            dialog.show();
            // The params are set on the window only after the dialog is shown, and the same
            // show-and-apply pair follows again once the close button is wired.
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else {
            // Built-in path: plays the first quality's URL together with the stream at position of
            // the first episode, so position must be a valid index into that episode's streams.
            AnimeEpisodesAdapter.EpisodeHolder.playEpisodeStream(this.holder, arrayList.get(0).url, this.media.getSeasons().get(0).getEpisodes().get(0), this.media, this.media.getSeasons().get(0).getEpisodes().get(0).getStreams().get(this.position));
        }
    }
}
