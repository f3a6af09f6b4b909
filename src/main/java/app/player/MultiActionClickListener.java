/*
 * One click listener serves three kinds of list rows, and mode chooses which. Mode 0 plays a
 * source from the subtitle adapter's list. An embed opens EmbedActivity, a supported host goes
 * through LinkResolver and then LinkLoadCallback, and any other link is switched to directly. Mode
 * 1 fetches an episode for the cast handler's row on a background scheduler and delivers it to
 * EpisodeObserver on the main thread. Every other mode opens a full-screen dialog listing the
 * movies for a network, fed by LiveData that follows the adapter's genreId.
 */
package app.player;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.browse.GenreMoviesObserver;
import app.browse.NetworksAdapter;
import app.home.CastSessionHandler;
import app.home.EpisodeObserver;
import app.ui.handlers2.DialogDismissListener2;
import app.util2.AppConstants;
import com.elsator.R;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import dialogs.DialogFactory;
import genres.Genre;
import networks.Network;
import loaders.MoviesSource;
import player.PlayerController;
import api.model.MediaLinkFactory;
import resolver.LinkResolver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.stream2.MediaSource;
import app.model3.StreamInfo;
import windows.WindowUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only 0 and 1 select fixed row kinds, and any other value
     * falls to the network dialog. The holder and item passed in must match that kind, or the
     * casts throw ClassCastException.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public MultiActionClickListener(RecyclerView.ViewHolder viewHolder, Object item, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SubtitleAdapter.SubtitleViewHolder subtitleViewHolder = (SubtitleAdapter.SubtitleViewHolder) this.holder;
                MediaSource mediaSource = (MediaSource) this.item;
                SubtitleAdapter subtitleAdapter = subtitleViewHolder.adapter;
                // The embed flag is tested first. A source with both the embed and supported-hosts
                // flags set opens EmbedActivity and passes its link under the "link" extra.
                if (mediaSource.getEmbed() == 1) {
                    String link = mediaSource.getLink();
                    Intent intent = new Intent(subtitleAdapter.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    subtitleAdapter.context.startActivity(intent);
                    return;
                } else if (mediaSource.getSupportedHosts() == 1) {
                    LinkResolver linkResolver = new LinkResolver(subtitleAdapter.context);
                    // LinkResolver.token is static, so it is only replaced when settings hold a
                    // non-empty token. Otherwise the value from an earlier call stays in place for
                    // this resolution.
                    if (subtitleAdapter.settings.getSettings().getResolverToken() != null && !subtitleAdapter.settings.getSettings().getResolverToken().isEmpty()) {
                        LinkResolver.token = subtitleAdapter.settings.getSettings().getResolverToken();
                    }
                    // The static apiKey is replaced every time, here from AppConstants.
                    LinkResolver.apiKey = AppConstants.resolverApiKey;
                    // The callback is attached before resolve so the results reach
                    // LinkLoadCallback, which continues with the same holder and source.
                    linkResolver.callback = new LinkLoadCallback(subtitleViewHolder, mediaSource);
                    linkResolver.resolve(mediaSource.getLink());
                    return;
                } else {
                    // Plain links skip resolution. The request is built from the source's own link
                    // plus the current controller state, just as LinkLoadCallback does on its
                    // single-quality path.
                    String mediaId = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaId();
                    String seasonId = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getSeasonId();
                    String mediaType = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaType();
                    String episodeNumber = ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getEpisodeNumber();
                    String posterPath = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getPosterPath());
                    subtitleAdapter.lastRequest = MediaLinkFactory.create(mediaId, seasonId, episodeNumber, mediaType, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getMediaName(), mediaSource.getLink(), posterPath, null, null, null, null, null, null, null, null, null, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getPremium(), mediaSource.getHls(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getEpisodeName(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getSeasonName(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).bookmarks.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).seekStep.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getBackdropPath(), null, ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).playbackSpeed.get(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getDrm(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).getDrmUuid(), ((PlayerController) ((EasyPlexMainPlayer) subtitleAdapter.context).getPlayerController()).playWhenReady.get());
                    ((EasyPlexMainPlayer) subtitleAdapter.context).switchSource(subtitleAdapter.lastRequest);
                    subtitleAdapter.player.dismiss();
                    return;
                }
            case 1:
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) this.holder;
                StreamInfo streamInfo = (StreamInfo) this.item;
                // The episode is requested by the item's id and the signed-in user's id on the io
                // scheduler. The result is observed on the main thread, so EpisodeObserver can
                // touch views.
                episodeHolder.handler.mediaRepository.apiService.fetchEpisode(String.valueOf(streamInfo.getId()), episodeHolder.handler.authManager.getUser().id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeObserver(episodeHolder));
                return;
            default:
                NetworksAdapter.CategoryViewHolder networkHolder = (NetworksAdapter.CategoryViewHolder) this.holder;
                Network genre = (Network) this.item;
                NetworksAdapter networksAdapter = networkHolder.adapter;
                // Network rows get a dialog inflated from dialog_movies_by_genres. The network's
                // name becomes the title, and its movies fill rv_movies_genres.
                Dialog dialog = new Dialog(networksAdapter.activity);
                // A transparent ColorDrawable(0) replaces the default window background, leaving
                // only the layout's own drawing visible.
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); DialogFactory.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyWindowAttributes(dialog, params);
                // 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the dialog
                // covers the whole window from the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(genre.getName());
                // Setting genreId to the network's id drives the switchMap below. Each new id
                // value makes MoviesSource supply a fresh LiveData, and the previous one stops
                // feeding the list.
                networksAdapter.genreId.setValue(String.valueOf(genre.getId()));
                androidx.lifecycle.LiveData genreMovies = androidx.lifecycle.Transformations.switchMap(networksAdapter.genreId, new MoviesSource(networksAdapter, 3));
                GenreMoviesObserver genreMoviesObserver = new GenreMoviesObserver(networkHolder, recyclerView);
                genreMovies.observe((BaseActivity) networksAdapter.activity, genreMoviesObserver);
                // The observer is removed when the dialog is dismissed. Otherwise it would stay
                // tied to the activity's lifecycle and keep updating a RecyclerView that is no
                // longer shown.
                dialog.setOnDismissListener(d -> genreMovies.removeObserver(genreMoviesObserver));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
        }
    }
}
