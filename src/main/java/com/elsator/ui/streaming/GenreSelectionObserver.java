/*
 * Observes the paged results of a genre query for the streaming fragment. A non-null page is
 * submitted to the fragment's genres adapter, that adapter is set on the recycler view, and the
 * empty-state views are hidden. A null page instead shows the empty layout, the no-results image
 * and a message naming the query.
 */
package com.elsator.ui.streaming;

import androidx.lifecycle.Observer;

import androidx.paging.PagedList;

public final class GenreSelectionObserver implements Observer {
    public final StreamingFragmentClosure listener;
    public final String query;

    public GenreSelectionObserver(StreamingFragmentClosure selectionListener, String str) {
        this.listener = selectionListener;
        this.query = str;
    }

    @Override
    public final void onChanged(Object obj) {
        PagedList page = (PagedList) obj;
        StreamingFragment streamingFragment = this.listener.fragment;
        // Only null means no results. A non-null but empty PagedList takes this branch and shows
        // an empty list with the empty state hidden.
        if (page != null) {
            streamingFragment.genresAdapter.submitList(page);
            streamingFragment.binding.recyclerView.setAdapter(streamingFragment.genresAdapter);
            streamingFragment.binding.noResultsImage.setVisibility(8);
            streamingFragment.binding.emptyLayout.setVisibility(8);
            streamingFragment.binding.emptyText.setVisibility(8);
            streamingFragment.binding.emptyLayout.setVisibility(8);
            streamingFragment.binding.emptyText.setVisibility(8);
            return;
        }
        streamingFragment.binding.emptyLayout.setVisibility(0);
        streamingFragment.binding.emptyText.setVisibility(0);
        // For a query "Action" the text reads "No Results found for Action".
        streamingFragment.binding.emptyText.setText("No Results found for " + this.query);
        streamingFragment.binding.noResultsImage.setVisibility(0);
    }
}
