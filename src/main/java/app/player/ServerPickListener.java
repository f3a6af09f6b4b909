/*
 * Handles the choice of a server in an episode's server dialog. The dialog index selects one of
 * the episode's videos. An embed source opens EmbedActivity with its link. A supported host is
 * resolved by LinkResolver, whose QualityPickCallback gets both the row position and the server
 * index. Any other link goes straight to the holder's startPlayback.
 */
package app.player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elsator.ui.player.activities.EmbedActivity;
import app.util2.AppConstants;
import model2.Episode;
import model2.StreamSource;
import resolver.LinkResolver;
import settings.AppSettings2;

public final class ServerPickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode item;
    /**
     * The episode row's adapter position, which is separate from the dialog's server index i.
     */
    public final int position;

    public ServerPickListener(int i, Context context, EpisodeAdapter.EpisodeViewHolder episodeViewHolder, Episode episode) {
        this.holder = episodeViewHolder;
        this.item = episode;
        this.context = context;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        EpisodeAdapter.EpisodeViewHolder episodeViewHolder = this.holder;
        EpisodeAdapter episodeAdapter = episodeViewHolder.adapter;
        Episode episode = this.item;
        // The embed flag is tested before the supported-hosts flag, so a server with both set
        // always opens EmbedActivity.
        if (((StreamSource) episode.getVideos().get(i)).getEmbed() == 1) {
            String link = ((StreamSource) episode.getVideos().get(i)).getLink();
            Context context = episodeAdapter.context;
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link);
            context.startActivity(intent);
        } else if (((StreamSource) episode.getVideos().get(i)).getSupportedHosts() == 1) {
            // The resolver is built with this listener's context, while the embed intent above
            // uses the adapter's context.
            LinkResolver linkResolver = new LinkResolver(this.context);
            AppSettings2 appSettings2 = episodeAdapter.preferences;
            // The static token is only replaced when settings give a non-empty one; otherwise the
            // previous value stays.
            if (appSettings2.getSettings().getResolverToken() != null && !appSettings2.getSettings().getResolverToken().isEmpty()) {
                LinkResolver.token = appSettings2.getSettings().getResolverToken();
            }
            // The api key is always overwritten, here with the settings' Hxfile key.
            // MultiActionClickListener sets the same static field from AppConstants, so the last
            // caller's value is the one in effect.
            LinkResolver.apiKey = appSettings2.getSettings().getHxfileApiKey();
            linkResolver.callback = new QualityPickCallback(episodeViewHolder, this.context, episode, this.position, i);
            linkResolver.resolve(((StreamSource) episode.getVideos().get(i)).getLink());
        } else {
            episodeViewHolder.startPlayback(this.position, ((StreamSource) episode.getVideos().get(i)).getLink(), episode, (StreamSource) episode.getVideos().get(i));
        }
    }
}
