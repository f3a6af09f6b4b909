/*
 * Binds the home screen layout, whose only bound part is an included toolbar. Its own dirty flags
 * never drive any view; executeBindings, hasPendingBindings and invalidateAll each also act on the
 * included binding. The static tables describe the layout's slot numbering: the toolbar include
 * sits in slot 2 inside slot 1, and the id-bearing views fill slots 3 to 105. bind() builds an
 * instance directly. It constructs the toolbar binding from the children of the tagged include,
 * looks up every other view by id, and tags both roots with their bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import me.relex.circleindicator.CircleIndicator2;

import com.elsator.R;

public final class FragmentHomeBindingImpl extends HomeActivityBinding {

    /**
     * Records that the view at slot 1 contains a main_toolbar include whose binding occupies slot
     * 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only ever holds bit 1 (toolbar field change) or 4 (invalidateAll); executeBindings zeroes it
     * without checking which bits were set.
     */
    public long mDirtyFlags;

    static {
        // The highest slot used below is 105, so 106 slots cover indices 0 through 105.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(106);
        sIncludes.setIncludes(1,
                new String[]{"main_toolbar"},
                new int[]{2},
                new int[]{R.layout.main_toolbar});

        // Maps resource ids to slots 3 through 105, one distinct slot per id, leaving slots 1 and
        // 2 to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.swipe_container, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.rv_featured, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.customBanner, 11);
        sViewsWithIds.put(R.id.linear_watch, 12);
        sViewsWithIds.put(R.id.linear_watch_image, 13);
        sViewsWithIds.put(R.id.coutinueWatchingTitle, 14);
        sViewsWithIds.put(R.id.clearHistory, 15);
        sViewsWithIds.put(R.id.rv_countinue_watching, 16);
        sViewsWithIds.put(R.id.linear_languages, 17);
        sViewsWithIds.put(R.id.linear_languages_image, 18);
        sViewsWithIds.put(R.id.langs_all, 19);
        sViewsWithIds.put(R.id.rv_languages, 20);
        sViewsWithIds.put(R.id.linear_networks, 21);
        sViewsWithIds.put(R.id.linear_networks_image, 22);
        sViewsWithIds.put(R.id.genres, 23);
        sViewsWithIds.put(R.id.networks_all, 24);
        sViewsWithIds.put(R.id.rv_networks, 25);
        sViewsWithIds.put(R.id.linear_collections, 26);
        sViewsWithIds.put(R.id.collections_all, 27);
        sViewsWithIds.put(R.id.rv_collections, 28);
        sViewsWithIds.put(R.id.linear_pinned, 29);
        sViewsWithIds.put(R.id.linear_pinned_image, 30);
        sViewsWithIds.put(R.id.pinned, 31);
        sViewsWithIds.put(R.id.pinned_all, 32);
        sViewsWithIds.put(R.id.rv_pinned, 33);
        sViewsWithIds.put(R.id.linear_popular_casters, 34);
        sViewsWithIds.put(R.id.linear_popular_casters_image, 35);
        sViewsWithIds.put(R.id.popular_casters, 36);
        sViewsWithIds.put(R.id.casters_all, 37);
        sViewsWithIds.put(R.id.rv_popular_casters, 38);
        sViewsWithIds.put(R.id.linear_upcoming, 39);
        sViewsWithIds.put(R.id.upcoming_pinned_image, 40);
        sViewsWithIds.put(R.id.rv_upcoming, 41);
        sViewsWithIds.put(R.id.linear_latest_channels, 42);
        sViewsWithIds.put(R.id.linear_latest_channels_image, 43);
        sViewsWithIds.put(R.id.sreaming_all, 44);
        sViewsWithIds.put(R.id.rv_latest_streaming, 45);
        sViewsWithIds.put(R.id.rv_homecontent, 46);
        sViewsWithIds.put(R.id.rv_homecontent_network, 47);
        sViewsWithIds.put(R.id.rv_homecontent_langs, 48);
        sViewsWithIds.put(R.id.rv_tv_movies_linear, 49);
        sViewsWithIds.put(R.id.top20_all, 50);
        sViewsWithIds.put(R.id.rv_tv_movies, 51);
        sViewsWithIds.put(R.id.rv_latest_linear, 52);
        sViewsWithIds.put(R.id.new_releases_all, 53);
        sViewsWithIds.put(R.id.rv_latest, 54);
        sViewsWithIds.put(R.id.linear_episodes_channels, 55);
        sViewsWithIds.put(R.id.linear_latest_episodes_image, 56);
        sViewsWithIds.put(R.id.episodes_all, 57);
        sViewsWithIds.put(R.id.rv_episodes_latest, 58);
        sViewsWithIds.put(R.id.linear_episodes_animes, 59);
        sViewsWithIds.put(R.id.linear_latest_episodes_image__animes, 60);
        sViewsWithIds.put(R.id.animes_episodes_all, 61);
        sViewsWithIds.put(R.id.rv_episodes_latest_animes, 62);
        sViewsWithIds.put(R.id.rv_recommended_linear, 63);
        sViewsWithIds.put(R.id.recommended_all, 64);
        sViewsWithIds.put(R.id.rv_recommended, 65);
        sViewsWithIds.put(R.id.rv_trending_linear, 66);
        sViewsWithIds.put(R.id.trending_all, 67);
        sViewsWithIds.put(R.id.rv_trending, 68);
        sViewsWithIds.put(R.id.choosedLinear, 69);
        sViewsWithIds.put(R.id.choosed_all, 70);
        sViewsWithIds.put(R.id.choosed, 71);
        sViewsWithIds.put(R.id.nativeAdsSpace, 72);
        sViewsWithIds.put(R.id.image_ads, 73);
        sViewsWithIds.put(R.id.view_ad_text, 74);
        sViewsWithIds.put(R.id.maxNativeAds, 75);
        sViewsWithIds.put(R.id.fl_adplaceholder, 76);
        sViewsWithIds.put(R.id.rv_series_popular_linear, 77);
        sViewsWithIds.put(R.id.popular_series_all, 78);
        sViewsWithIds.put(R.id.rv_series_popular, 79);
        sViewsWithIds.put(R.id.rv_movies_recents_linear, 80);
        sViewsWithIds.put(R.id.latest_movies_all, 81);
        sViewsWithIds.put(R.id.rv_movies_recents, 82);
        sViewsWithIds.put(R.id.rv_series_recents_linear, 83);
        sViewsWithIds.put(R.id.latest_series_all, 84);
        sViewsWithIds.put(R.id.rv_series_recents, 85);
        sViewsWithIds.put(R.id.newthisweek_linear, 86);
        sViewsWithIds.put(R.id.this_week_all, 87);
        sViewsWithIds.put(R.id.rv_newthisweek, 88);
        sViewsWithIds.put(R.id.rv_animes_linear, 89);
        sViewsWithIds.put(R.id.animes_all, 90);
        sViewsWithIds.put(R.id.rv_animes, 91);
        sViewsWithIds.put(R.id.popular_linear, 92);
        sViewsWithIds.put(R.id.most_popular_all, 93);
        sViewsWithIds.put(R.id.rv_popular, 94);
        sViewsWithIds.put(R.id.bottom_sheet, 95);
        sViewsWithIds.put(R.id.progress_bar, 96);
        sViewsWithIds.put(R.id.view_mantenance_mode, 97);
        sViewsWithIds.put(R.id.movie_image, 98);
        sViewsWithIds.put(R.id.mantenance_mode_message, 99);
        sViewsWithIds.put(R.id.restartApp, 100);
        sViewsWithIds.put(R.id.close_status, 101);
        sViewsWithIds.put(R.id.view_plans, 102);
        sViewsWithIds.put(R.id.recycler_view_plans, 103);
        sViewsWithIds.put(R.id.close_plans, 104);
        sViewsWithIds.put(R.id.nav_view, 105);
    }

    /**
     * Each argument is handed to HomeActivityBinding unchanged and in the same order. The
     * parameter names here are matched to the views bind() passes only by position.
     */
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               TextView nativeAdsSpace, TextView imageAds,
                               AppBarLayout appBarLayout, FrameLayout fragmentContainer,
                               TextView titleTextView, LinearLayout serieItemContainer,
                               TextView serieItem, ImageView viewAdText, TextView serieTitle,
                               TextView maxNativeAds, ImageView movieImage, DrawerLayout mainContent,
                               TextView mantenanceModeMessage, FrameLayout homeContainer,
                               FrameLayout flAdPlaceholder, CircleIndicator2 viewPager,
                               TextView latestChannelsLinear, TextView linearEpisodesChannels,
                               TextView nestedList, LinearLayout linearLayout1, LinearLayout linearLayout2,
                               LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
                               LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
                               LinearLayout linearLayout9, LinearLayout linearLayout10, TextView textView1,
                               FrameLayout frameLayout, TextView textView2, LinearLayout linearLayout11,
                               NavigationView navigationView, TextView textView3, TextView textView4,
                               LinearLayout linearLayout12, TextView textView5, TextView textView6,
                               TextView textView7, ProgressBar progressBar, TextView textView8, Button button,
                               LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15,
                               RecyclerView recyclerView1, LinearLayout linearLayout16, LinearLayout linearLayout17,
                               RecyclerView recyclerView2, LinearLayout linearLayout18, LinearLayout linearLayout19,
                               LinearLayout linearLayout20, LinearLayout linearLayout21, LinearLayout linearLayout22,
                               LinearLayout linearLayout23, LinearLayout linearLayout24, LinearLayout linearLayout25,
                               LinearLayout linearLayout26, LinearLayout linearLayout27, LinearLayout linearLayout28,
                               LinearLayout linearLayout29, LinearLayout linearLayout30, LinearLayout linearLayout31,
                               LinearLayout linearLayout32, LinearLayout linearLayout33, LinearLayout linearLayout34,
                               LinearLayout linearLayout35, NestedScrollView scrollView,
                               TextView mantenanceModeMessages, SwipeRefreshLayout swipeContainer, TextView closeStatus,
                               MenuToolbarBinding toolbarMenu, TextView videoCasterText, TextView downloadOptionsText,
                               FrameLayout screenSpinnerVideoCaster, FrameLayout subtitleContainer) {
        // Nothing else is set up here: no root tag, no invalidateAll and no rebind request. A
        // caller of this constructor must tag the root itself, as bind() does.
        super(bindingComponent, root, nativeAdsSpace, imageAds, appBarLayout, fragmentContainer,
                titleTextView, serieItemContainer, serieItem, viewAdText, serieTitle, maxNativeAds,
                movieImage, mainContent, mantenanceModeMessage, homeContainer, flAdPlaceholder,
                viewPager, latestChannelsLinear, linearEpisodesChannels, nestedList,
                linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
                linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10,
                textView1, frameLayout, textView2, linearLayout11, navigationView, textView3,
                textView4, linearLayout12, textView5, textView6, textView7, progressBar, textView8,
                button, linearLayout13, linearLayout14, linearLayout15, recyclerView1,
                linearLayout16, linearLayout17, recyclerView2, linearLayout18, linearLayout19,
                linearLayout20, linearLayout21, linearLayout22, linearLayout23, linearLayout24,
                linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29,
                linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34,
                linearLayout35, scrollView, mantenanceModeMessages,
                swipeContainer, closeStatus, toolbarMenu, videoCasterText, downloadOptionsText,
                screenSpinnerVideoCaster, subtitleContainer);
    }

    @Override
    public final void executeBindings() {
        // The lock guards against concurrent writes from onFieldChange and invalidateAll, which
        // take the same lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar's pending work in the same pass, so executing the home binding also
        // refreshes the toolbar.
        includedLayout.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                MenuToolbarBinding toolbarMenu = (MenuToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, dropping any earlier bits. It then resets the toolbar
     * before calling requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns false for every variable id; this binding accepts no variable through the generic
     * setter, so such a call stores nothing.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return false; }

    /**
     * The binding of an inflated fragment_home (DataBinderMapperImpl), as the generated constructor
     * would build it: each view that Home's code reads, looked up by its id; the toolbar include's
     * binding is built on the include's root, whose views stand in order (avatar, search frame, cast
     * button, logo, title, toolbar, actions). The views that the layout held under no id of the slots table stand under
     * home_ ids named after the getters Home reads them by (home_trending_movies, ...).
     */
    public static FragmentHomeBindingImpl bind(androidx.databinding.DataBindingComponent component, View root) {
        // The view tagged binding_1 holds the include, and its first child is taken as the toolbar
        // root. A missing tag makes this throw NullPointerException, and a view that is not a
        // ViewGroup throws ClassCastException.
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup) root.findViewWithTag("binding_1")).getChildAt(0);
        // The constructor takes the views in a different order from the children, hence the
        // indices 0, 2, 4, 1, 5, 3, 6. Each cast depends on the child type at that index, so
        // inserting or moving a child in the toolbar layout either breaks a cast or hands the
        // wrong view to a parameter.
        MenuToolbarBinding toolbar = new MainToolbarBinding(component, bar, (ImageView) bar.getChildAt(0),
                (androidx.mediarouter.app.MediaRouteButton) bar.getChildAt(2), (TextView) bar.getChildAt(4),
                (FrameLayout) bar.getChildAt(1), (androidx.appcompat.widget.Toolbar) bar.getChildAt(5),
                (ImageView) bar.getChildAt(3), (LinearLayout) bar.getChildAt(6));
        // Tagging the bar with the dataBinding id lets a lookup on that view, such as
        // DataBindingUtil.getBinding, return this toolbar instance.
        bar.setTag(androidx.databinding.library.R.id.dataBinding, toolbar);
        // Views are matched to constructor parameters purely by position. findViewById infers its
        // return type from each parameter, so a view of another type fails with ClassCastException
        // at this call. For instance, the second argument, home_duration_text, lands in the
        // parameter named imageAds. An id absent from the layout yields null, which is passed on
        // as null.
        FragmentHomeBindingImpl binding = new FragmentHomeBindingImpl(component, root,
                root.findViewById(R.id.home_count_text), root.findViewById(R.id.home_duration_text), root.findViewById(R.id.home_app_bar),
                root.findViewById(R.id.bottom_sheet), root.findViewById(R.id.home_footer_text), root.findViewById(R.id.rv_series_recents_linear),
                root.findViewById(R.id.home_login), root.findViewById(R.id.movie_image), root.findViewById(R.id.home_header_subtext),
                root.findViewById(R.id.home_toolbar_title), root.findViewById(R.id.home_header_photo), root.findViewById(R.id.main_content),
                root.findViewById(R.id.mantenance_mode_message), root.findViewById(R.id.fragment_container), root.findViewById(R.id.fl_adplaceholder),
                root.findViewById(R.id.viewPager), root.findViewById(R.id.home_version_text), root.findViewById(R.id.close_status),
                root.findViewById(R.id.home_filter_text), root.findViewById(R.id.home_login_page), root.findViewById(R.id.home_trending_movies),
                root.findViewById(R.id.home_iv_trending), root.findViewById(R.id.home_trending_row), root.findViewById(R.id.home_cast_recycler),
                root.findViewById(R.id.home_movies_main), root.findViewById(R.id.home_all_movies), root.findViewById(R.id.home_home_logo),
                root.findViewById(R.id.home_movies_link), root.findViewById(R.id.home_subscribe_button), root.findViewById(R.id.home_hint_text),
                root.findViewById(R.id.home_placeholder_layout), root.findViewById(R.id.home_year_text), root.findViewById(R.id.home_modes_header),
                root.findViewById(R.id.nav_view), root.findViewById(R.id.home_header_title), root.findViewById(R.id.home_tab_text),
                root.findViewById(R.id.home_tv_about), root.findViewById(R.id.home_empty_text), root.findViewById(R.id.home_rating_text),
                root.findViewById(R.id.home_menu_text), root.findViewById(R.id.progress_bar), root.findViewById(R.id.home_title),
                root.findViewById(R.id.home_request_free), root.findViewById(R.id.home_exit_button), root.findViewById(R.id.home_login_button),
                root.findViewById(R.id.home_register_button), root.findViewById(R.id.rv_countinue_watching), root.findViewById(R.id.home_welcome_homepage),
                root.findViewById(R.id.home_request_button), root.findViewById(R.id.rv_featured), root.findViewById(R.id.home_watch_now),
                root.findViewById(R.id.home_login_link), root.findViewById(R.id.home_menu_button), root.findViewById(R.id.home_drawer_button),
                root.findViewById(R.id.home_search_button), root.findViewById(R.id.home_share_button), root.findViewById(R.id.home_settings_button),
                root.findViewById(R.id.linear_networks), root.findViewById(R.id.rv_latest_linear), root.findViewById(R.id.linear_popular_casters),
                root.findViewById(R.id.home_section7_row), root.findViewById(R.id.linear_pinned), root.findViewById(R.id.linear_collections),
                root.findViewById(R.id.home_filter_layout), root.findViewById(R.id.linear_latest_channels), root.findViewById(R.id.home_header_layout),
                root.findViewById(R.id.rv_movies_recents_linear), root.findViewById(R.id.home_seasons_layout), root.findViewById(R.id.scrollView),
                root.findViewById(R.id.home_subtitle_text), root.findViewById(R.id.swipe_container), root.findViewById(R.id.home_sort_text),
                toolbar, root.findViewById(R.id.home_user_email_text), root.findViewById(R.id.home_user_name_text),
                root.findViewById(R.id.home_nav_frame), root.findViewById(R.id.home_right_frame));
        // Each root carries its binding, as the generated code's setRootTag does (a rebind on attach reads it).
        root.setTag(androidx.databinding.library.R.id.dataBinding, binding);
        return binding;
    }
}
