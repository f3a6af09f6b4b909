/*
 * Receives the quality options that LinkResolver finds for a source tapped in the subtitle
 * adapter's list. When the flag says there is a choice, it builds a dialog of labels, and
 * QualityPickListener turns the user's pick into a request. Otherwise it builds the request at
 * once from the first option's url and the player controller's current state. It stores that
 * request in the adapter's lastRequest, hands it to the player activity's switchSource and
 * dismisses the adapter's player. A failed resolution only shows a toast.
 */
package app.player;

import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import player.PlayerController;
import app.util4.QualityOption;
import api.model.MediaLinkFactory;
import resolver.LinkResolver;
import app.stream2.MediaSource;

import java.util.ArrayList;

public final class LinkLoadCallback implements LinkResolver.QualityCallback {
    /**
     * The tapped row's holder. Its adapter supplies the context, which the casts below require to
     * be the EasyPlexMainPlayer activity, and the player that is dismissed afterwards.
     */
    public final SubtitleAdapter.SubtitleViewHolder holder;
    /**
     * The tapped source. Only its hls flag is copied into the built request; the url comes from
     * the resolved options.
     */
    public final MediaSource item;

    public LinkLoadCallback(SubtitleAdapter.SubtitleViewHolder subtitleViewHolder, MediaSource mediaSource) {
        this.holder = subtitleViewHolder;
        this.item = mediaSource;
    }

    @Override // resolver.LinkResolver.QualityCallback
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean z) {
        SubtitleAdapter subtitleAdapter = this.holder.adapter;
        MediaSource mediaSource = this.item;
        if (z) {
            // several qualities: let the user pick one
            if (arrayList != null) {
                // Labels are copied in list order, so the index the dialog reports points at the
                // same QualityOption in arrayList that QualityPickListener later reads.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                int i = 0;
                while (i < arrayList.size()) {
                    charSequenceArr[i] = arrayList.get(i).label;
                    i++;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(subtitleAdapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(subtitleAdapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new QualityPickListener(this, arrayList, mediaSource));
                builder.show();
                return;
            }
            // With the choice flag set but no list, there is nothing to offer, so only a toast
            // appears and no source switch happens.
            Toast.makeText(subtitleAdapter.context, "NULL", 0).show();
            return;
        }
        // This path reads arrayList.get(0), so it expects a non-null, non-empty list when the flag
        // is false.
        String mediaId = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaId();
        String seasonId = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getSeasonId();
        String mediaType = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaType();
        String episodeNumber = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getEpisodeNumber();
        String posterPath = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getPosterPath());
        // Every field except the url and hls flag is copied from the running controller: ids,
        // names, artwork, premium flag, DRM values, and the bookmarks, seekStep, playbackSpeed and
        // playWhenReady settings. Switching quality therefore keeps the same title and playback
        // preferences. The request is stored in lastRequest before the switch.
        subtitleAdapter.lastRequest = MediaLinkFactory.create(mediaId, seasonId, episodeNumber, mediaType, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaName(), arrayList.get(0).url, posterPath, null, null, null, null, null, null, null, null, null, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getPremium(), mediaSource.getHls(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getSeasonName(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getBackdropPath(), null, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getDrm(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getDrmUuid(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).playWhenReady.get());
        ((EasyPlexMainPlayer) subtitleAdapter.context).switchSource(subtitleAdapter.lastRequest);
        // The adapter's player is dismissed only after switchSource has received the new request.
        subtitleAdapter.player.dismiss();
    }

    @Override // resolver.LinkResolver.QualityCallback
    public final void onFailure() {
        // On failure no request is built, lastRequest keeps its old value, and only a short error
        // toast is shown.
        Toast.makeText(this.holder.adapter.context, "Error", 0).show();
    }
}
