/*
 * Builds the browse screen. It inflates the layout, sets up the toolbar and header, fills a
 * ViewPager2 with tab pages chosen by four on/off flags from AppSettings2, then links the pager to
 * the tab layout. The flags are read afresh on each view creation, so the page set and order
 * follow the settings at that moment. The options menu is emptied, and the one item it acts on
 * starts BaseActivity.
 */
package app.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.elsator.R;
import com.elsator.di.Injectable;
import com.elsator.ui.base.BaseActivity;

import androidx.databinding.DataBindingUtil;

import activity.ActivityRef;

import app.databinding.MainActivityBinding;

import settings.AppSettings2;

import app.util2.AppUtils;

public class BrowseFragment extends Fragment implements Injectable {
    
    public MainActivityBinding binding;
    
    /**
     * Must be assigned before onCreateView runs; every flag and the networks layout choice are
     * read from it there.
     */
    public AppSettings2 settings;
    
    /**
     * Each show flag is true only when its setting equals exactly 1; any other value hides the
     * matching page.
     */
    public boolean showLanguages;
    
    public boolean showLayout;
    
    public boolean showNetworks;
    public boolean showAnime;


    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Removes every item added for this menu, so this screen shows no overflow entries.
        menu.clear();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item id returns false, leaving the event to other handlers.
        if (menuItem.getItemId() != 16908332) {
            return false;
        }
        // Opens BaseActivity with fixed intent flags and reports the event as handled.
        Intent intent = new Intent(getActivity(), BaseActivity.class);
        intent.addFlags(335544320);
        startActivity(intent);
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (MainActivityBinding) DataBindingUtil.inflate(layoutInflater, R.layout.browse_fragment, viewGroup, false, null);

        binding.contentBinding.toolbarAction.setVisibility(View.GONE);
        showAnime = settings.getSettings().getShowAnime() == 1;
        showLayout = settings.getSettings().getShowLayout() == 1;
        showLanguages = settings.getSettings().getShowLanguages() == 1;
        showNetworks = settings.getSettings().getShowNetworks().intValue() == 1;
        AppUtils.setupToolbar((ActivityRef) requireActivity(), this.binding.contentBinding.toolbar, null);
        FragmentActivity activity = getActivity();
        AppUtils.setupHeader(binding.contentBinding.headerView, activity);
        ViewPager2 viewPager = this.binding.viewPager;

        BrowsePagerAdapter browsePagerAdapter = new BrowsePagerAdapter(getChildFragmentManager(), getLifecycle());
        // Pages are appended in order, and that order is the tab order. With showAnime false,
        // showNetworks true, showLayout true and showLanguages false, the pager gets four pages:
        // GenresAnimatedFragment, GenresFilterFragment, GenresFragment, then a networks page.
        if (showAnime) {
            browsePagerAdapter.addFragment(new GenresEmptyFragment());
            if (showLayout) {
                // A default layout of exactly "Layout1" picks NetworksFragment; any other value
                // picks NetworksSearchFragment.
                browsePagerAdapter.addFragment(settings.getSettings().getDefaultLayoutNetworks().equals("Layout1") ? new NetworksFragment() : new NetworksSearchFragment());
            }
            if (showLanguages) {
                browsePagerAdapter.addFragment(new LanguagesFragment());
            }
        } else {
            browsePagerAdapter.addFragment(new GenresAnimatedFragment());
            browsePagerAdapter.addFragment(new GenresFilterFragment());
            if (showNetworks) {
                browsePagerAdapter.addFragment(new GenresFragment());
            }
            if (showLayout) {
                browsePagerAdapter.addFragment(settings.getSettings().getDefaultLayoutNetworks().equals("Layout1") ? new NetworksFragment() : new NetworksSearchFragment());
            }
            if (showLanguages) {
                browsePagerAdapter.addFragment(new LanguagesFragment());
            }
        }

        viewPager.setAdapter(browsePagerAdapter);
        // The limit equals the page count, so every other page stays within it and none is torn
        // down when the user switches tabs.
        viewPager.setOffscreenPageLimit(browsePagerAdapter.getItemCount());
        browsePagerAdapter.notifyDataSetChanged();
        // The mediator makes one tab per adapter page and gets the titles from BrowseTabTitles,
        // which receives the same adapter.
        new TabLayoutMediator(this.binding.tabLayout, this.binding.viewPager, new BrowseTabTitles(browsePagerAdapter)).attach();
        // Without this flag, onPrepareOptionsMenu and onOptionsItemSelected above are not called
        // for this fragment.
        setHasOptionsMenu(true);
        return this.binding.root;
    }
}
