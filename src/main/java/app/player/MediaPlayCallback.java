/*
 * Decides what a tap on a title leads to once its details arrive from an RxJava stream. onNext
 * checks the first episode of the first season for availability and a link, then starts playback
 * through MovieViewHolder.startPlayback, opens a watch-ads-to-unlock dialog, or shows the premium
 * message. The holder gives access to the adapter's context and both settings objects. An error
 * shows the same not-available toast as a bad status.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.base.DialogDismissClickListener;

import ads.WatchAdClickListener;
import app.ui.handlers2.GoProListener;
import app.util2.DialogUtils;
import media.MediaTitle;
import model2.Episode;
import seasons.EpisodeGroup;
import windows.WindowUtils;

public final class MediaPlayCallback implements io.reactivex.rxjava3.core.Observer {
    public final PlayerMoviesAdapter.MovieViewHolder holder;
    public final MediaTitle media;

    public MediaPlayCallback(PlayerMoviesAdapter.MovieViewHolder movieViewHolder, MediaTitle mediaTitle) {
        this.holder = movieViewHolder;
        this.media = mediaTitle;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        MediaTitle mediaTitle = (MediaTitle) obj;
        final PlayerMoviesAdapter.MovieViewHolder movieViewHolder = this.holder;
        PlayerMoviesAdapter adapter = movieViewHolder.adapter();
        // Only status 1 counts as available. The lookup needs at least one season holding at least
        // one episode, or get(0) throws.
        if (((Episode) ((EpisodeGroup) mediaTitle.getSeasons().get(0)).getEpisodes().get(0)).getStatus() != 1) {
            Toast.makeText(adapter.context, R.string.stream_is_currently_not_available_for_this_media, 0).show();
            return;
        }
        Episode episode = (Episode) ((EpisodeGroup) mediaTitle.getSeasons().get(0)).getEpisodes().get(0);
        // A null link passes this check and goes on to the access rules. Only a non-null empty
        // link shows the link error dialog.
        if (episode.getLink() != null && ((Episode) ((EpisodeGroup) mediaTitle.getSeasons().get(0)).getEpisodes().get(0)).getLink().isEmpty()) {
            DialogUtils.showLinkErrorDialog(movieViewHolder.adapter().context);
            return;
        }
        // A premium title plays at once only when the local premium flag is also 1. The ad manager
        // is refreshed before playback starts.
        boolean playDirectly = mediaTitle.getPremium() == 1 && movieViewHolder.adapter().appSettings.premium() == 1;
        PlayerMoviesAdapter adapter2 = movieViewHolder.adapter();
        if (playDirectly) {
            adapter2.adManager.refresh();
            PlayerMoviesAdapter.MovieViewHolder.startPlayback(movieViewHolder, mediaTitle);
            return;
        }
        PlayerMoviesAdapter adapter3 = movieViewHolder.adapter();
        final Context context = adapter3.context;
        // The unlock dialog needs all three at once: the remote watch-ads setting at 1, the bound
        // title (this.media, not the streamed one) not premium, and the local premium flag at 0.
        if (adapter3.appSettings2.getSettings().getWatchAdsToUnlock() == 1 && this.media.getPremium() != 1 && adapter3.appSettings.premium() == 0) {
            final Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.watch_to_unlock); dialog.setCancelable(false);
            WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(dialog, params);
            params.width = -2;
            params.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdClickListener(movieViewHolder, mediaTitle, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProListener(1, movieViewHolder, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (movieViewHolder.adapter().appSettings2.getSettings().getWatchAdsToUnlock() == 0 && mediaTitle.getPremium() == 0) {
            PlayerMoviesAdapter.MovieViewHolder.startPlayback(movieViewHolder, mediaTitle);
        } else if (movieViewHolder.adapter().appSettings.premium() == 1 && mediaTitle.getPremium() == 0) {
            PlayerMoviesAdapter.MovieViewHolder.startPlayback(movieViewHolder, mediaTitle);
        } else {
            // Every other case lands here. For example, a premium title (premium 1) for a user
            // whose flag is 0 fails all three checks above and shows the premium message from
            // remote settings.
            DialogUtils.showPremiumDialog(movieViewHolder.adapter().context, movieViewHolder.adapter().appSettings2.getSettings().getPremiumMessage());
        }
    }

    @Override
    public final void onError(Throwable th) {
        Toast.makeText(this.holder.adapter().context, R.string.stream_is_currently_not_available_for_this_media, 0).show();
    }
}
