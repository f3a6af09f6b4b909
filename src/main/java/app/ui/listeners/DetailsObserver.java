/*
 * LiveData observer whose work depends on kind, with both the target and the emitted value cast
 * per branch. Kind 0 fills the movie details screen from a loaded title: images, text, rating,
 * certification, cast, comments, favorites, resume, ads and the listeners of every action button.
 * It also starts Rx requests whose results land in view-model LiveData and are tracked by the view
 * model's composite disposable. Kind 1 logs out the settings screen when the subscription is
 * expired, kind 2 reports a payment result in a dialog, and any other kind fills the player's list
 * of similar titles.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.model.FavoriteState;
import handlers.ErrorConsumer;
import app.model.credits.CastMember;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import consumers.ValueConsumer;
import app.ui.handlers2.CloseClickListener;
import jp.wasabeef.glide.transformations.BlurTransformation;
import handlers.ActionClickListener;
import app.ui.handlers.NavigationClickListener;
import app.ui.handlers.ResultCallbackDispatcher;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import links.Link;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import media.DownloadEntity;
import media.MediaTitle;
import remote.Resource;

import androidx.paging.PagedList;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.ExpiredSubscriptionObserver;
import settings.SettingsActionListener;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import windows.WindowUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.payment.PaymentDetails;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.PlayerCallback;
import com.elsator.ui.player.activities.PlayerCallbackHolder;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.viewmodels.LoginViewModel;
import com.elsator.ui.viewmodels.MovieDetailViewModel;

import java.text.ParseException;
import java.util.List;

public final class DetailsObserver implements Observer {
    public final Object target;
    // selects which screen this observer updates
    public final int kind;

    public DetailsObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object arg) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                MovieDetailsActivity activity = (MovieDetailsActivity) obj;
                MediaTitle movieDetailsModel = (MediaTitle) arg;
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) obj;
                // A download record is built from the title's id, TMDB id, backdrop and title,
                // with an empty string as its last argument.
                activity.downloadsRepository = new DownloadEntity(movieDetailsModel.getId(), movieDetailsModel.getTmdbId(), movieDetailsModel.getBackdropPath(), movieDetailsModel.getTitle(), "");
                // Each genre overwrites subtitleLanguage, so the last genre's name remains. An
                // empty list leaves the earlier value.
                for (genres.Genre genre : movieDetailsModel.getGenres()) {
                    activity.subtitleLanguage = genre.getName();
                }
                String movieUrl = movieDetailsModel.getPosterPath();
                RequestBuilder bc = Glide.with(activity.getApplicationContext()).asBitmap().load(movieUrl).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade());
                bc.into(activity.binding.imagePosterMain);
                // With blur on, the main poster gets a second, blurred load of the same URL
                // (radius 5, sampling 2), and the sharp version goes to the secondary poster.
                if (activity.appConfig.getSettings().getEnablePosterBlur() == 1) {
                    Glide.with(activity).load(movieUrl).apply(new RequestOptions().transform(new BlurTransformation(5, 2))).into(activity.binding.imagePosterMain);
                    Glide.with(activity.getApplicationContext()).asBitmap().load(movieUrl).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).into(activity.binding.imagePosterSecondary);
                }
                String originalName = movieDetailsModel.getTitle();
                activity.binding.textMovieTitle.setText(originalName);
                // A release date that fails to parse is only logged, and the rest of the screen
                // still fills.
                try {
                    activity.showReleaseYear(movieDetailsModel.getReleaseDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String overview = movieDetailsModel.getOverview();
                activity.binding.overview.setText(overview);
                // As with subtitleLanguage, the genre label ends up showing only the last genre's
                // name, and it is left unchanged when there are no genres.
                for (genres.Genre genre2 : movieDetailsModel.getGenres()) {
                    activity.binding.movieGenres.setText(genre2.getName());
                }
                // When isLoading is false, finishAffinity finishes this activity and those below
                // it in the same task.
                if (!activity.isLoading) {
                    activity.finishAffinity();
                }
                activity.binding.backButton.setOnClickListener(new ActionClickListener(movieDetailsActivity, 1));
                String id = movieDetailsModel.getId();
                MovieDetailViewModel detailViewModel = activity.movieDetailViewModel;
                // Integer.parseInt throws NumberFormatException for a null or non-numeric id. The
                // same id is parsed again for comment count, favorites and history.
                int movieId = Integer.parseInt(id);
                String apiKey = detailViewModel.settingsManager.getSettings().apiKey;
                // Comments are fetched on the io scheduler and delivered on the main thread into
                // titleLiveData. The subscription joins the view model's composite disposable, and
                // ResultCallbackDispatcher then observes that LiveData.
                Observable commentsObservable = detailViewModel.mediaRepository.apiHandler.getComments(movieId, apiKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                io.reactivex.rxjava3.disposables.Disposable commentsObserver = commentsObservable.subscribe(
                        value -> ((androidx.lifecycle.MutableLiveData) detailViewModel.titleLiveData).setValue(value),
                        new ErrorConsumer(detailViewModel, 0));

                detailViewModel.compositeDisposable.add(commentsObserver);
                activity.movieDetailViewModel.titleLiveData.observe(activity, new ResultCallbackDispatcher(movieDetailsActivity, 1));
                // The cast comes from TMDB credits only when the default cast option equals
                // "IMDB"; a null or other option uses the cast list inside the title. With "IMDB"
                // set but no TMDB id, no cast is loaded here.
                if (activity.appConfig.getSettings().getDefaultCastOption() != null && activity.appConfig.getSettings().getDefaultCastOption().equals("IMDB")) {
                    if (movieDetailsModel.getTmdbId() != null) {
                        MovieDetailViewModel creditsViewModel = activity.movieDetailViewModel;
                        int tmdbId = Integer.parseInt(movieDetailsModel.getTmdbId());
                        Observable creditsObservable = creditsViewModel.mediaRepository.tmdbApi
                                .getMovieCredits(tmdbId, creditsViewModel.mediaRepository.settingsManager.getSettings().getTmdbApiKey())
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        io.reactivex.rxjava3.disposables.Disposable creditsObserver = creditsObservable.subscribe(
                                new ValueConsumer(creditsViewModel.creditsLiveData),
                                new ErrorConsumer(creditsViewModel, 0));

                        creditsViewModel.compositeDisposable.add(creditsObserver);
                        activity.movieDetailViewModel.creditsLiveData.observe(activity, new ResultObserver(activity, 0));
                    }
                } else {
                    activity.userDataStore.setCasts(movieDetailsModel.getCasterslist());
                    activity.binding.recyclerViewCastMovieDetail.setAdapter(activity.userDataStore);
                }
                // The vote average is halved for the rating bar, so 8.4 shows as 4.2.
                float voteAverage = movieDetailsModel.getVoteAverage() / 2.0f;
                activity.binding.ratingBar.setRating(voteAverage);
                String movieViews = movieDetailsModel.getViews();
                TextView textView = activity.binding.viewMovieViews;
                StringBuilder sb = new StringBuilder();
                String fv = activity.getString(R.string.views);
                // The view count must parse as an int, or this throws. The formatted number
                // follows the "views" label with nothing in between.
                sb.append(fv).append(AppUtils.formatNumber(Integer.valueOf(Integer.parseInt(movieViews))));
                textView.setText(sb.toString());
                List<Link> certifications = movieDetailsModel.getCertifications();
                // Only the first certification is shown, its code and label joined with no
                // separator. With none, the three related views are set to GONE (8); VISIBLE is 0.
                if (certifications != null && !certifications.isEmpty()) {
                    StringBuilder formattedText = new StringBuilder();
                    Link firstCertification = certifications.get(0);
                    formattedText.append(firstCertification.getCode()).append(firstCertification.getLabel());
                    activity.binding.viewMovieCertification.setText(formattedText);
                    activity.binding.viewMovieCertification.setVisibility(0);
                    activity.binding.maturityRating.setVisibility(0);
                    // Tapping the certification passes that first entry to its handler.
                    activity.binding.viewMovieCertification.setOnClickListener(new ActionClickListener3(movieDetailsActivity, firstCertification, 0));
                } else {
                    activity.binding.maturityRating.setVisibility(8);
                    activity.binding.movieCertification.setVisibility(8);
                    activity.binding.viewMovieCertification.setVisibility(8);
                }
                activity.fetchServers(movieDetailsModel.getId());
                activity.binding.reviewLayout.setOnClickListener(new app.ui.listeners.ActionClickListener(0, activity, movieDetailsModel));
                // The review text shows the raw, unhalved average, so 8.4 stays "8.4".
                String qualityCode = String.valueOf(movieDetailsModel.getVoteAverage());
                activity.binding.userReview.setText(qualityCode);
                int descRes = movieDetailsModel.getPremium();
                activity.binding.moviePremium.setVisibility(descRes == 1 ? View.VISIBLE : View.GONE);
                activity.binding.floatingCommentIcon.setOnClickListener(new DialogActionListener(0, activity, movieDetailsModel));
                // The comment count is fetched on the computation scheduler only when comments are
                // enabled, and CommentCountObserver handles the result. When comments are
                // disabled, the count area is hidden.
                if (activity.appConfig.getSettings().getEnableComments() == 1) {
                    activity.movieRepository.apiHandler.getCommentCount(Integer.parseInt(movieDetailsModel.getId()), activity.appConfig.getSettings().apiKey)
                            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommentCountObserver(activity));
                } else {
                    activity.binding.commentSizeLayout.setVisibility(8);
                }
                // Non-premium users get interstitial setup and a banner; for premium users both ad
                // containers are hidden.
                if (activity.profileManager.premium() != 1) {
                    AppUtils.setupAds(activity.appConfig, movieDetailsActivity);
                    AppUtils.setupBanner(activity.appConfig, movieDetailsActivity, activity.binding, null, null, null, null);
                } else {
                    activity.binding.adContainer.setVisibility(8);
                    activity.binding.adViewContainer.setVisibility(8);
                }
                if (movieDetailsModel.getPremium() == 1) {
                    activity.binding.moviePremium.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.moviePremium.setVisibility(View.GONE);
                }
                activity.binding.itemDetailContainer.getViewTreeObserver().addOnScrollChangedListener(new ToolbarScrollListener(activity, movieDetailsModel));
                AppUtils.setupToolbar(activity, activity.binding.toolbar, activity.binding.appBar);
                // With downloads disabled, only the icon changes; the click listener below is
                // still attached.
                if (activity.appConfig.getSettings().getEnableDownload() == 0) {
                    activity.binding.downloadMovieImage.setImageResource(R.drawable.ic_notavailable);
                }
                activity.binding.downloadMovie.setOnClickListener(new MediaActionClickListener(0, activity, movieDetailsModel));
                activity.binding.reportButton.setOnClickListener(new DetailsClickListener(movieDetailsActivity, movieDetailsModel, 0));
                activity.binding.buttonPlayTrailer.setOnClickListener(new ActionClickListener2(0, activity, movieDetailsModel));
                activity.binding.favoriteIcon.setOnClickListener(new EpisodeSelectListener(0, activity, movieDetailsModel));
                activity.binding.shareIcon.setOnClickListener(new ClickListener(movieDetailsActivity, movieDetailsModel, 0));
                // Online favorites with a token ask the server and update the icon through
                // ObserverDispatcher. Otherwise the local database decides which icon is shown.
                if (activity.appConfig.getSettings().getFavoriteOnline() == 1 && activity.accountManager.getUserInfo().getToken() != null) {
                    LoginViewModel favoriteViewModel = activity.loginViewModel;
                    String mediaId = movieDetailsModel.getId();
                    Observable favoriteObservable = favoriteViewModel.authRepository.api.getFavoriteStatus(mediaId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    io.reactivex.rxjava3.disposables.Disposable favoriteObserver = favoriteObservable.subscribe(
                            new com.elsator.ui.streaming.StreamingValueConsumer(favoriteViewModel.favoriteLiveData, 1),
                            new com.elsator.ui.streaming.StreamingErrorConsumer(favoriteViewModel, 3));

                    favoriteViewModel.compositeDisposable.add(favoriteObserver);
                    activity.loginViewModel.favoriteLiveData.observe(activity, new ObserverDispatcher(movieDetailsActivity, 0));
                } else if (activity.movieRepository.database.hasMovie(Integer.parseInt(movieDetailsModel.getId()))) {
                    activity.binding.favoriteImage.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    activity.binding.favoriteImage.setImageResource(R.drawable.add_from_queue);
                }
                // The owner id picks the user or the profile from the activity's preferences. The
                // history query is picked from the repository's own preferences under the same
                // "main_account" key.
                boolean accountSub = activity.preferences.getBoolean("main_account", false);
                // The resume button is managed only when online resume is not 1; otherwise its
                // visibility is left as it was.
                if (activity.appConfig.getSettings().getResumeOnline() != 1) {
                    int mId = Integer.parseInt(movieDetailsModel.getId());
                    Integer owner = accountSub ? activity.profileManager.getUser().getId() : activity.profileManager.getProfile().getId();
                    // Signed out there is no owner, and no history row: 0 is no account's id.
                    int accountId = owner == null ? 0 : owner;
                    if (activity.movieRepository.sharedPreferences.getBoolean("main_account", false)
                            ? activity.movieRepository.historyDao.hasHistoryForUser(mId, accountId)
                            : activity.movieRepository.historyDao.hasHistoryForProfile(mId, accountId)) {
                        activity.binding.resumePlay.setVisibility(0);
                        activity.binding.resumePlay.setOnClickListener(new NavigationClickListener(activity, 1));
                    } else {
                        activity.binding.resumePlay.setVisibility(8);
                    }
                }
                activity.binding.playButtonIcon.setOnClickListener(new DetailsClickListener2(0, activity, movieDetailsModel));
                if (activity.binding != null) {
                    // While a binding exists, UiUpdateRunnable is posted on revealHandler with a
                    // 200 ms delay.
                    activity.revealHandler.postDelayed(new UiUpdateRunnable(activity, 0), 200L);
                    break;
                }
                break;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                FavoriteState movie = (FavoriteState) arg;
                // Only the value "expired" triggers logout and the session observer; any other
                // value does nothing, and a null subscription throws.
                if (movie.getSubscription().equals("expired")) {
                    settingsActivity.loginViewModel.logout();
                    settingsActivity.loginViewModel.sessionLiveData.observe(settingsActivity, new ExpiredSubscriptionObserver(settingsActivity, 0));
                    break;
                }
                break;
            case 2:
                PaymentDetails paymentDetails = (PaymentDetails) obj;
                Resource response = (Resource) arg;
                // SUCCESS opens a non-cancelable dialog whose start-watching button goes through
                // SettingsActionListener. Every other status opens a cancelable error dialog whose
                // two buttons both get close listeners built with kind 3.
                if (response.status == Resource.Status.SUCCESS) {
                    Dialog dialog1 = new Dialog(paymentDetails);
                    dialog1.requestWindowFeature(1);
                    dialog1.setContentView(R.layout.dialog_success_payment);
                    dialog1.setCancelable(false);
                    WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); dialog1.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.applyLayoutParams(dialog1, lp);
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog1.findViewById(R.id.btn_start_watching).setOnClickListener(new SettingsActionListener(paymentDetails, 1));
                    dialog1.show();
                    dialog1.getWindow().setAttributes(lp);
                    break;
                } else {
                    Dialog dialog2 = new Dialog(paymentDetails);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_error_payment);
                    dialog2.setCancelable(true);
                    WindowManager.LayoutParams lp2 = new android.view.WindowManager.LayoutParams(); dialog2.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.applyLayoutParams(dialog2, lp2);
                    lp2.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog2.findViewById(R.id.bt_getcode).setOnClickListener(new CloseClickListener(dialog2, 3));
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog2, 3));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(lp2);
                    break;
                }
            default:
                // The player screen is reached through the holder's callback owner, then two
                // player levels down to the EasyPlexMainPlayer.
                PlayerCallback media = ((PlayerCallbackHolder) obj).callback.owner;
                PagedList pagedList = (PagedList) arg;
                if (pagedList != null) {
                    // Orientation 0 is horizontal, so similar titles scroll sideways without
                    // reversal.
                    media.player.player.binding.recyclerView.setLayoutManager(new LinearLayoutManager(media.player.player.binding.recyclerView.getContext(), 0, false));
                    // The spacing decoration is added only when the list has none, so repeated
                    // emissions do not stack gaps.
                    if (media.player.player.binding.recyclerView.getItemDecorationCount() == 0) {
                        media.player.player.binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.computeSpacing(media.player.player, 0)));
                    }
                    media.player.player.similarAdapter.submitList(pagedList);
                }
                // The adapter is attached even when the list is null, so it keeps whatever it last
                // held.
                EasyPlexMainPlayer playerFragment = media.player.player;
                playerFragment.binding.recyclerView.setAdapter(playerFragment.similarAdapter);
        }
    }
}
