/*
 * Routes LiveData updates to different screens, with the kind number given at construction
 * deciding how the stored target and the incoming value are cast. Kind 0 fills a grid fragment's
 * list adapter. Kind 1 binds a full series title onto the details activity and starts that
 * screen's follow-up loads and listeners. Kind 2 reacts to an ended subscription by sending the
 * user back to the splash screen. Kind 3 fills a spinner or shows an empty state, and any other
 * kind forwards a paged list to a ModelObserver's owner. The caller must pair each kind with the
 * matching target and value types, or the casts throw ClassCastException.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.elsator.R;
import com.elsator.ui.search.SearchObserver;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.splash.SplashActivity;

import app.browse.GenreItemSelectListener;
import app.browse.GenresFragment;
import app.browse.ModelObserver;
import account.DeleteAccountData;
import links.Link;
import app.model.credits.CastMember;
import genres.Genre;
import people.PersonList;
import app.ui.handlers2.ConsumerCallback;
import app.ui.handlers2.EpisodeClickListener;
import app.ui.handlers2.GoProListener;
import app.ui.handlers2.LiveDataObserver;
import app.ui.handlers2.MultiActionClickListener2;
import app.ui.handlers2.PlayClickListener;
import app.ui.handlers2.ScrollColorListener;
import app.ui.handlers2.SeriesSpinnerListener;
import app.ui.handlers2.SerieDetailsObserver;
import app.ui.home.HomeFragment;
import app.ui.listeners.ActionObserver;
import app.ui.listeners.ClickListener;
import app.ui.listeners.DialogActionListener;
import app.ui.listeners.EpisodeSelectListener;
import app.util2.AppUtils;
import media.MediaStub;
import media.MediaTitle;

import java.text.ParseException;
import java.util.List;

public final class DetailObserver implements Observer {

    /**
     * Picks the branch in onChanged; it is fixed for the observer's lifetime.
     */
    public final int kind;
    /**
     * Object that the chosen branch casts and updates; its required type depends on kind.
     */
    public final Object target;

    public DetailObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {

            case 0: {
                // ── Movies / Series list → adapter + recycler ──
                MoviesGridFragment frag = (MoviesGridFragment) target;
                List list = (List) obj;
                FavoritesAdapter ad = frag.dataSource;
                Context ctx = frag.requireContext();

                // The list, context and plans are all set before notifyDataSetChanged, so rows
                // bound afterwards read the new values; the fragment itself serves as plans.
                ad.items = list;
                ad.context = ctx;
                ad.plans = frag;
                ad.notifyDataSetChanged();

                // The adapter is attached only after it has been filled, and emptyLayout is
                // registered as the list's empty view for when the list has no rows.
                frag.binding.downloadList.setAdapter(frag.dataSource);
                frag.binding.downloadList.setEmptyView(frag.binding.emptyLayout);
                break;
            }
            case 1: {
                SerieDetailsActivity activity = (SerieDetailsActivity) target;
                MediaTitle movie = (MediaTitle) obj;
                // The season stub takes the title's id in both of its first two slots, together
                // with its poster path and name.
                activity.season   = new MediaStub(movie.getId(), movie.getId(), movie.getPosterPath(), movie.getName());
                activity.movie    = movie;
                activity.selectedServer = movie.getImdbExternalId();
                // The cropped, cross-faded poster is cached on disk in all its forms; the
                // application context ties the request to the app rather than to this activity.
                Glide.with(activity.getApplicationContext())
                        .asBitmap()
                        .load(movie.getPosterPath())
                        .centerCrop()
                        .placeholder(R.color.fragment_content_detail_overlay_end)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                        .into(activity.binding.posterImage);


                // For plan type 1, the poster is requested again with a blur of radius 5 and
                // sampling 2 into posterImage, and the unblurred poster also goes into shareImage.
                if (activity.appSettings.getSettings().getPlanType() == 1) {


                    Glide.with(activity)
                            .load(movie.getPosterPath())
                            .apply(
                                    new com.bumptech.glide.request.RequestOptions()
                                            .transform(new jp.wasabeef.glide.transformations.BlurTransformation(5, 2))
                            )
                            .into(activity.binding.posterImage);

                    Glide.with(activity.getApplicationContext())
                            .asBitmap()
                            .load(movie.getPosterPath())
                            .centerCrop()
                            .placeholder(R.color.fragment_content_detail_overlay_end)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                            .into(activity.binding.shareImage);


                }

                String title = movie.getName();
                activity.binding.castText.setText(title);


                // The season count and spinner are filled only when at least one season exists,
                // and only then is the selection listener set; with no seasons, both views keep
                // what they held.
                if (movie.getSeasons() != null && !movie.getSeasons().isEmpty()) {
                    activity.binding.ratingText.setText("Seasons: " + movie.getSeasons().size());
                    activity.binding.seasonSpinner.setItem(movie.getSeasons());
                    activity.binding.seasonSpinner.setSelection(0);

                    activity.binding.seasonSpinner.setOnItemSelectedListener(new SeriesSpinnerListener(activity, movie));
                }


                // A first air date that fails to parse is only logged, and the rest of the binding
                // carries on.
                try {
                    activity.setReleaseYear(movie.getFirstAirDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String overview = movie.getOverview();
                activity.binding.readMoreText.setText(overview);


                List<Genre> ge = movie.getGenres();
                // Each pass overwrites the label, so it ends on the last genre's name; an empty
                // list leaves it unchanged.
                for (Genre genre : ge) {

                    activity.binding.durationText.setText(genre.getName());

                }

                // Likewise sourceKey keeps only the last genre's name.
                for (Genre genre : ge) {
                    activity.sourceKey = genre.getName();
                }

                activity.binding.imageViewTop.setOnClickListener(new MultiActionClickListener2(activity,0));

                float rating = movie.getVoteAverage();

                activity.binding.badgeText.setText(String.valueOf(rating));

                // The vote average is halved for the rating bar, e.g. 8.4 becomes 4.2, while
                // badgeText keeps the unhalved 8.4.
                float rati = rating / 2;

                activity.binding.ratingBar.setRating(rati);
                List<Link> ageRating = movie.getCertifications();
                // With at least one certification, only the first is shown, as its label followed
                // directly by its URL with no separator, and a tap hands that link to
                // EpisodeClickListener. With none, the certification views and layoutBottom are
                // hidden.
                if (ageRating != null && !ageRating.isEmpty()) {
                    StringBuilder releaseDate = new StringBuilder();

                    Link info = ageRating.get(0);

                    releaseDate.append(info.getLabel())
                            .append(info.getUrl());


                    activity.binding.discountText.setText(releaseDate);
                    activity.binding.discountText.setVisibility(View.VISIBLE);
                    activity.binding.overviewText.setVisibility(View.VISIBLE);

                    activity.binding.discountText.setOnClickListener(new EpisodeClickListener(0,activity,info));


                } else {
                    activity.binding.overviewText.setVisibility(View.GONE);
                    activity.binding.layoutBottom.setVisibility(View.GONE);
                    activity.binding.discountText.setVisibility(View.GONE);


                }

                String views = movie.getViews();


                // views must be a plain decimal integer string, or Integer.parseInt throws
                // NumberFormatException; the formatted count follows the localized views label.
                activity.binding.shareText.setText(   activity.getString(R.string.views)+ AppUtils.formatCount(Integer.parseInt(views)));

                // The id string is parsed the same way to load the favorite state, which is
                // observed for the activity's lifecycle.
                activity.serieDetailViewModel.loadFavorites(Integer.parseInt(movie.getId()))
                        .observe(activity, new SerieDetailsObserver(activity, 0));

                // With source name IMDB, seasons come from a separate load keyed by the TMDB id,
                // which is skipped when that id is null. Any other source submits the title's own
                // list straight to the episodes adapter.
                if (activity.appSettings.getSettings().getSourceName().equals("IMDB")) {
                    if (movie.getTmdbId() != null) {
                        activity.serieDetailViewModel
                                .loadTvSeasonsIMDB(Integer.parseInt(movie.getTmdbId()))
                                .observe(activity, new LiveDataObserver(activity, 0));
                    }

                } else {
                    activity.episodesAdapter.submitList(movie.getCasterslist());

                }

                float price = movie.getVoteAverage();
                activity.binding.priceText.setText(String.valueOf(price));


                if (movie.getPremium() == 1) {
                    activity.binding.genreText.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.genreText.setVisibility(View.GONE);
                }

                activity.binding.layoutTrailers.setOnClickListener(new DialogActionListener(2, activity, movie));
                activity.binding.fabFavorite.setOnClickListener(new GoProClickListener(2, activity, movie));

                // When force-watch-by-auth is 1, the resume mark for this title and the current
                // user id is fetched; otherwise layoutInfo is hidden.
                if (activity.appSettings.getSettings().getForceWatchByAuth()==1) {


                    // The resume mark is loaded on the io.reactivex.rxjava3.schedulers.Schedulers.computation() scheduler and delivered on
                    // io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() before reaching ConsumerCallback.
                    activity.movieService.loadResumeMark(Integer.parseInt(movie.getId()),
                                    activity.appSettings.getSettings().userId)
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ConsumerCallback(activity));


                } else {

                    activity.binding.layoutInfo.setVisibility(View.GONE);

                }
                // Unless the cache reports premium 1, ads and the banner are set up; for premium
                // users, the header, top frame and container are hidden instead.
                if (activity.cacheRepository.premium()!=1)
                {
                    AppUtils.setupAds(activity.appSettings, activity);
                    AppUtils.setupBanner(activity.appSettings, activity, null, activity.binding, null, null, null);

                }else {

                    activity.binding.layoutHeader.setVisibility(View.GONE);
                    activity.binding.frameTop.setVisibility(View.GONE);
                    activity.binding.frameContainer.setVisibility(View.GONE);

                }


                activity.binding.descriptionText.setText(movie.getName());

                activity.binding.scrollView.getViewTreeObserver().
                        addOnScrollChangedListener(new ScrollColorListener(activity));

                AppUtils.setupToolbar(activity, activity.binding.toolbar, activity.binding.appBarLayout);

                activity.binding.layoutSeasons.setOnClickListener(new PlayClickListener(0, activity, movie));
                activity. binding.layoutRating.setOnClickListener(new EpisodeSelectListener(1, activity, movie));
                // If the settings are VIP-only and a session token exists, the favorite state
                // comes from loginViewModel and is applied by SearchObserver. Otherwise,
                // movieService's local answer picks the filled or the empty favorite icon.
                if (activity.appSettings.getSettings().isVipOnly()==1&&activity.adsManager.getToken().getSession()!=null){

                    activity.loginViewModel.loadFavoriteByMovie(movie.getId()).observe(activity, new SearchObserver(activity,1));
                }else {
                    if (activity.movieService.isFavorite(Integer.parseInt(movie.getId()))) {

                        activity.binding.imageViewBackdrop.setImageResource(R.drawable.ic_in_favorite);

                    } else {
                        activity.binding.imageViewBackdrop.setImageResource(R.drawable.add_from_queue);
                    }

                }

                // Watch status is requested with the fixed status string "1", and ActionObserver
                // kind 1 handles the result for this title.
                activity.movieService.watchStatus(Integer.parseInt(movie.getId()),
                        "1") .observe(activity, new ActionObserver(1,activity,movie));





                activity. binding.layoutTop.setOnClickListener(new ClickListener(activity, movie,1));

                activity. binding.layoutCast.setOnClickListener(new GoProListener(0,activity, movie));


                break;
            }
            case 2: {

                HomeFragment hf = (HomeFragment) target;
                DeleteAccountData entity = (DeleteAccountData) obj;

                 // Android 7.1 goes through a toast wrapper that tolerates bad window tokens
                 if (Build.VERSION.SDK_INT  == 25) {
                     me.drakeet.support.toast.ToastCompat dialog = me.drakeet.support.toast.ToastCompat.makeText(hf.requireActivity(), "You Subscription has ended !", Toast.LENGTH_SHORT);
                     // The bad-token listener is empty, so a toast that cannot be shown is dropped
                     // without error.
                     dialog.setBadTokenListener(badToast -> {
                     });
                     dialog.show();
                }
                else {
                    Toast.makeText(hf.requireActivity(), "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                }
                // Finishing the host activity after starting the splash screen removes it from the
                // back stack, so pressing back does not return here.
                hf.startActivity(new Intent(hf.requireActivity(), SplashActivity.class));
                hf.requireActivity().finish();
                break;
            }
            case 3: {
                GenresFragment f = (GenresFragment) target;
                PersonList cast = (PersonList) obj;
                // A non-empty item list hides the empty state and fills the genre spinner, where
                // GenreItemSelectListener reacts to picks. An empty list only shows the empty
                // state and leaves the spinner as it was.
                if (!cast.getItems().isEmpty()) {

                    f.binding.emptyState.setVisibility(View.GONE);
                    f.binding.genreSpinner.setItem(cast.getItems());
                    f.binding.genreSpinner.setOnItemSelectedListener(new GenreItemSelectListener(f));

                } else {
                    f.binding.emptyState.setVisibility(View.VISIBLE);

                }
                break;
            }
            // Any kind other than 0 to 3 lands here and hands the paged list to the ModelObserver
            // owner's selectedItem.
            default: {
                ModelObserver mainObserver = (ModelObserver) target;
                androidx.paging.PagedList item = (androidx.paging.PagedList) obj;
                mainObserver.owner.selectedItem.select(item);
                break;
            }
        }
    }
}
