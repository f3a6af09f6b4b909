package app.ui.handlers2;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elsator.ui.seriedetails.SerieDetailsActivity;

/**
 * Updates the toolbar background color based on scroll position.
 *
 * <p>Transitions from transparent to a dark semi-transparent overlay
 * as the user scrolls down. Also toggles the toolbar title visibility.</p>
 */
public class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {

    public final SerieDetailsActivity activity;

    public ScrollColorListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        int scrollPosition = activity.binding.scrollView.getScrollY();
        // This is the fully scrolled colour: alpha 0xE6 over a near-black RGB.
        int whiteColor = Color.parseColor("#E6070707");
        // Below 256 pixels, the scroll offset becomes the alpha byte, capped at 0xE6. For
        // example, a scroll of 128 gives alpha min(0x80, 0xE6) = 0x80, and a scroll of 0 gives a
        // transparent header.
        if (scrollPosition < 256) {
            whiteColor = (Math.min(scrollPosition, Color.alpha(whiteColor)) << 24) | (whiteColor & 0xFFFFFF);
            activity.binding.toolbarTitle.setVisibility(View.GONE);
        } else {
            activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }
        activity.binding.header.setBackgroundColor(whiteColor);
    }
}
