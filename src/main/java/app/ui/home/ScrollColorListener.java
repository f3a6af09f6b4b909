/*
 * Fades the home header in as the scroll view moves, recomputing its background on every scroll
 * change.
 */
package app.ui.home;

import android.graphics.Color;
import android.view.ViewTreeObserver;

public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HomeFragment fragment;

    public ScrollColorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        int scrollY = fragment.binding.scrollView.getScrollY();
        int colorc = Color.parseColor("#E6070707");
        if (scrollY < 256) {
            // header alpha follows the scroll offset
            int alpha = (Math.min(scrollY, Color.alpha(colorc)) << 24) | 0x00FFFFFF;
            // Keeps the base colour's RGB and swaps in the clamped alpha: scrollY 100 gives
            // 0x64070707, and anything from 230 up matches the full colour.
            int color = colorc & 0x00FFFFFF;
            fragment.binding.headerView.setBackgroundColor(alpha & ~0x00FFFFFF | color);
        } else {
            fragment.binding.headerView.setBackgroundColor(colorc);
        }
    }
}
