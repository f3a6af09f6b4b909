/*
 * Serves a fixed, ordered list of page fragments to a ViewPager2. addFragment appends to the list,
 * getItemCount reports its size, and createFragment returns the instance stored at that position.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class BrowsePagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public BrowsePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    public final void addFragment(Fragment fragment) {
        // Insertion order becomes page order; BrowseFragment adds all pages before it attaches the
        // adapter.
        this.fragments.add(fragment);
    }
}
