/*
 * Holds the home screen's views for its subclasses and callers. A positional constructor receives
 * the laid-out widgets and stores each under its own field. It then adds second names for six of
 * them and looks up the home rows' lists and containers by id under the root. Callers reach the
 * views through the fields, the alias fields and getters that return existing fields under other
 * names. All of these resolve to objects fixed at construction. Nothing is observed or bound
 * beyond the one field slot reserved in the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import me.relex.circleindicator.CircleIndicator2;

import com.elsator.R;

/**
 * Every view field is final, so each name keeps the view it received in the constructor for the
 * binding's whole life; using other views means building a new binding.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {

    /**
     * Also reachable as headerView and through getAppBar; all three names refer to one object.
     */
    public final AppBarLayout appBarLayout;

    public final FrameLayout bottomFrame;

    public final LinearLayout castLayout;

    public final TextView countText;

    public final FrameLayout contentFrame;

    /**
     * contentLayout1 to contentLayout23 are only numbered. The getters below expose them under
     * screen names; for example, getLoginPage returns contentLayout1 and getShareButton returns
     * contentLayout23.
     */
    public final LinearLayout contentLayout1;

    public final LinearLayout contentLayout10;

    public final LinearLayout contentLayout11;

    public final LinearLayout contentLayout12;

    public final LinearLayout contentLayout13;

    public final LinearLayout contentLayout14;

    public final LinearLayout contentLayout15;

    public final LinearLayout contentLayout16;

    public final LinearLayout contentLayout17;

    public final LinearLayout contentLayout18;

    public final LinearLayout contentLayout19;

    public final LinearLayout contentLayout2;

    public final LinearLayout contentLayout20;

    public final LinearLayout contentLayout21;

    public final LinearLayout contentLayout22;

    public final LinearLayout contentLayout23;

    public final LinearLayout contentLayout3;

    public final LinearLayout contentLayout4;

    public final LinearLayout contentLayout5;

    public final LinearLayout contentLayout6;

    public final LinearLayout contentLayout7;

    public final LinearLayout contentLayout8;

    public final LinearLayout contentLayout9;

    /**
     * getPagerIndicator returns this same indicator.
     */
    public final CircleIndicator2 pageIndicator;

    public final TextView durationText;

    public final LinearLayout extrasLayout;

    public final RecyclerView firstRecycler;

    public final TextView footerText;

    public final LinearLayout genresLayout;

    public final FrameLayout leftFrame;

    /**
     * Returned by getPlaceholderLayout.
     */
    public final FrameLayout loadingFrame;

    public final TextView messageText;

    public final Button actionButton;

    public final LinearLayout detailsLayout;

    public final LinearLayout actionsLayout;

    public final FrameLayout navFrame;

    public final LinearLayout tabLayout;

    /**
     * The same NestedScrollView is stored again as scrollView.
     */
    public final NestedScrollView scrollContainer;

    public final LinearLayout infoLayout;

    public final TextView headerSubtext;

    public final TextView toolbarTitle;

    public final TextView errorText;

    public final TextView versionText;

    public final TextView statusText;

    public final TextView filterText;

    public final ImageView headerImage;

    public final ImageView avatarImage;

    public final TextView hintText;

    /**
     * Also returned by getMainDrawerLayout.
     */
    public final DrawerLayout drawerLayout;

    public final TextView yearText;

    /**
     * Same object as recyclerView.
     */
    public final RecyclerView secondRecycler;

    public final LinearLayout similarLayout;

    public final LinearLayout filterLayout;

    public final TextView headerTitle;

    public final TextView tabText;

    public final LinearLayout reviewsLayout;

    public final FrameLayout rightFrame;

    public final NavigationView navigationView;

    /**
     * Same object as swipeRefreshLayout and as the view getMainRefreshLayout returns.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyText;

    public final TextView ratingText;

    public final TextView menuText;

    public final LinearLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Same object as loadingView, so hiding it through one name hides it under the other.
     */
    public final ProgressBar progressBar;

    public final TextView sortText;

    public final LinearLayout trailerLayout;

    public final TextView userEmailText;

    public final TextView userNameText;

    public final LinearLayout seasonsLayout;

    /**
     * The toolbar include's own binding; navHeader and getToolbar hand out this same instance.
     */
    public final MenuToolbarBinding includedLayout;

    // The toolbar include under the name EpisodeViewBinder reads (binding.navHeader).
    public final MenuToolbarBinding navHeader;

    // The names app.playback.EventDispatcher's pull-to-refresh reads: the loading indicator (progressBar, which
    // HomeContentObserver hides once content is in), the slider's list (secondRecycler) and the refresh layout.
    public final ProgressBar loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The parameter order differs from the field order, and many neighbours share a type. A
     * subclass must pass views exactly in this order, because swapping two LinearLayouts or two
     * TextViews compiles but stores each view under the other's name. Arguments are stored as
     * given, with no null checks.
     */
    public HomeActivityBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextView countText,
            TextView durationText,
            AppBarLayout appBarLayout,
            FrameLayout bottomFrame,
            TextView footerText,
            LinearLayout castLayout,
            TextView messageText,
            ImageView headerImage,
            TextView headerSubtext,
            TextView toolbarTitle,
            ImageView avatarImage,
            DrawerLayout drawerLayout,
            TextView errorText,
            FrameLayout contentFrame,
            FrameLayout leftFrame,
            CircleIndicator2 pageIndicator,
            TextView versionText,
            TextView statusText,
            TextView filterText,
            LinearLayout contentLayout1,
            LinearLayout contentLayout2,
            LinearLayout contentLayout3,
            LinearLayout contentLayout4,
            LinearLayout contentLayout5,
            LinearLayout contentLayout6,
            LinearLayout contentLayout7,
            LinearLayout contentLayout8,
            LinearLayout contentLayout9,
            LinearLayout contentLayout10,
            TextView hintText,
            FrameLayout loadingFrame,
            TextView yearText,
            LinearLayout contentLayout11,
            NavigationView navigationView,
            TextView headerTitle,
            TextView tabText,
            LinearLayout contentLayout12,
            TextView emptyText,
            TextView ratingText,
            TextView menuText,
            ProgressBar progressBar,
            TextView titleText,
            Button actionButton,
            LinearLayout contentLayout13,
            LinearLayout contentLayout14,
            LinearLayout contentLayout15,
            RecyclerView firstRecycler,
            LinearLayout contentLayout16,
            LinearLayout contentLayout17,
            RecyclerView secondRecycler,
            LinearLayout contentLayout18,
            LinearLayout contentLayout19,
            LinearLayout contentLayout20,
            LinearLayout contentLayout21,
            LinearLayout contentLayout22,
            LinearLayout contentLayout23,
            LinearLayout extrasLayout,
            LinearLayout genresLayout,
            LinearLayout detailsLayout,
            LinearLayout actionsLayout,
            LinearLayout tabLayout,
            LinearLayout infoLayout,
            LinearLayout similarLayout,
            LinearLayout filterLayout,
            LinearLayout reviewsLayout,
            LinearLayout headerLayout,
            LinearLayout trailerLayout,
            LinearLayout seasonsLayout,
            NestedScrollView scrollContainer,
            TextView subtitleText,
            SwipeRefreshLayout refreshLayout,
            TextView sortText,
            MenuToolbarBinding includedLayout,
            TextView userEmailText,
            TextView userNameText,
            FrameLayout navFrame,
            FrameLayout rightFrame
    ) {
        // The 1 is the local field count, so ViewDataBinding reserves one slot for observed
        // fields.
        super(_bindingComponent, _root, 1);
        this.countText = countText;
        this.durationText = durationText;
        this.appBarLayout = appBarLayout;
        this.bottomFrame = bottomFrame;
        this.footerText = footerText;
        this.castLayout = castLayout;
        this.messageText = messageText;
        this.headerImage = headerImage;
        this.headerSubtext = headerSubtext;
        this.toolbarTitle = toolbarTitle;
        this.avatarImage = avatarImage;
        this.drawerLayout = drawerLayout;
        this.errorText = errorText;
        this.contentFrame = contentFrame;
        this.leftFrame = leftFrame;
        this.pageIndicator = pageIndicator;
        this.versionText = versionText;
        this.statusText = statusText;
        this.filterText = filterText;
        this.contentLayout1 = contentLayout1;
        this.contentLayout2 = contentLayout2;
        this.contentLayout3 = contentLayout3;
        this.contentLayout4 = contentLayout4;
        this.contentLayout5 = contentLayout5;
        this.contentLayout6 = contentLayout6;
        this.contentLayout7 = contentLayout7;
        this.contentLayout8 = contentLayout8;
        this.contentLayout9 = contentLayout9;
        this.contentLayout10 = contentLayout10;
        this.hintText = hintText;
        this.loadingFrame = loadingFrame;
        this.yearText = yearText;
        this.contentLayout11 = contentLayout11;
        this.navigationView = navigationView;
        this.headerTitle = headerTitle;
        this.tabText = tabText;
        this.contentLayout12 = contentLayout12;
        this.emptyText = emptyText;
        this.ratingText = ratingText;
        this.menuText = menuText;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout13 = contentLayout13;
        this.contentLayout14 = contentLayout14;
        this.contentLayout15 = contentLayout15;
        this.firstRecycler = firstRecycler;
        this.contentLayout16 = contentLayout16;
        this.contentLayout17 = contentLayout17;
        this.secondRecycler = secondRecycler;
        this.contentLayout18 = contentLayout18;
        this.contentLayout19 = contentLayout19;
        this.contentLayout20 = contentLayout20;
        this.contentLayout21 = contentLayout21;
        this.contentLayout22 = contentLayout22;
        this.contentLayout23 = contentLayout23;
        this.extrasLayout = extrasLayout;
        this.genresLayout = genresLayout;
        this.detailsLayout = detailsLayout;
        this.actionsLayout = actionsLayout;
        this.tabLayout = tabLayout;
        this.infoLayout = infoLayout;
        this.similarLayout = similarLayout;
        this.filterLayout = filterLayout;
        this.reviewsLayout = reviewsLayout;
        this.headerLayout = headerLayout;
        this.trailerLayout = trailerLayout;
        this.seasonsLayout = seasonsLayout;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.refreshLayout = refreshLayout;
        this.sortText = sortText;
        this.includedLayout = includedLayout;
        // The next four assignments, and scrollView and headerView below, give views that are
        // already stored a second name. loadingView is the progressBar object itself, so a change
        // made through either name shows in both.
        this.navHeader = includedLayout;
        this.loadingView = progressBar;
        this.recyclerView = secondRecycler;
        this.swipeRefreshLayout = refreshLayout;
        this.userEmailText = userEmailText;
        this.userNameText = userNameText;
        this.navFrame = navFrame;
        this.rightFrame = rightFrame;
        this.scrollView = scrollContainer;
        this.headerView = appBarLayout;
        // These lookups run once, here. findViewById searches _root and its descendants and
        // returns the first match or null. A row whose id is absent from the inflated layout
        // leaves its final field null for good, and a view added later under that id is never
        // picked up. The result is cast implicitly, so a view of another type under the id throws
        // ClassCastException at this assignment.
        this.genresRecycler = _root.findViewById(R.id.home_genres);
        this.genreRecycler = _root.findViewById(R.id.home_genre_entries);
        this.viewBinderRecycler = _root.findViewById(R.id.rv_movies_recents);
        this.castRecycler = _root.findViewById(R.id.rv_popular_casters);
        this.movieRecycler = _root.findViewById(R.id.rv_series_recents);
        this.featuredRecycler = _root.findViewById(R.id.rv_pinned);
        this.sectionRecycler = _root.findViewById(R.id.rv_latest);
        this.recyclerA = _root.findViewById(R.id.rv_popular);
        this.episodesRecycler = _root.findViewById(R.id.rv_episodes_latest);
        this.animesRecycler = _root.findViewById(R.id.rv_animes);
        this.latestRecycler = _root.findViewById(R.id.rv_latest_streaming);
        this.recyclerT = _root.findViewById(R.id.rv_trending);
        this.recyclerU = _root.findViewById(R.id.rv_recommended);
        this.recyclerV = _root.findViewById(R.id.home_section3);
        this.recyclerW = _root.findViewById(R.id.rv_tv_movies);
        this.recyclerX = _root.findViewById(R.id.rv_newthisweek);
        this.rowRecyclerY = _root.findViewById(R.id.home_section6);
        this.rowRecyclerZ = _root.findViewById(R.id.home_section7);
        this.recyclerE = _root.findViewById(R.id.home_section12);
        this.recyclerB = _root.findViewById(R.id.rv_series_popular);
        // The containers follow the lists. episodesLayout, rowContainerY and the three row layouts
        // are typed LinearLayout, so their ids must name LinearLayouts in the home layout.
        this.episodesLayout = _root.findViewById(R.id.home_episodes_layout);
        this.rowContainerY = _root.findViewById(R.id.choosedLinear);
        this.genreRowsLayout = _root.findViewById(R.id.home_genre_rows);
        this.movieRowsLayout = _root.findViewById(R.id.home_movie_rows);
        this.castRowsLayout = _root.findViewById(R.id.home_cast_rows);
        // The continue-watching views are looked up last; like the rows, any of the three is null
        // when its id is missing.
        this.continueWatchingLayout = _root.findViewById(R.id.linear_watch);
        this.continueWatchingTitle = _root.findViewById(R.id.coutinueWatchingTitle);
        this.continueWatchingRecycler = _root.findViewById(R.id.rv_countinue_watching);
    }

    // Names the home listeners read as fields (ScrollColorListener): the scrolling content and the
    // header bar whose colour follows the scroll.
    public final NestedScrollView scrollView;
    public final AppBarLayout headerView;

    // The home rows HomeContentObserver fills (R8 had dropped them from the constructor): found by id in the
    // home layout, one list (or header/container) per row.
    public final RecyclerView genresRecycler;
    /**
     * genresRecycler and genreRecycler are distinct lists, found by R.id.home_genres and
     * R.id.home_genre_entries respectively.
     */
    public final RecyclerView genreRecycler;
    public final RecyclerView viewBinderRecycler;
    public final RecyclerView castRecycler;
    public final RecyclerView movieRecycler;
    public final RecyclerView featuredRecycler;
    public final RecyclerView sectionRecycler;
    /**
     * recyclerA is the list found by R.id.rv_popular, and recyclerB the one found by
     * R.id.rv_series_popular.
     */
    public final RecyclerView recyclerA;
    public final RecyclerView episodesRecycler;
    public final RecyclerView animesRecycler;
    public final RecyclerView latestRecycler;
    public final RecyclerView recyclerT;
    public final RecyclerView recyclerU;
    public final RecyclerView recyclerV;
    public final RecyclerView recyclerW;
    public final RecyclerView recyclerX;
    public final RecyclerView rowRecyclerY;
    public final RecyclerView rowRecyclerZ;
    public final RecyclerView recyclerE;
    public final RecyclerView recyclerB;
    /**
     * Containers rather than lists: LinearLayouts found by id alongside the lists above, and null
     * when their id is absent.
     */
    public final LinearLayout episodesLayout;
    public final LinearLayout rowContainerY;
    public final LinearLayout genreRowsLayout;
    public final LinearLayout movieRowsLayout;
    public final LinearLayout castRowsLayout;

    // The views under the names HomeFragment reads (binding.x = getX()). The field names of this class don't
    // tell which view of the home layout is which; each name gets a view of its own of the type it needs.
    public final MenuToolbarBinding getToolbar() {
        return includedLayout;
    }

    public final AppBarLayout getAppBar() {
        return appBarLayout;
    }

    public final DrawerLayout getMainDrawerLayout() {
        return drawerLayout;
    }

    public final CircleIndicator2 getPagerIndicator() {
        return pageIndicator;
    }

    public final SwipeRefreshLayout getMainRefreshLayout() {
        return refreshLayout;
    }

    /**
     * getPlaceholderLayout and getNativeAdContainer return two different FrameLayouts,
     * loadingFrame and contentFrame.
     */
    public final FrameLayout getPlaceholderLayout() {
        return loadingFrame;
    }

    public final FrameLayout getNativeAdContainer() {
        return contentFrame;
    }

    /**
     * getBannerImage and getHeaderPhoto return headerImage and avatarImage, the only two
     * ImageViews this binding holds.
     */
    public final ImageView getBannerImage() {
        return headerImage;
    }

    public final ImageView getHeaderPhoto() {
        return avatarImage;
    }

    public final TextView getTitle() {
        return titleText;
    }

    /**
     * getLogin returns the TextView messageText, unlike getLoginPage, getLoginButton and
     * getLoginLink, which return LinearLayouts.
     */
    public final TextView getLogin() {
        return messageText;
    }

    public final LinearLayout getLoginPage() {
        return contentLayout1;
    }

    /**
     * The only getter that returns a Button; getRequestButton below returns the LinearLayout
     * contentLayout17.
     */
    public final Button getRequestFree() {
        return actionButton;
    }

    public final LinearLayout getTrendingMovies() {
        return contentLayout2;
    }

    public final LinearLayout getIvTrending() {
        return contentLayout3;
    }

    public final LinearLayout getTrendingRow() {
        return contentLayout4;
    }

    public final LinearLayout getCastersMovies() {
        return castLayout;
    }

    /**
     * Returns the LinearLayout contentLayout5. It is a different object from the RecyclerView
     * field castRecycler found by R.id.rv_popular_casters, and from castLayout, which
     * getCastersMovies returns.
     */
    public final LinearLayout getCastRecycler() {
        return contentLayout5;
    }

    public final LinearLayout getMoviesMain() {
        return contentLayout6;
    }

    public final LinearLayout getAllMovies() {
        return contentLayout7;
    }

    public final LinearLayout getHomeLogo() {
        return contentLayout8;
    }

    public final LinearLayout getMoviesLink() {
        return contentLayout9;
    }

    public final LinearLayout getSubscribeButton() {
        return contentLayout10;
    }

    public final LinearLayout getModesHeader() {
        return contentLayout11;
    }

    public final LinearLayout getTvAbout() {
        return contentLayout12;
    }

    public final LinearLayout getExitButton() {
        return contentLayout13;
    }

    public final LinearLayout getLoginButton() {
        return contentLayout14;
    }

    public final LinearLayout getRegisterButton() {
        return contentLayout15;
    }

    public final LinearLayout getWelcomeHomepage() {
        return contentLayout16;
    }

    public final LinearLayout getRequestButton() {
        return contentLayout17;
    }

    public final LinearLayout getWatchNow() {
        return contentLayout18;
    }

    public final LinearLayout getLoginLink() {
        return contentLayout19;
    }

    public final LinearLayout getMenuButton() {
        return contentLayout20;
    }

    public final LinearLayout getDrawerButton() {
        return contentLayout21;
    }

    public final LinearLayout getSearchButton() {
        return contentLayout22;
    }

    public final LinearLayout getShareButton() {
        return contentLayout23;
    }

    /**
     * Views without a getter, such as genresLayout or trailerLayout, are reached only through
     * their fields.
     */
    public final LinearLayout getSettingsButton() {
        return extrasLayout;
    }

    // The continue-watching block of the home layout (its container and title), as ListDataObserver shows it.
    public final LinearLayout continueWatchingLayout;
    public final TextView continueWatchingTitle;
    /** The continue-watching row's list (rv_countinue_watching, the view firstRecycler is bound to; ListDataObserver's default kind fills it). */
    public final RecyclerView continueWatchingRecycler;
}
