/*
 * Reacts to LiveData changes for four screens. It picks the behaviour by kind and casts target and
 * the new value to the types that kind expects. Kind 0 mirrors a movie's favourite state into the
 * details activity. Kind 1 fills the streaming details screen from a loaded title and starts its
 * comment, ad and favourite loading. Kind 2 pushes a paged list into an adapter. Any other kind
 * stores the home fragment's favourites and sets the toolbar count badge. A value whose type does
 * not match its kind fails with a ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.streaming.StreamingetailsActivity;
import com.elsator.ui.viewmodels.LoginViewModel;
import com.elsator.ui.viewmodels.StreamingDetailViewModel;

import java.util.List;

/**
 * LiveData observer whose behaviour is selected by {@code kind}; {@code target} is the screen it updates.
 */
public final class ObserverDispatcher implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object item) {
        switch (kind) {
            case 0:
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                api.model.FavoriteState fav = (api.model.FavoriteState) item;
                // Only status 1 counts as favourite; any other value shows the add icon.
                if (fav.getStatus() == 1) {
                    activity.isMovieFavorite = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.isMovieFavorite = false;
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                }
                // The My list button (EpisodeSelectListener kind 0) reads the state as isActive.
                activity.isActive = activity.isMovieFavorite;
                break;
            case 1:
                StreamingetailsActivity sd = (StreamingetailsActivity) target;
                media.MediaTitle mt = (media.MediaTitle) item;
                // The title id fills both of the first two MediaPreview slots, and the last slot
                // is an empty string.
                sd.detailsModel = new media.MediaPreview(mt.getId(), mt.getId(), mt.getPosterPath(), mt.getName(), mt.getBackdropPath(), "");

                // Glide loads the poster off the main thread, crops it to the view, and shows a
                // placeholder colour meanwhile. It caches both the source and the transformed
                // image on disk.
                com.bumptech.glide.Glide.with(sd.getApplicationContext())
                        .asBitmap()
                        .load(mt.getPosterPath())
                        .centerCrop()
                        .placeholder(R.color.fragment_content_detail_overlay_end)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                        .into(sd.binding.posterImage);

                String title = mt.getName();
                sd.binding.titleText.setText(title);

                String overview = mt.getOverview();
                sd.binding.overviewText.setText(overview);
                // Each genre overwrites the text and currentGenre, so the last genre in the list
                // is the one shown; an empty list leaves both unchanged.
                for (genres.Genre genre : mt.getGenres()) {
                    sd.binding.genreText.setText(genre.getName());
                    sd.currentGenre = genre.getName();
                }
                // When isAppVerified is false, finishAffinity closes this activity and those below
                // it in the task, but the rest of this case still runs.
                if (!sd.isAppVerified)
                    sd.finishAffinity();
                sd.binding.backButton.setOnClickListener(new app.ui.handlers.ActionClickListener2(sd, 1));
                // The title id must parse as an integer for the comments request and the local
                // favourite lookup.
                int serieId = Integer.parseInt(mt.getId());
                StreamingDetailViewModel viewModel = sd.viewModel;
                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = viewModel.compositeDisposable;
                app.catalog.ItemManager viewModelRepository = viewModel.mediaRepository;
                String token = viewModel.settingsManager.getSettings().apiToken;
                // The comments request runs on the io scheduler and delivers on the main thread
                // into commentsLiveData; its subscription is kept in the view model's
                // CompositeDisposable.
                io.reactivex.rxjava3.core.Observable<responses.SerieResponse> commentsRequest = viewModelRepository.api.getStreamingComments(serieId, token);
                io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
                io.reactivex.rxjava3.core.Observable scheduledRequest = (commentsRequest.subscribeOn(scheduler)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                androidx.lifecycle.MutableLiveData<responses.SerieResponse> comments = viewModel.commentsLiveData;
                io.reactivex.rxjava3.functions.Consumer<responses.SerieResponse> valueCallback = comments::setValue;
                errors.ViewModelErrorHandler errorCallback = new errors.ViewModelErrorHandler(viewModel, 4);
                io.reactivex.rxjava3.disposables.Disposable commentsObserver = scheduledRequest.subscribe(valueCallback, errorCallback);

                disposables.add(commentsObserver);
                // With the activity as owner, ActivityObserver receives the comments only while
                // the screen is active and is removed when it is destroyed.
                sd.viewModel.commentsLiveData.observe(sd, new app.ui.handlers.ActivityObserver(sd, 1));
                String views = mt.getViews();
                // views must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                int viewCount = Integer.parseInt(views);
                String viewsFormatted = app.util2.AppUtils.formatCount(viewCount);
                sd.binding.viewsText.setText(sd.getString(R.string.views) + viewsFormatted);
                if (!sd.isAppVerified)
                    sd.finishAffinity();
                sd.binding.shareButton.setOnClickListener(new ClickDispatcher(1, sd, mt));
                // When premium() is not 1, ads are initialised and banners loaded; a value of 1
                // hides both ad containers instead.
                if (sd.consentStatus.premium() != 1) {
                    app.util2.AppUtils.initAds(sd.settingsManager, sd);
                    app.util2.AppUtils.loadBanners(sd.settingsManager, sd, null, null, null, sd.binding, null);
                } else {
                    sd.binding.adLayout.setVisibility(View.GONE);
                    sd.binding.bannerLayout.setVisibility(View.GONE);
                }
                // The badge shows only for titles whose premium value is 1.
                if (mt.getPremium() == 1) {
                    sd.binding.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    sd.binding.premiumBadge.setVisibility(View.GONE);
                }
                sd.binding.playButton.setOnClickListener(new com.elsator.ui.streaming.StreamingClickDispatcher(0, sd, mt));
                sd.binding.secondaryButton.setOnClickListener(new com.elsator.ui.streaming.StreamingSecondaryClickListener(sd,
                        mt));
                // The online favourite check runs only when the setting equals 1 and the user info
                // has an id. Otherwise the icon comes from the local repository's hasStream
                // lookup.
                if (sd.settingsManager.getSettings().getFavoriteOnline() == 1 && sd.authManager.getUserInfo().getId() != null) {
                    LoginViewModel loginViewModel = sd.loginViewModel;
                    String streamingId = mt.getId();
                    io.reactivex.rxjava3.disposables.CompositeDisposable loginDisposables = loginViewModel.compositeDisposable;
                    // This reuses the io scheduler from the comments request and delivers the
                    // result on the main thread to favoriteStateLiveData through
                    // StreamingDataCallback.
                    io.reactivex.rxjava3.core.Observable favoriteRequest = loginViewModel.authRepository.api.checkStreamingFavorite(streamingId)
                            .subscribeOn(scheduler).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<api.model.FavoriteState> favoriteState = loginViewModel.favoriteStateLiveData;
                    com.elsator.ui.streaming.StreamingDataCallback dataCallback =
                            new com.elsator.ui.streaming.StreamingDataCallback(favoriteState, 1);
                    com.elsator.ui.streaming.StreamingErrorCallback failureCallback =
                            new com.elsator.ui.streaming.StreamingErrorCallback(loginViewModel, 3);
                    io.reactivex.rxjava3.disposables.Disposable favoriteObserver = favoriteRequest.subscribe(dataCallback, failureCallback);

                    loginDisposables.add(favoriteObserver);
                    // ResultCallbackDispatcher then receives the favourite state while the screen
                    // is active.
                    sd.loginViewModel.favoriteStateLiveData.observe(sd, new app.ui.handlers.ResultCallbackDispatcher(sd, 2));
                } else {
                    app.catalog.ItemManager repo = sd.mediaRepository;
                    int movieId = Integer.parseInt(mt.getId());
                    if (repo.query.hasStream(movieId)) {
                        sd.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        sd.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    }
                }
                sd.binding.favoriteLayout.setOnClickListener(new com.elsator.ui.streaming.StreamingFavoriteClickListener(sd, mt));
                // The loading view is hidden and the content shown only after all bindings and
                // listeners are in place.
                sd.binding.loadingView.setVisibility(View.GONE);
                sd.binding.contentLayout.setVisibility(View.VISIBLE);
                sd.binding.favoriteLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                androidx.paging.PagedListAdapter adapter = (adapters.PagedMediaAdapter) target;
                // A null list is skipped rather than passed to submitList.
                if (item != null) {
                    adapter.submitList((androidx.paging.PagedList) item);
                }
                break;
            default:
                app.ui.home.HomeFragment fragment = (app.ui.home.HomeFragment) target;
                List favs = (List) item;
                // The list is stored on the fragment's header state before the badge is updated.
                fragment.navHeaderState.items = favs;
                int favoritesCount = favs.size();
                // A count of 0 hides the badge; a count of 3 shows it with the text "3".
                if (favoritesCount > 0) {
                    fragment.binding.getToolbar().countBadge.setVisibility(View.VISIBLE);
                    String badgeText = String.valueOf(favoritesCount);
                    fragment.binding.getToolbar().countBadge.setText(badgeText);
                } else {
                    fragment.binding.getToolbar().countBadge.setVisibility(View.GONE);
                }
                break;
        }
    }
}
