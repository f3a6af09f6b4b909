package app.ui.home;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the home slider while it rotates by itself: a page that changes is swapped in
 * place (no cross-fade of the old and new page), and new pages fade in gently.
 */
public final class BannerItemAnimator extends DefaultItemAnimator {

    public BannerItemAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(400);
        setRemoveDuration(400);
    }
}
