package com.elsator.ui.search;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A failed search stream ends the loading state and shows the empty state.
 */
public final class SearchErrorConsumer implements Consumer<Throwable> {
    public final DiscoverFragment fragment;

    public SearchErrorConsumer(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        fragment.binding.progressBar.setVisibility(View.GONE);
        fragment.binding.emptyState.setVisibility(View.VISIBLE);
    }
}
