/*
 * Resolves a layout resource id and an inflated root view to a ViewDataBinding by testing the id
 * against each known layout in turn and building the matching binding. Three construction styles
 * are used: the binding's own constructor given only the root, a static bind factory, or a
 * constructor fed child views that are looked up here by id, tag or child index, after which
 * tagged stores the binding on the root. The browse layout's entry calls getDataBinder again for
 * its nested toolbar, and the array overload funnels into the single-view method. getLayoutId and
 * convertBrIdToString answer with constants.
 */
package com.elsator;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DownloadPageBindingImpl;
import app.databinding.DownloadsBinding;
import app.databinding.RowPlayerLivetvBindingImpl;
import app.databinding.RowPlayerEpisodesBindingImpl;
import app.databinding.LanguageSelectionBinding;
import app.databinding.LoginBinding;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ItemRelatedsBindingImpl;
import app.databinding.ItemFilmographieBindingImpl;
import app.databinding.MovieGridItemBindingImpl;
import app.databinding.ItemLastestEpisodesBindingImpl;
import app.databinding.RegisterBinding;
import app.databinding.SeriesDetailBinding;

/**
 * Maps the app's layouts to their binding classes, as the data-binding compiler's generated mapper
 * does. Each entry is the binding that the inflating caller casts to, built through its
 * (component, root) constructor; a layout without an entry gets no binding (null).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each layout id is a distinct resource constant, so at most one branch matches. The order of
     * the checks only decides how many comparisons a late layout such as serie_details costs.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // These two-argument constructors get only the root view, so each binding class finds its
        // own children. Nothing in this method sets the root's dataBinding tag for them.
        if (layoutId == R.layout.activity_devices_management) return new DownloadsBinding(component, view);
        if (layoutId == R.layout.activity_edit_profile) return new app.databinding.EditProfileBinding(component, view);
        if (layoutId == R.layout.activity_firstlaunch) return new LanguageSelectionBinding(component, view);
        if (layoutId == R.layout.activity_login) return new ActivityLoginBindingImpl(component, view);
        if (layoutId == R.layout.activity_password_forget) return new LoginBinding(component, view);
        if (layoutId == R.layout.activity_phone_auth) return new app.databinding.PhoneVerificationBinding(component, view);
        if (layoutId == R.layout.activity_setting) return new app.databinding.ActivitySettingBindingImpl(component, view);
        if (layoutId == R.layout.activity_signup) return new RegisterBinding(component, view);
        if (layoutId == R.layout.activity_splash) return new DownloadPageBindingImpl(component, view);
        // The sign-up success screen: its continue row (btnLogin), root, picture and logo.
        if (layoutId == R.layout.registration_sucess) return tagged(view, new app.databinding.SplashBinding(component, view, view.findViewById(R.id.btnLogin),
                    (androidx.constraintlayout.widget.ConstraintLayout) view, view.findViewById(R.id.splash_image), view.findViewById(R.id.logo_image_top)));
        // The clear-history dialog of the settings screen: its close button and its confirm (ripple) row.
        if (layoutId == R.layout.clear_mylist) return tagged(view, new app.databinding.ClearMylistBindingImpl(component, view,
                    view.findViewById(R.id.bt_close), view.findViewById(R.id.bt_getcode)));
        // The splash's update dialog (the first commit's DownloadDialogBindingImpl): close button, title, release notes,
        // the download's progress row, bar and label, the buttons row, the update button and the download's status.
        if (layoutId == R.layout.dialog_update_alert) return tagged(view, new app.databinding.DownloadDialogBindingImpl(component, view,
                    view.findViewById(R.id.bt_close), view.findViewById(R.id.update_title), view.findViewById(R.id.custom_alert_text),
                    view.findViewById(R.id.linearprogressactive), view.findViewById(R.id.download_progress_bar_downloading),
                    view.findViewById(R.id.downloadProgress), view.findViewById(R.id.LinearLayout), view.findViewById(R.id.updateLinear),
                    view.findViewById(R.id.downloadProgres)));
        // Browse's languages tab: the first commit's SearchResultsBinding (its root and its grid).
        if (layoutId == R.layout.layout_languages) return tagged(view, new app.databinding.SearchResultsBinding(component, view,
                    (androidx.constraintlayout.widget.ConstraintLayout) view, view.findViewById(R.id.recyclerView)));
        // A card of Search's genre grid (the panel's discover style 1): the first commit's GenreItemBinding.
        if (layoutId == R.layout.row_discover_style) return tagged(view, new app.databinding.GenreItemBinding(component, view,
                    view.findViewById(R.id.discoverCardView), view.findViewById(R.id.genreName), view.findViewById(R.id.imageBackground)));
        // fragment_home and include_drawer_header are built by static factories, and their result
        // is returned as it comes, without passing through tagged.
        if (layoutId == R.layout.fragment_home) return app.databinding.FragmentHomeBindingImpl.bind(component, view);
        if (layoutId == R.layout.include_drawer_header) return app.databinding.MovieGridBinding.bindDrawerHeader(component, view);
        // findViewById returns null for an id missing from the inflated view, so any such view
        // reaches the constructor as null. The arguments must stay in the constructor's parameter
        // order, from appbar to toolbar.
        if (layoutId == R.layout.fragment_search) return tagged(view, new app.databinding.SearchFragmentBindingImpl(component, view, view.findViewById(R.id.appbar),
                    view.findViewById(R.id.bt_search), view.findViewById(R.id.bt_clear), view.findViewById(R.id.discover_layout),
                    view.findViewById(R.id.et_search), view.findViewById(R.id.linear_suggested), view.findViewById(R.id.search_layout),
                    view.findViewById(R.id.linear_genres), view.findViewById(R.id.linear_movies), view.findViewById(R.id.noResults),
                    view.findViewById(R.id.progress_bar), view.findViewById(R.id.rv_suggested), view.findViewById(R.id.rv_search),
                    view.findViewById(R.id.recyclerSuggestion), view.findViewById(R.id.rv_genres), view.findViewById(R.id.scrollView),
                    view.findViewById(R.id.titlesResult), view.findViewById(R.id.toolbar)));
        // The root itself is cast to CardView as the eighth view argument, so a different root
        // type throws ClassCastException here.
        if (layoutId == R.layout.item_suggest2) return tagged(view, new app.databinding.EpisodeItemBindingImpl(component, view, view.findViewById(R.id.epoverview),
                    view.findViewById(R.id.eptitle), view.findViewById(R.id.imageBackground), view.findViewById(R.id.itemMovieImage),
                    view.findViewById(R.id.linearrating), view.findViewById(R.id.mgenres), view.findViewById(R.id.rating_bar),
                    (androidx.cardview.widget.CardView) view, view.findViewById(R.id.substitle), view.findViewById(R.id.view_movie_rating),
                    view.findViewById(R.id.viewMovieViews)));
        if (layoutId == R.layout.main_toolbar_others) {
            // Casting the root to ViewGroup requires this layout's root to be a container.
            android.view.ViewGroup bar = (android.view.ViewGroup) view;
            // The toolbar row's children are taken by position: child 0 must be a LinearLayout, 1
            // and 2 ImageViews and 3 a Toolbar. Reordering them in the layout throws
            // ClassCastException, while an index past the end gives null from getChildAt.
            return tagged(view, new app.databinding.MainToolbarOthersBindingImpl(component, view, (android.widget.LinearLayout) bar.getChildAt(0),
                    (android.widget.ImageView) bar.getChildAt(1), (android.widget.ImageView) bar.getChildAt(2), (androidx.appcompat.widget.Toolbar) bar.getChildAt(3)));
        }
        if (layoutId == R.layout.browse_fragment) {
            // findViewWithTag checks the root itself and then its descendants. If no view carries
            // binding_1, appBar is null and the getChildAt call below throws NullPointerException.
            android.view.ViewGroup appBar = view.findViewWithTag("binding_1");
            // The app bar's first child is bound by calling this method again with
            // main_toolbar_others, which also tags that child. The result is then cast to
            // ActivityContentBinding, so the toolbar binding built there must be assignable to
            // that type or this line throws ClassCastException.
            return tagged(view, new app.databinding.MainTabsBinding(component, view, (com.google.android.material.appbar.AppBarLayout) appBar,
                    view.findViewById(R.id.tab_layout), (app.databinding.ActivityContentBinding) getDataBinder(component, appBar.getChildAt(0), R.layout.main_toolbar_others),
                    view.findViewById(R.id.view_pager)));
        }
        // Only the root is handed to ProfileBinding, so the binding finds its own children.
        if (layoutId == R.layout.activity_profiles_selection) return new app.databinding.ProfileBinding(component, view);
        // Three views come from tags and two from ids. They are passed as binding_3, binding_4,
        // the image, the title and then binding_2, matching the constructor's parameter order
        // rather than the tag numbers.
        if (layoutId == R.layout.item_profiles) return tagged(view, new app.databinding.ProfileItemBindingImpl(component, view, view.findViewWithTag("binding_3"),
                    view.findViewWithTag("binding_4"), view.findViewById(R.id.itemMovieImage), view.findViewById(R.id.profileTitle),
                    view.findViewWithTag("binding_2")));
        // CastItemBinding takes the root view first and the component last, unlike most bindings
        // here, and its root must be a LinearLayout.
        if (layoutId == R.layout.list_item_cast) return tagged(view, new app.databinding.CastItemBinding(view, (android.widget.LinearLayout) view, view.findViewById(R.id.caracter),
                    view.findViewById(R.id.castName), view.findViewById(R.id.imageCast), component));
        // The root is passed last, cast to RelativeLayout.
        if (layoutId == R.layout.row_collection) return tagged(view, new app.databinding.RowCollectionBindingImpl(component, view, view.findViewById(R.id.itemCastImage), view.findViewById(R.id.movietitle), (android.widget.RelativeLayout) view));
        // A subscription plan's card (the card is the root) with its name, price and description.
        if (layoutId == R.layout.item_plans) return tagged(view, new app.databinding.PlanItemBinding(component, view, (androidx.cardview.widget.CardView) view,
                    view.findViewById(R.id.planName), view.findViewById(R.id.plan_price), view.findViewById(R.id.plan_description)));
        // Only the image and lyt_parent are looked up; the root is not passed a second time as a
        // typed view.
        if (layoutId == R.layout.row_item_category) return tagged(view, new app.databinding.PaymentCardBinding(component, view, view.findViewById(R.id.image), view.findViewById(R.id.lyt_parent)));
        // The streaming fragment's binding comes from the databinding package rather than
        // app.databinding and receives only the root.
        if (layoutId == R.layout.fragment_streaming) return new databinding.FragmentStreamingBinding(component, view);
        // Live TV rows (root row, title, VIP label / subtitle, round logo).
        if (layoutId == R.layout.item_streaming_twolines) return new app.databinding.CircularItemBinding(view, (android.widget.LinearLayout) view, view.findViewById(R.id.movietitle), view.findViewById(R.id.view_islive), view.findViewById(R.id.itemMovieImage), component);
        // This has the same parameter shape as the two-line row but passes view_islive before
        // movietitle. Each order follows its own constructor, so swapping them would hand each
        // field the other's view.
        if (layoutId == R.layout.item_streaming) return new app.databinding.LiveItemBinding(view, (android.widget.LinearLayout) view, view.findViewById(R.id.view_islive), view.findViewById(R.id.movietitle), view.findViewById(R.id.itemMovieImage), component);
        // Like fragment_home, this is bound through a static bind factory rather than a
        // constructor.
        if (layoutId == R.layout.item_anime_detail) return app.databinding.ItemAnimeDetailBindingImpl.bind(component, view);
        if (layoutId == R.layout.item_filmographie) return new ItemFilmographieBindingImpl(component, view);
        // The live stream's details (StreamingetailsActivity): the base binding's views in its constructor's order.
        if (layoutId == R.layout.item_stream_detail) return tagged(view, new app.databinding.MovieDetailBinding(component, view,
                    view.findViewById(R.id.myCoordinatorLayout), view.findViewById(R.id.bottom_sheet), view.findViewById(R.id.image_movie_poster),
                    view.findViewById(R.id.MoreOptionsLinear), view.findViewById(R.id.fl_adplaceholder), view.findViewById(R.id.rootLayout),
                    view.findViewById(R.id.NavigationTabLayout), view.findViewById(R.id.reportImage), view.findViewById(R.id.maxNativeAds), null,
                    view.findViewById(R.id.item_detail_container), view.findViewById(R.id.banner_container), view.findViewById(R.id.mgenres),
                    view.findViewById(R.id.text_movie_title), view.findViewById(R.id.progress_bar), view.findViewById(R.id.resumeLinear),
                    view.findViewById(R.id.resumePlayProgress), view.findViewById(R.id.rv_mylike), view.findViewById(R.id.related_not_found),
                    view.findViewById(R.id.timeRemaning), view.findViewById(R.id.epResumeTitle), view.findViewById(R.id.view_movie_views)));
        // A comment row: the options button, the author's block, time, comment, author name and avatar, as CommentAdapter fills them.
        if (layoutId == R.layout.item_comment) return tagged(view, new app.databinding.CommentItemBindingImpl(component, view,
                    view.findViewById(R.id.more_comment_options), view.findViewById(R.id.userProfile), view.findViewById(R.id.text_view_time_item_comment),
                    view.findViewById(R.id.text_view_content_item_comment), view.findViewById(R.id.text_view_name_item_comment), view.findViewById(R.id.userImg)));
        // A row of the movie's download list (app.download.DownloadsAdapter): the row and its server's name.
        if (layoutId == R.layout.item_download) return tagged(view, new app.databinding.MovieTitleBinding(component, view,
                    (android.widget.LinearLayout) view, view.findViewById(R.id.movietitle)));
        // The remaining layouts, up to serie_details, use two-argument constructors, except
        // row_substitle, which passes its two text views and is tagged.
        if (layoutId == R.layout.item_movie_detail) return new app.databinding.MovieDetailBindingImpl(component, view);
        if (layoutId == R.layout.item_movie) return new app.databinding.MovieGridItemBinding(component, view);
        if (layoutId == R.layout.item_lastest_episodes) return new ItemLastestEpisodesBindingImpl(component, view);
        if (layoutId == R.layout.item_relateds) return new ItemRelatedsBindingImpl(component, view);
        if (layoutId == R.layout.item_toptten) return new MovieGridItemBindingImpl(component, view);
        if (layoutId == R.layout.row_player_episodes) return new RowPlayerEpisodesBindingImpl(component, view);
        if (layoutId == R.layout.row_player_livetv) return new RowPlayerLivetvBindingImpl(component, view);
        if (layoutId == R.layout.row_substitle) return tagged(view, new app.databinding.EpisodeLanguageBinding(component, view, view.findViewById(R.id.langName), view.findViewById(R.id.eptitle)));
        if (layoutId == R.layout.serie_details) return new SeriesDetailBinding(component, view);
        // Any other layout id, including 0, yields null. A caller that dereferences the binding
        // then throws NullPointerException.
        return null;
    }

    /** The binding, set on its root as the generated code's setRootTag does (a rebind on attach reads it). */
    private static ViewDataBinding tagged(View root, ViewDataBinding binding) {
        // The keyed tag is stored apart from the view's plain tag, so setTag(Object) calls
        // elsewhere leave it in place. Returning the binding lets each branch wrap its constructor
        // in one expression.
        root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array gives null. Otherwise only views[0] is bound and any further roots are
        // ignored, so a layout with several top-level views gets a binding built from its first
        // view alone.
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, so no layout is ever resolved from a tag string here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id is given a name here: every id yields null.
        return null;
    }
}
