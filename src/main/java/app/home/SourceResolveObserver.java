/*
 * Decides how to play a MediaItem once its series details arrive. Only the first episode's video
 * list is checked. If that list is null or empty, or the stream errors, an unavailable dialog is
 * shown. With quality selection set to 1, the server names of that episode's videos go into a
 * dialog handled by ChoiceClickListener. Otherwise an embed value of "1" opens the embed screen,
 * and the source type picks between playSource and playLink.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.player.activities.EmbedActivity;

import app.util2.DialogUtils;
import choices.ChoiceClickListener;
import model2.Episode;
import model2.MediaItem;
import model2.StreamSource;
import responses.SerieResponse;

public final class SourceResolveObserver implements io.reactivex.rxjava3.core.Observer {

    public final RefreshDispatcher.CastMenuHost host;
    public final MediaItem source;

    public final String link;

    public SourceResolveObserver(RefreshDispatcher.CastMenuHost host, MediaItem source, String link) {
        this.host = host;
        this.source = source;
        this.link = link;
    }

    @Override
    public final void onNext(Object o) {
        SerieResponse response = (SerieResponse) o;

        RefreshDispatcher dispatcher = host.dispatcher;

        // getEpisodes() must hold at least one episode; an empty list throws here instead of
        // showing the unavailable dialog.
        if (((Episode) response.getEpisodes().get(0)).getVideos() == null || ((Episode) response.getEpisodes().get(0)).getVideos().isEmpty()) {
            DialogUtils.showUnavailable(dispatcher.context);
            return;
        }
        Context context = dispatcher.context;

        int qualitySelection = dispatcher.preferences.getSettings().getQualitySelection();
        MediaItem source = this.source;
        // Any other quality selection value skips the server list and plays directly.
        if (qualitySelection == 1) {

            String[] strArr = new String[((Episode) response.getEpisodes().get(0)).getVideos().size()];
            for (int i = 0; i < ((Episode) response.getEpisodes().get(0)).getVideos().size(); i++) {

                // Each row's text is that video's server name; a null name appears as "null".
                strArr[i] = String.valueOf(((StreamSource) ((Episode) response.getEpisodes().get(0)).getVideos().get(i)).getServer());
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);

            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            ChoiceClickListener listener = new ChoiceClickListener(this, source, response, 1);
            builder.setItems(strArr, listener);
            builder.show();
            return;
        }

        if (source.getEmbed().equals("1")) {
            Intent intent = new Intent(context, EmbedActivity.class);
            // The embed screen receives the link given to this observer, not source.getLink().
            intent.putExtra("link", this.link);
            context.startActivity(intent);
            return;
        }

        // A source type of 1 plays through playSource; every other type uses the item's own link.
        if (source.getSourceType() == 1) {
            RefreshDispatcher.CastMenuHost.playSource(host, source);
        } else {
            RefreshDispatcher.CastMenuHost.playLink(host, source, source.getLink());
        }


    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        DialogUtils.showUnavailable(host.dispatcher.context);
    }
}
