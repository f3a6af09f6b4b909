/*
 * Plays the source picked from a live title's list of videos. A non-empty user agent or referer on
 * the source first overwrites the global values in AppConstants. An embed source is then handed to
 * the adapter's launchEmbed. Any other source is wrapped in a "streaming" request built from the
 * title and the source, and passed to the player activity's playStream.
 */
package app.player;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import app.util2.AppConstants;
import media.MediaTitle;
import api.model.MediaLinkFactory;
import app.stream2.MediaSource;

public final class SourcePickListener implements DialogInterface.OnClickListener {
    public final LiveTvAdapter owner;
    public final MediaTitle result;

    public SourcePickListener(LiveTvAdapter liveTvAdapter, MediaTitle mediaTitle) {
        this.owner = liveTvAdapter;
        this.result = mediaTitle;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LiveTvAdapter liveTvAdapter = this.owner;
        liveTvAdapter.getClass();
        MediaTitle mediaTitle = this.result;
        // Null or empty values leave the previous global user agent and referer in place. A source
        // without them therefore plays with whatever an earlier pick set.
        if (((MediaSource) mediaTitle.getVideos().get(i)).getUserAgent() != null && !((MediaSource) mediaTitle.getVideos().get(i)).getUserAgent().isEmpty()) {
            AppConstants.userAgent = ((MediaSource) mediaTitle.getVideos().get(i)).getUserAgent();
        }
        if (((MediaSource) mediaTitle.getVideos().get(i)).getReferer() != null && !((MediaSource) mediaTitle.getVideos().get(i)).getReferer().isEmpty()) {
            AppConstants.referer = ((MediaSource) mediaTitle.getVideos().get(i)).getReferer();
        }
        // The headers are set before this check, so embed sources also change the globals.
        if (((MediaSource) mediaTitle.getVideos().get(i)).getEmbed() == 1) {
            liveTvAdapter.launchEmbed(((MediaSource) mediaTitle.getVideos().get(i)).getLink());
            return;
        }
        String posterPath = mediaTitle.getPosterPath();
        String name = mediaTitle.getName();
        // Season, episode and name slots are passed as null, and the numeric playback slots as 0
        // or 0.0f. The title supplies the id, name, poster and vip flag, and the picked source
        // supplies the link, hls flag and its DRM uuid, license url and DRM flag.
        MediaLinkFactory request = MediaLinkFactory.create(mediaTitle.getId(), null, null, "streaming", name, mediaTitle.getVideos().get(i).getLink(), posterPath, null, null, null, null, null, null, null, null, null, mediaTitle.getVip(), mediaTitle.getVideos().get(i).getHls(), null, null, 0, 0, null, null, 0.0f, mediaTitle.getVideos().get(i).getDrmUuid(), mediaTitle.getVideos().get(i).getDrmLicenseUrl(), mediaTitle.getVideos().get(i).getDrm());
        ((EasyPlexMainPlayer) liveTvAdapter.context).playStream(request);
    }
}
