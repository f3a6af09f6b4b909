/*
 * Plays the quality a user tapped in the resolver's quality dialog. The tapped row i picks the url
 * from the resolved QualityOption list. index points back to the movie video that supplies the
 * label, HLS and DRM settings. The CountdownTimer supplies the context and the saved subtitle.
 */
package app.player;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import media.MediaTitle;
import api.model.MediaLinkFactory;
import app.util4.QualityOption;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final PlaybackSourceCallback owner;
    public final MediaTitle movie;
    /**
     * An index into movie.getVideos(), not into streams.
     */
    public final int index;
    /**
     * The resolved QualityOption list, in dialog order, so the tapped row index selects its url.
     */
    public final ArrayList streams;

    public QualityChoiceListener(PlaybackSourceCallback playbackSourceCallback, MediaTitle movie, int i, ArrayList arrayList) {
        this.owner = playbackSourceCallback;
        this.movie = movie;
        this.index = i;
        this.streams = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CountdownTimer countdownTimer = this.owner.owner;
        ((EasyPlexMainPlayer) countdownTimer.context).playSource(MediaLinkFactory.create(this.movie.getId(), null, this.movie.getVideos().get(this.index).getLabel(), "0", this.movie.getTitle(), ((QualityOption) this.streams.get(i)).url, this.movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, this.movie.getPremium(), this.movie.getVideos().get(this.index).getHls(), this.movie.getImdbExternalId(), this.movie.getPosterPath(), this.movie.getHasRecap(), this.movie.getSkipRecapStartIn(), countdownTimer.subtitle, null, this.movie.getVoteAverage(), this.movie.getVideos().get(this.index).getDrmUuid(), this.movie.getVideos().get(this.index).getDrmLicenceUri(), this.movie.getVideos().get(this.index).getDrm()));
    }
}
