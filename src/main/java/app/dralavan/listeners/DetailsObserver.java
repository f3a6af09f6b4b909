/*
 * Reacts to LiveData changes for one of two screens, chosen by the kind passed in: kind 0 treats
 * the target as the anime details activity and the value as its MediaTitle, and any other kind
 * treats the target as the home fragment and the value as account-deletion data. For kind 0 it
 * fills the detail views and starts the series-details, credits, comments and favorite requests,
 * whose results come back through LiveData or Rx observers. It also loads ads for users who are
 * not premium and wires the screen's click and scroll listeners. For other kinds, a non-null value
 * ends the session by sending the user to the splash screen.
 */
package app.dralavan.listeners;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import account.DeleteAccountData;

import actions.ActivityActionListener;

import adapters.ObserverAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.callbacks.ActionClickListener2;
import callbacks.SeriesObserver;

import app.catalog.ItemManager;
import app.catalog.SearchRepository;

import app.ui.listeners.DetailsClickListener;
import app.ui.listeners.MediaActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.animes.CommentsObserver;
import com.elsator.ui.downloadmanager.ui.settings.FavoriteResultObserver;
import com.elsator.ui.search.CreditsResultObserver;
import com.elsator.ui.splash.SplashActivity;
import com.elsator.ui.streaming.LiveDataSetter;
import com.elsator.ui.streaming.ViewModelErrorHandler;
import com.elsator.ui.viewmodels.AnimeViewModel;
import com.elsator.ui.viewmodels.LoginViewModel;

import androidx.paging.PagedList;

import app.model.credits.CreditsResponse;

import app.databinding.ItemAnimeDetailBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import errors.ErrorLogger;

import app.ui.handlers2.ClickActionDispatcher2;
import app.ui.handlers2.PlayClickListener;

import app.ui.home.HomeFragment;

import com.bumptech.glide.request.RequestOptions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import links.Link;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import media.AnimeItem;
import media.MediaTitle;

import nativeads.NativeAdLoadedListener;



import app.model.credits.CastMember;
import genres.Genre;

import api.model.FavoriteState;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Scheduler;

import seasons.EpisodeGroup;

import responses.SerieResponse;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import app.util2.AppUtils;

