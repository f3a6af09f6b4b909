package choices;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elsator.ui.player.activities.EmbedActivity;

import app.home.RefreshDispatcher;
import app.home.SourceResolveObserver;
import model2.Episode;
import model2.MediaItem;
import model2.StreamSource;
import responses.SerieResponse;

/**
 * The server pick of a resolved episode (app.home.SourceResolveObserver, quality selection 1): the
 * picked video of the response's first episode plays, an embed page in EmbedActivity, any other
 * link through the row's cast menu host.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final SourceResolveObserver observer;
    public final MediaItem source;
    public final SerieResponse response;
    public final int kind;

    public ChoiceClickListener(SourceResolveObserver observer, MediaItem source, SerieResponse response, int kind) {
        this.observer = observer;
        this.source = source;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The rows of the dialog are the first episode's videos, in order.
        StreamSource video = response.getEpisodes().get(0).getVideos().get(which);
        if (video.getEmbed() == 1) {
            Context context = observer.host.dispatcher.context;
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", video.getLink());
            context.startActivity(intent);
        } else {
            RefreshDispatcher.CastMenuHost.playLink(observer.host, source, video.getLink());
        }
    }
}
