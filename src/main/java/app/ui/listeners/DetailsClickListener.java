/*
 * Handles clicks on detail screens, choosing one of four actions from the type passed at
 * construction and casting context and payload to match. Type 0 opens a report dialog for a movie,
 * and 1 applies the premium and ad-unlock rules before playing an episode. Type 2 opens settings
 * and closes a dialog. Any other value toggles an anime as a favorite, remotely for a signed-in
 * user or in a local watchlist. Favorite state lives in the anime activity's isStarted flag and
 * its watchlist store, not in this listener.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.callbacks.GoProClickListener;
import app.ui.handlers2.AdDialogClickListener;
import app.ui.handlers2.DismissDialogClickListener;
import app.util2.AppUtils;
import app.util2.DialogUtils;


import app.catalog.ConfigHolder;
import app.catalog.ItemManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import timber.log.Timber;
import watchlist.AddToWatchlistAction;
import windows.WindowUtils;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.RemoveFromWatchlistObserver;
import com.elsator.ui.animes.WatchlistToggleObserver;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.viewmodels.AnimeViewModel;

import media.AnimeItem;
import media.MediaTitle;
import model2.MediaItem;

public final class DetailsClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Context context;
    public final Object payload;

    /**
     * Unlike the other multi-action listeners here, context comes first and type last.
     */
    public DetailsClickListener(Context context, Object payload, int type) {
        this.type = type;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Context context = this.context;
                MediaTitle mediaTitle = (MediaTitle) this.payload;
                int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) context;
                String title = mediaTitle.getTitle();
                String posterPath = mediaTitle.getPosterPath();
                // The report dialog has no title bar (feature 1) and cannot be cancelled by back
                // or an outside touch, so only its buttons close it.
                final Dialog dialog = new Dialog(movieDetailsActivity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);
                // A transparent ColorDrawable replaces the default dialog background, so only the
                // layout's own drawing shows.
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(dialog, params);
                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // window from the bottom.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                EditText etPost = (EditText) dialog.findViewById(R.id.et_post);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.movietitle);
                ImageView ivPoster = (ImageView) dialog.findViewById(R.id.image_movie_poster);
                tvTitle.setText(title);
                AppUtils.loadPoster(movieDetailsActivity, ivPoster, posterPath);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog,0));
                // The report button's listener receives the text field, the title and the dialog,
                // all set up here.
                dialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionClickListener(movieDetailsActivity, etPost, title, dialog,0));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new AnimeDismissClickListener(dialog,0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            case 1:
                Context context2 = this.context;
                MediaItem mediaItem = (MediaItem)this.payload;
                final EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity)context2;
                final int episodeDefaultValue = EpisodeDetailsActivity.DEFAULT_VALUE;
                // A null or empty link shows the no-stream dialog before any premium check.
                if (mediaItem.getLink() != null && !mediaItem.getLink().isEmpty()) {
                    // The first match wins. A premium episode with a premium user prepares ads and
                    // plays. A non-premium episode for a free user opens the watch-to-unlock
                    // dialog when ads unlock is on. With ads unlock off a non-premium episode
                    // plays, and a premium user always plays a non-premium one. Anything else,
                    // such as a premium episode for a free user, shows the premium message.
                    if (mediaItem.getPremium() == 1 && episodeDetailsActivity.authManager.premium() == 1) {
                        episodeDetailsActivity.adManager.prepare();
                        episodeDetailsActivity.playEpisode(mediaItem);
                    }
                    else if (episodeDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && mediaItem.getPremium() != 1 && episodeDetailsActivity.authManager.premium() == 0) {
                        // The unlock dialog offers three buttons: watch an ad for this episode, go
                        // pro, or close. It cannot be cancelled any other way, and -2
                        // (WRAP_CONTENT) sizes it to its content.
                        final Dialog dialog2 = new Dialog(episodeDetailsActivity);
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(R.layout.watch_to_unlock);
                        dialog2.setCancelable(false);
                        final WindowManager.LayoutParams windowManagerParams = new android.view.WindowManager.LayoutParams(); dialog2.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                        WindowUtils.copyAttributes(dialog2, windowManagerParams);
                        windowManagerParams.width = -2;
                        windowManagerParams.height = -2;
                        dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(episodeDetailsActivity, mediaItem, dialog2, 0));
                        dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(1, episodeDetailsActivity, dialog2));
                        dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog2,0));
                        dialog2.show();
                        dialog2.getWindow().setAttributes(windowManagerParams);
                    }
                    else if (episodeDetailsActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && mediaItem.getPremium() == 0) {
                        episodeDetailsActivity.playEpisode(mediaItem);
                    }
                    else if (episodeDetailsActivity.authManager.premium() == 1 && mediaItem.getPremium() == 0) {
                        episodeDetailsActivity.playEpisode(mediaItem);
                    }
                    else {
                        DialogUtils.showPremiumDialog(episodeDetailsActivity, episodeDetailsActivity.settingsManager.getSettings().getPremiumMessage());
                    }
                }
                else {
                    DialogUtils.showNoStreamDialog(episodeDetailsActivity);
                }
                return;
            case 2:
                Context context3 = this.context;
                Dialog dialog3 = (Dialog)this.payload;
                // The payload must be the Dialog to close once the settings screen has been
                // started.
                context3.startActivity(new Intent( context3, SettingsActivity.class));
                dialog3.dismiss();
                return;
            default:
                Context context4 = this.context;
                MediaTitle mediaTitle4 = (MediaTitle)this.payload;
                AnimeDetailsActivity animeDetailsActivity = ( AnimeDetailsActivity)context4;

                // Remote favorites apply only when favoriteOnline is 1 and an access token exists;
                // otherwise the local watchlist is used.
                if (animeDetailsActivity.settingsManager.getSettings().getFavoriteOnline() == 1 && animeDetailsActivity.tokenManager.getToken().getAccessToken() != null) {

                    // isStarted records whether the anime is currently a favorite. The flag and
                    // the button icon flip at once, before the remote call finishes, and the
                    // observers get the result.
                    if (animeDetailsActivity.isStarted) {
                        ConfigHolder local = animeDetailsActivity.repository;
                        String stringid = mediaTitle4.getId();
                        // Remote calls run on the io scheduler and deliver on the main thread.
                        local.remoteRepository.removeAnimeFromFavorites(stringid)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new RemoveFromWatchlistObserver(animeDetailsActivity));
                        animeDetailsActivity.isStarted = false;
                        animeDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        ConfigHolder local2 = animeDetailsActivity.repository;
                        String stringid2 = mediaTitle4.getId();
                        local2.remoteRepository.addAnimeToFavorites(stringid2)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new WatchlistToggleObserver(animeDetailsActivity));
                        animeDetailsActivity.isStarted = true;
                        animeDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The local path works on the activity's mediaInfo rather than the clicked
                    // payload. Its id must parse as an int, or parseInt throws
                    // NumberFormatException.
                    AnimeItem mediaInfo = animeDetailsActivity.mediaInfo;
                    ItemManager pageSource = animeDetailsActivity.apiService;
                    int movieId = Integer.parseInt(mediaInfo.getId());
                    if(pageSource.pageSource.isInWatchlist(movieId)) {
                        String removeMessage = animeDetailsActivity.getString(R.string.remove_watch_list);
                        Timber.Forest logger = Timber.Forest;
                        logger.d(removeMessage, new Object[0]);

                        AnimeViewModel viewModel = animeDetailsActivity.animeViewModel;

                        logger.d("Anime Removed From Watchlist");
                        CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                        // The removal runs in a Completable on the io scheduler, and its
                        // disposable joins the view model's CompositeDisposable, so it is disposed
                        // along with that model's other work.
                        io.reactivex.rxjava3.functions.Action removeAction = () -> viewModel.itemManager.pageSource.removeAnime(mediaInfo);

                        io.reactivex.rxjava3.core.Completable action = io.reactivex.rxjava3.core.Completable.fromAction(removeAction);
                        compositeDisposable.add(action.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());

                        // The icon, the toast and the movieDetailViewModel removal happen at once
                        // and do not wait for the background delete.
                        animeDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(animeDetailsActivity, animeDetailsActivity.getString(R.string.removed_mylist) + mediaInfo.getName(), Toast.LENGTH_SHORT).show();
                        animeDetailsActivity.movieDetailViewModel.remove(mediaInfo);

                    } else {
                        String removeMessage = animeDetailsActivity.getString(R.string.remove_watch_list);
                        Timber.Forest logger = Timber.Forest;
                        logger.d(removeMessage, new Object[0]);

                        AnimeViewModel viewModel = animeDetailsActivity.animeViewModel;

                        logger.d("Anime Added To Watchlist");
                        CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
                        // The add runs the same way as the removal: on io, tracked by the view
                        // model's CompositeDisposable.
                        AddToWatchlistAction addAction = new AddToWatchlistAction(0, viewModel, mediaInfo);
                        compositeDisposable.add(io.reactivex.rxjava3.core.Completable.fromAction(addAction).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
                        animeDetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        // The name is appended straight after the added_mylist text; duration 0 is
                        // Toast.LENGTH_SHORT.
                        Toast.makeText(animeDetailsActivity, animeDetailsActivity.getString(R.string.added_mylist) + mediaInfo.getName(), 0).show();
                    }
                }

                return;

        }
    }
}
