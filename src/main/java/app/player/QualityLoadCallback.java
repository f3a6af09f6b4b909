/*
 * Receives the qualities a link resolver found for a source picked in the quality list. When the
 * flag asks for a choice, it shows a dialog of quality labels, and QualityPickListener2 handles
 * the pick. Otherwise it takes the first option's URL at once. In both cases the new request
 * copies the current player state (subtitles, tracks, aspect, speed, bookmarks and more) from the
 * player activity's controller. The request is stored on the adapter and played, and then the
 * picker is dismissed. A failure shows a short toast.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import player.PlayerController;

import app.util4.QualityOption;

import resolver.LinkResolver;

import app.stream2.MediaSource;

import api.model.MediaLinkFactory;

public final class QualityLoadCallback implements LinkResolver.QualityCallback {
    /**
     * Row holder of the tapped source; its adapter supplies the context, the navigator and the
     * request slot.
     */
    public final QualityAdapter.QualityViewHolder holder;
    public final MediaSource source;

    public QualityLoadCallback(QualityAdapter.QualityViewHolder qualityViewHolder, MediaSource mediaSource) {
        this.holder = qualityViewHolder;
        this.source = mediaSource;
    }

    @Override // resolver.LinkResolver.QualityCallback
    public final void onFailure() {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.holder.adapter.context, "Error", 0).show();
    }

    @Override // resolver.LinkResolver.QualityCallback
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean z) {
        QualityAdapter qualityAdapter = this.holder.adapter;
        MediaSource mediaSource = this.source;
        // The flag picks the path: true lets the user choose from a dialog, and false plays the
        // first resolved link directly.
        if (z) {
            if (arrayList != null) {
                // Labels are copied in list order, so dialog index i maps back to arrayList.get(i)
                // in QualityPickListener2.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(qualityAdapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(qualityAdapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener keeps the list and the source, so the chosen index can still be
                // turned into a URL after this method has returned.
                builder.setItems(charSequenceArr, new QualityPickListener2(this, arrayList, mediaSource));
                builder.show();
                return;
            }
            // A choice was asked for but no list came back: only a toast is shown and nothing
            // plays.
            Context context = qualityAdapter.context;
            Toast.makeText(context, "NULL", 0).show();
            return;
        }
        // The context is cast to the player activity on every read, so this path needs the
        // adapter's context to be that activity. Every argument except the first option's URL and
        // the source's HLS value is read from the current player controller.
        qualityAdapter.request = MediaLinkFactory.create(((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleFileName(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getStreamName(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getQuality(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSelectSubsText(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getDurationText(), arrayList.get(0).url, String.valueOf(((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getVideoUri()), null, null, null, ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleUrl(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleDelay(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getAspectRatioText(), null, ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).trackSelection.get(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleUrl(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSelectedTrack(), mediaSource.getHls(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getFileName(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleSource(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getNextUpLabel(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getAspectLabel(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleLabel(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).playWhenReady.get());
        ((EasyPlexMainPlayer) qualityAdapter.context).playLink(qualityAdapter.request);
        ((EasyPlexMainPlayer) qualityAdapter.navigator).dismissPicker();
    }
}
