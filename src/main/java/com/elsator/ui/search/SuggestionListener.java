package com.elsator.ui.search;

/**
 * Ties the search suggestions to the discover screen that searches a tapped one (kind 0).
 */
public final class SuggestionListener {
    public final Object fragment;
    public final int kind;

    public SuggestionListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
