/*
 * Hides the discover screen's suggestions whenever its scroll view moves vertically, and only for
 * kind 0.
 */
package com.elsator.ui.search;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolling the discover screen (kind 0) closes the search suggestions and the keyboard.
 */
public final class SearchScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final DiscoverFragment fragment;
    public final int kind;

    public SearchScrollListener(DiscoverFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A move that is only horizontal leaves scrollY unchanged and is ignored; any other kind
        // does nothing.
        if (kind == 0 && scrollY != oldScrollY) {
            fragment.hideSuggestions();
        }
    }
}
