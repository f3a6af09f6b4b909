package settings.ui;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.elsator.ui.settings.SettingsActivity;

/**
 * Fades the toolbar background in as the settings page scrolls.
 */
public final class ToolbarScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SettingsActivity activity;

    public ToolbarScrollListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onScrollChanged() {
        int scrollY = this.activity.binding.scrollView.getScrollY();
        int parseColor = Color.parseColor("#E6070707");
        // Fade the toolbar in: the scroll offset caps the alpha until 256 px.
        if (scrollY < 256) {
            // The alpha byte becomes the scroll offset, e.g. scrollY 100 gives alpha 0x64; from
            // 256 px the full 0xE6 alpha is used. Below 256 the minimum also keeps alpha at or under
            // 0xE6.
            parseColor = (Math.min(scrollY, Color.alpha(parseColor)) << 24) | (parseColor & 16777215);
        }
        this.activity.binding.toolbar.setBackgroundColor(parseColor);
    }
}
