/*
 * Fades the movie details toolbar background in as the page scrolls, and shows the title only once
 * the scroll reaches 256 pixels.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.elsator.ui.moviedetails.MovieDetailsActivity;

import media.MediaTitle;

public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
  public final MovieDetailsActivity activity;
  public final MediaTitle item;
  
  public ToolbarScrollListener(MovieDetailsActivity activity, MediaTitle item) {
    this.activity = activity;
    this.item = item;
  }
  
  @Override
  public final void onScrollChanged() {
    MovieDetailsActivity activity = this.activity;
    int scrollY = activity.binding.scrollView.getScrollY();
    int alpha = Color.parseColor("#E6070707");
    // Below 256, the color's own alpha of 230 is replaced by the scroll offset capped at 230,
    // keeping the RGB: scrollY 100 gives alpha 100 and scrollY 240 gives 230. From 256 on, the
    // full color is used.
    if (scrollY < 256) {
      alpha = (Math.min(scrollY, Color.alpha(alpha)) << 24) | (alpha & 0xFFFFFF);
      activity.binding.toolbarTitle.setText("");
      activity.binding.toolbarTitle.setVisibility(8);
    } else {
      activity.binding.toolbarTitle.setText(item.getTitle());
      activity.binding.toolbarTitle.setVisibility(0);
    }
    activity.binding.toolbar.setBackgroundColor(alpha);
  }
}