public final class DetailsObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 is the details screen, and any other value is the home
     * screen.
     */
    public final int kind;
    /**
     * Cast in onChanged to AnimeDetailsActivity or HomeFragment according to kind, so a target
     * that does not match its kind throws ClassCastException.
     */
    public final Object target;

    public DetailsObserver(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                final AnimeDetailsActivity activity = (AnimeDetailsActivity) obj2;
                MediaTitle data = (MediaTitle) obj;

                int i2 = AnimeDetailsActivity.DEFAULT_VALUE;
                // The media id is passed as both of the first two AnimeItem arguments.
                activity.mediaInfo = new AnimeItem(data.getId(), data.getId(), data.getPosterPath(), data.getName());
                final String posterPath = data.getPosterPath();

                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity.getApplicationContext()).asBitmap().load(posterPath).centerCrop()).placeholder(R.color.fragment_content_detail_overlay_end)).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(BitmapTransitionOptions.withCrossFade()).into(activity.binding.thumbnailImage);
                // Only the value 1 turns blur on. The thumbnail then gets a second request for the
                // same poster with a blur of radius 5 and sampling 2, and because Glide replaces
                // an earlier request on the same view, the thumbnail ends up blurred. The badge
                // image gets the plain cropped poster.
                if (activity.settings.getSettings().getEnableBlur() == 1) {
                    final RequestBuilder<Drawable> image = Glide.with(activity).load(posterPath);
                    final BlurTransformation transform = new BlurTransformation(5, 2);
                    image.apply(new RequestOptions().transform(transform)).into(activity.binding.thumbnailImage);

                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity.getApplicationContext()).asBitmap().load(posterPath).centerCrop()).placeholder(R.color.fragment_content_detail_overlay_end)).diskCacheStrategy(DiskCacheStrategy.ALL)).transition(BitmapTransitionOptions.withCrossFade()).into(activity.binding.imageBadge);
                }
                String title = data.getName();
                activity.binding.dislikeText.setText(title);

                // The "Seasons:" count is taken after "Specials" entries are removed, so it matches
                // the entries in the spinner.
                if (data.getSeasons() != null && !data.getSeasons().isEmpty()) {
                    final Iterator<EpisodeGroup> iterator = data.getSeasons().iterator();
                    while (iterator.hasNext()) {
                        // Iterator.remove lets the list change while it is walked, where
                        // list.remove inside a for-each loop would throw
                        // ConcurrentModificationException. The removal changes the list held by
                        // data, so later callers of getSeasons no longer see Specials.
                        if (iterator.next().getName().equals("Specials")) {
                            iterator.remove();
                        }
                    }
                    activity.binding.directorText.setText("Seasons: " + data.getSeasons().size());
                    activity.binding.seasonSpinner.setItem(data.getSeasons());
                    activity.binding.seasonSpinner.setSelection(0);

                    // Attached after the selection is set to the first season.
                    activity.binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(activity, data));
                }
                final String homepage = data.getFirstAirDate();
                final TextView timeTV = activity.binding.castText;
                androidx.lifecycle.MutableLiveData<String> statusData = AppUtils.statusData;
                // Only the year is shown: "2019-04-01" parses and formats as "2019". An unparsable
                // date is logged and leaves the text as it was, while a null or blank date clears
                // it.
                if (homepage != null && !homepage.trim().isEmpty()) {
                    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
                    DateFormat targetFormat = new SimpleDateFormat("yyyy");
                    try {
                        timeTV.setText(targetFormat.format(originalFormat.parse(homepage)));
                    } catch (ParseException e) {
                        Object[] arg = {Arrays.toString(e.getStackTrace())};
                        Timber.d("%s", arg);
                    }
                } else {
                    timeTV.setText("");
                }
                String str = data.getOverview();
                activity.binding.likeText.setText(str);
                float score = data.getVoteAverage();
                activity.binding.extraTextThree.setText(String.valueOf(score));
                // The vote average is halved for the rating bar, so 8.4 shows 4.2 stars, while
                // extraTextThree shows the raw 8.4.
                activity.binding.ratingBar.setRating(score / 2.0f);
                final List<Genre> actor = data.getGenres();
                // Each genre overwrites both the text and accountId, so the last genre's name is
                // what remains. An empty list leaves both unchanged.
                for (Genre members : actor) {
                    activity.binding.durationText.setText(members.getName());
                    activity.accountId = members.getName();
                }
                final List<Link> onlineLinks = data.getCertifications();
                // Only the first certification link is used. Its label and name are joined with no
                // separator, and a click on the text passes that link to PlayClickListener with
                // kind 2. With no links, the year label, right layout and link text are hidden.
                if (onlineLinks != null && !onlineLinks.isEmpty()) {
                    StringBuilder online = new StringBuilder();
                    final Link online2 = onlineLinks.get(0);
                    online.append(online2.getLabel()).append(online2.getName());
                    final TextView online3 = activity.binding.extraTextTwo;
                    online3.setText(online);
                    activity.binding.extraTextTwo.setVisibility(View.VISIBLE);
                    activity.binding.yearText.setVisibility(View.VISIBLE);
                    activity.binding.extraTextTwo.setOnClickListener(new PlayClickListener(2, activity, online2));
                } else {
                    activity.binding.yearText.setVisibility(View.GONE);
                    activity.binding.rightLayout.setVisibility(View.GONE);
                    activity.binding.extraTextTwo.setVisibility(View.GONE);
                }

                activity.binding.posterImage.setOnClickListener(new ActivityActionListener(activity, 5));
                final String stringA = data.getViews();
                // A null or non-numeric views value leaves the count empty; id is parsed with
                // Integer.parseInt and throws if it is not numeric.
                try {
                    activity.binding.extraTextFour.setText(activity.getString(R.string.views) + AppUtils.formatCount(Integer.valueOf(Integer.parseInt(stringA))));
                } catch (NumberFormatException e) {
                    activity.binding.extraTextFour.setText("");
                }
                int val = Integer.parseInt(data.getId());
                AnimeViewModel viewModel = activity.animeViewModel;
                final CompositeDisposable snapshot = viewModel.disposables;
                ItemManager repository = viewModel.itemManager;
                String apiKey = viewModel.settingsManager.getSettings().apiKey;
                // The details request uses the view model's own repository and API key. It runs on
                // the io scheduler, the response is set on serieDetails on the main thread, and
                // errors go to ErrorLogger.
                Observable<SerieResponse> observable2 = repository.api.getSerieDetails(val, apiKey);
                Scheduler io2 = Schedulers.io();
                Observable subscribeOn = observable2.subscribeOn(io2);
                Observable observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
                final androidx.lifecycle.MutableLiveData<SerieResponse> downloadDetailsData = viewModel.serieDetails;
                io.reactivex.rxjava3.functions.Consumer<SerieResponse> observer = downloadDetailsData::setValue;
                ErrorLogger log = new ErrorLogger(viewModel);
                io.reactivex.rxjava3.disposables.Disposable linker = observeOn.subscribe(observer, log);

                // Adding the subscription to the view model's CompositeDisposable lets it be
                // disposed along with the view model's other subscriptions.
                snapshot.add(linker);

                // Observing after subscribing loses nothing: the response is posted to the main
                // thread and so arrives only after this method returns, and LiveData also hands a
                // newly active observer its latest value.
                activity.animeViewModel.serieDetails.observe(activity, new SeriesObserver(activity, 2));
                // With the IMDB cast option, credits are fetched from TMDB by the numeric TMDB id
                // and delivered into the credits LiveData, and a null TMDB id loads no cast at
                // all. Any other option adds the cast list carried in data straight to the
                // adapter.
                if (activity.settings.getSettings().getDefaultCastOption().equals("IMDB")) {
                    if (data.getTmdbId() != null) {
                        AnimeViewModel mediaViewModel = activity.animeViewModel;
                        final int intV = Integer.parseInt(data.getTmdbId());
                        final CompositeDisposable subscriptions = mediaViewModel.disposables;
                        SearchRepository searchRepository = mediaViewModel.searchRepository;
                        Observable<CreditsResponse> observable = searchRepository.tmdbApi.getTvCredits(intV, searchRepository.settingsManager.getSettings().getTmdbApiKey());
                        Observable backgroundObservable = observable.subscribeOn(io2);
                        Observable<CreditsResponse> mainObservable = backgroundObservable.observeOn(AndroidSchedulers.mainThread());
                        androidx.lifecycle.MutableLiveData<CreditsResponse> mutableLiveData = mediaViewModel.credits;
                        ObserverAdapter adapter = new ObserverAdapter(mutableLiveData);
                        log = new ErrorLogger(mediaViewModel);
                        io.reactivex.rxjava3.disposables.Disposable consumerObserver = mainObservable.subscribe(adapter, log);

                        subscriptions.add(consumerObserver);

                        activity.animeViewModel.credits.observe(activity, new CreditsResultObserver(activity, 1));
                    }
                } else {
                    activity.adapter.addCasts(data.getCasterslist());
                }
                float newRating = data.getVoteAverage();
                activity.binding.extraTextOne.setText(String.valueOf(newRating));

                final int premium = data.getPremium();
                // Only a premium value of 1 shows the ratingText view.
                activity.binding.ratingText.setVisibility(premium == 1 ? View.VISIBLE : View.GONE);
                activity.binding.downloadLayout.setOnClickListener(new AnimeReviewClickListener(activity, data));
                activity.binding.fabPlay.setOnClickListener(new ClickActionDispatcher2(2, activity, data));
                // Only the value 1 enables comments; otherwise the action layout is hidden and
                // nothing is fetched.
                if (activity.settings.getSettings().getEnableComments() == 1) {
                    ItemManager repository2 = activity.apiService;
                    final int sId = Integer.parseInt(data.getId());
                    final String sToken = activity.settings.getSettings().apiKey;
                    // Comments use the background scheduler; CommentsObserver adds them to the screen's disposable bag.
                    Observable ioObservable = repository2.repository.getAnimeDetailComments(sId, sToken).subscribeOn(Schedulers.computation());
                    Observable mainThreadObservable = ioObservable.observeOn(AndroidSchedulers.mainThread());
                    CommentsObserver commentsObserver = new CommentsObserver(activity);
                    mainThreadObservable.subscribe(commentsObserver);
                } else {
                    activity.binding.actionLayout.setVisibility(View.GONE);
                }
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity.
                if (!activity.isLoading) {
                    activity.finishAffinity();
                }
                // Ads load only when adLoader.premium() is not 1: an interstitial, a banner bound
                // to this binding, and a native ad when native ads are enabled with the value 1.
                // Premium users instead get the three ad containers hidden.
                if (activity.adLoader.premium() != 1) {
                    AppUtils.loadInterstitial(activity.settings, activity);
                    ItemAnimeDetailBinding binding = activity.binding;
                    AppUtils.loadBanner(activity.settings, activity, null, null, binding, null, null);
                    if (activity.settings.getSettings().getNativeAdsEnabled() == 1) {
                        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.settings.getSettings().getNativeAdUnitId());
                        // A loaded native ad goes to NativeAdLoadedListener and load events go to
                        // DetailsAdListener. Default VideoOptions are passed explicitly through
                        // NativeAdOptions.
                        builder.forNativeAd(new NativeAdLoadedListener(activity));
                        VideoOptions options = new VideoOptions.Builder().build();
                        NativeAdOptions config = new NativeAdOptions.Builder().setVideoOptions(options).build();
                        builder.withNativeAdOptions(config);
                        AdListener listener = new DetailsAdListener();
                        builder.withAdListener(listener).build().loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    activity.binding.infoLayout.setVisibility(View.GONE);
                    activity.binding.frameLayoutTop.setVisibility(View.GONE);
                    activity.binding.bannerFrame.setVisibility(View.GONE);
                }
                final MediaTitle infoTv = data;
                activity.binding.watchlistLayout.setOnClickListener(new ActionClickListener(activity, infoTv, 0));
                // The server is asked only when online favorites are set to 1 and the stored token
                // has an access token; the answer lands in favoriteState, which
                // FavoriteResultObserver observes. Otherwise the local favorites table decides the
                // icon at once.
                if (activity.settings.getSettings().getFavoriteOnline() == 1 && activity.progressTracker.getToken().getAccessToken() != null) {
                    LoginViewModel loginViewModel = activity.loginViewModel;
                    String showId = infoTv.getId();
                    CompositeDisposable disposables = loginViewModel.disposables;
                    Observable favoriteObservable = loginViewModel.favoritesRepository.authApi.checkFavorite(showId);
                    Observable backgroundFavoritesObservable = favoriteObservable.subscribeOn(io2);
                    Observable mainThreadFavoritesObservable = backgroundFavoritesObservable.observeOn(AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<FavoriteState> mutableFavData = loginViewModel.favoriteState;
                    LiveDataSetter adapterB = new LiveDataSetter(mutableFavData, 1);
                    ViewModelErrorHandler onErrorA = new ViewModelErrorHandler(loginViewModel, 3);
                    io.reactivex.rxjava3.disposables.Disposable consumerObserver2 = mainThreadFavoritesObservable.subscribe(adapterB, onErrorA);

                    disposables.add(consumerObserver2);
                    activity.loginViewModel.favoriteState.observe(activity, new FavoriteResultObserver(activity, 1));
                } else {
                    ItemManager repository2 = activity.apiService;
                    int mid = Integer.parseInt(data.getId());
                    // isFavorite is called directly on this thread and picks either the
                    // in-favorite icon or the add icon.
                    if (repository2.favoritesDao.isFavorite(mid)) {
                        activity.binding.playIcon.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        activity.binding.playIcon.setImageResource(R.drawable.add_from_queue);
                    }
                }
                ItemManager repository3 = activity.apiService;
                int animeId = Integer.parseInt(data.getId());
                // Looks up the stored item with this numeric id under the type "anime" and
                // observes it with MovieDetailsObserver.
                repository3.mediaDao.findItem(animeId, "anime").observe(activity, new MovieDetailsObserver(activity, data));
                // ScrollColorListener runs on every scroll change of the container.
                activity.binding.scrollContainer.getViewTreeObserver().addOnScrollChangedListener(new ScrollColorListener(activity, data));
                ItemAnimeDetailBinding binding2 = activity.binding;
                AppUtils.setupToolbar(activity, binding2.toolbar, binding2.appBar);
                final int type = 2;
                activity.binding.reviewLayout.setOnClickListener(new ActionClickListener2(type, activity, infoTv));
                activity.binding.leftLayout.setOnClickListener(new MediaActionClickListener(type, activity, infoTv));
                activity.binding.footerLayout.setOnClickListener(new DetailsClickListener(activity, infoTv, 3));
                break;
            default:
                // A non-null DeleteAccountData shows the message, opens SplashActivity and
                // finishes the host activity, so back does not return here; null leaves the home
                // screen untouched.
                Fragment homeFragment = (HomeFragment) this.target;
                DeleteAccountData deleteAccountData = (DeleteAccountData) obj;
                PagedList.Config tag = HomeFragment.adRequestConfig;
                if (deleteAccountData != null) {
                    AppUtils.showMessage(homeFragment.requireActivity(), "You Subscription has ended !");
                    homeFragment.startActivity(new Intent(homeFragment.requireActivity(), SplashActivity.class));
                    homeFragment.requireActivity().finish();
                }
                break;
        }
    }
}
