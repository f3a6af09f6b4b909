/*
 * Handles a tap in a movie's server list dialog, where i indexes the movie's video list. It first
 * copies the chosen video's header and user agent into AppConstants when they are set, and stores
 * a genre name as the subtitle on the owning CountdownTimer. The video's type and resolver type
 * then pick one of three paths. Embed links open EmbedActivity with the link and the movie.
 * Resolver type 1 goes through LinkResolver with a PlaybackSourceCallback. Anything else plays the
 * link directly through playSource.
 */
package app.player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;

import app.util2.AppConstants;
import java.util.Iterator;
import media.MediaTitle;
import genres.Genre;
import api.model.MediaLinkFactory;
import settings.AppSettings2;
import resolver.LinkResolver;

public final class MovieItemClickListener implements DialogInterface.OnClickListener {
    public final CountdownTimer owner;
    public final MediaTitle movie;

    public MovieItemClickListener(CountdownTimer countdownTimer, MediaTitle movie) {
        this.owner = countdownTimer;
        this.movie = movie;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppSettings2 settings = this.owner.settings;
        Context context = this.owner.context;
        if (this.movie.getVideos().get(i).getHeader() != null && !this.movie.getVideos().get(i).getHeader().isEmpty()) {
            AppConstants.header = this.movie.getVideos().get(i).getHeader();
        }
        if (this.movie.getVideos().get(i).getUserAgent() != null && !this.movie.getVideos().get(i).getUserAgent().isEmpty()) {
            AppConstants.userAgent = this.movie.getVideos().get(i).getUserAgent();
        }
        // Each genre overwrites subtitle, so it ends up holding the last genre's name: "Action"
        // then "Drama" leaves "Drama". With no genres, subtitle keeps its previous value.
        Iterator<Genre> it = this.movie.getGenres().iterator();
        while (it.hasNext()) {
            this.owner.subtitle = it.next().getName();
        }
        if (this.movie.getVideos().get(i).getType() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", this.movie.getVideos().get(i).getLink());
            intent.putExtra("movie", this.movie);
            context.startActivity(intent);
            return;
        }
        if (this.movie.getVideos().get(i).getResolverType() == 1) {
            LinkResolver linkResolver = new LinkResolver(context);
            // A non-empty preferred host from settings is copied into LinkResolver's static field.
            // Otherwise the static value left by earlier calls stays in place.
            if (settings.getPreferences().getPreferredHost() != null && !settings.getPreferences().getPreferredHost().isEmpty()) {
                LinkResolver.preferredHost = settings.getPreferences().getPreferredHost();
            }
            LinkResolver.serverUrl = AppConstants.serverUrl;
            // The callback is set before resolve so that the resolved qualities reach
            // PlaybackSourceCallback along with this video's index.
            linkResolver.callback = new PlaybackSourceCallback(this.owner, this.movie, i);
            linkResolver.resolve(this.movie.getVideos().get(i).getLink());
            return;
        }
        ((EasyPlexMainPlayer) context).playSource(MediaLinkFactory.create(this.movie.getId(), null, this.movie.getVideos().get(i).getLabel(), "0", this.movie.getTitle(), this.movie.getVideos().get(i).getLink(), this.movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, this.movie.getPremium(), this.movie.getVideos().get(i).getHls(), this.movie.getImdbExternalId(), this.movie.getPosterPath(), this.movie.getHasRecap(), this.movie.getSkipRecapStartIn(), this.owner.subtitle, null, this.movie.getVoteAverage(), this.movie.getVideos().get(i).getDrmUuid(), this.movie.getVideos().get(i).getDrmLicenceUri(), this.movie.getVideos().get(i).getDrm()));
    }
}
