package com.elsator.ui.search;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.browse.ModelObserver;

/**
 * Results observer of two screens: kind 0 fills the discover screen's results (as SearchObserver
 * kind 0 does), kind 1 shows the series of the browse screen's first sort (all genres).
 */
public final class SearchResultsObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public SearchResultsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            ((ModelObserver) target).fragment.adapter.submitList((PagedList) value);
        } else {
            new SearchObserver(target, 0).onChanged(value);
        }
    }
}
