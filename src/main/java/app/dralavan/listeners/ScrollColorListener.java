/*
 * Ties the toolbar to the scroll position of the anime details screen. Below 256 pixels of scroll,
 * the toolbar fades in with the offset and shows no title. From 256 on, it uses the full color and
 * shows the title's name.
 */
package app.dralavan.listeners;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;

public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AnimeDetailsActivity activity;
    public final MediaTitle movie;


    public ScrollColorListener(AnimeDetailsActivity animeDetailsActivity, MediaTitle model) {
        this.activity = animeDetailsActivity;
        this.movie = model;
    }

    @Override
    public final void onScrollChanged() {
        int scrollY = this.activity.binding.scrollView.getScrollY();
        // In #AARRGGBB form, the alpha 0xE6 is 230.
        int color = Color.parseColor("#E6070707");
        // Worked case: scrollY 100 gives alpha min(100, 230) = 100 over the same RGB; from 230 to
        // 255 the alpha already stays at 230, as it does past 256.
        if (scrollY < 256) {
            // Toolbar alpha follows the scroll offset until the title shows
            color = (Math.min(scrollY, Color.alpha(color)) << 24) | (color & 16777215);
            this.activity.binding.toolbarTitle.setText("");
            this.activity.binding.toolbarTitle.setVisibility(View.GONE);
        }
        else {
            this.activity.binding.toolbarTitle.setText(this.movie.getName());
            this.activity.binding.toolbarTitle.setVisibility(View.VISIBLE);
        }
        // Applied on every scroll event, whichever branch ran.
        this.activity.binding.toolbar.setBackgroundColor(color);
    }
}
