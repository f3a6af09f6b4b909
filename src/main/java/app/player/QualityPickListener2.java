/*
 * Handles a tap in the quality dialog built by QualityLoadCallback. The tapped index selects a
 * quality option from the list that was shown. That option's URL becomes the stream URL, and every
 * other field of the new link request is copied from the player activity's current controller
 * state. The request is stored on the quality adapter and played through the activity, and then
 * the picker is dismissed.
 */
package app.player;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import player.PlayerController;

import app.util4.QualityOption;

import app.stream2.MediaSource;

import api.model.MediaLinkFactory;

public final class QualityPickListener2 implements DialogInterface.OnClickListener {
    /**
     * Callback that built the dialog; used to reach the row holder and its adapter.
     */
    public final QualityLoadCallback parent;
    /**
     * The same list whose labels were shown, in the same order, so the dialog index picks the
     * matching option; its elements are cast to QualityOption.
     */
    public final ArrayList qualities;
    /**
     * Source row whose HLS value goes into the request.
     */
    public final MediaSource source;

    public QualityPickListener2(QualityLoadCallback qualityLoadCallback, ArrayList arrayList, MediaSource mediaSource) {
        this.parent = qualityLoadCallback;
        this.qualities = arrayList;
        this.source = mediaSource;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        QualityAdapter qualityAdapter = this.parent.holder.adapter;
        // The request is built from the live player state at tap time, not from the state when the
        // dialog opened, so a subtitle or speed change made in between is kept. The adapter's
        // context must be the player activity for the casts to hold.
        qualityAdapter.request = MediaLinkFactory.create(((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleFileName(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getStreamName(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getQuality(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSelectSubsText(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getDurationText(), ((QualityOption) this.qualities.get(i)).url, String.valueOf(((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getVideoUri()), null, null, null, ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleUrl(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleDelay(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getAspectRatioText(), null, ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).trackSelection.get(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleUrl(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSelectedTrack(), this.source.getHls(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getFileName(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleSource(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getNextUpLabel(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getAspectLabel(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getSubtitleLabel(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) qualityAdapter.context).getPlayer()).playWhenReady.get());
        ((EasyPlexMainPlayer) qualityAdapter.context).playLink(qualityAdapter.request);
        ((EasyPlexMainPlayer) qualityAdapter.navigator).dismissPicker();
    }
}
