/*
 * Takes one search answer and copies its results into a new list for the fragment and the adapter.
 * It then stops the spinner and shows either the results or the empty state.
 */
package com.elsator.ui.search;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

import media.MediaTitle;
import model.SearchResponse;

/**
 * Shows the results of the typed query: the list, or the empty state when nothing matched. The
 * query joins the search history.
 */
public final class SearchResultConsumer implements Consumer<Object> {
    public final DiscoverFragment fragment;

    public SearchResultConsumer(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        List<MediaTitle> results = ((SearchResponse) value).getResults();
        // A null result list counts as no match, and the copy is the single list that the fragment
        // and the adapter both hold.
        List<MediaTitle> shown = results == null ? new ArrayList<>() : new ArrayList<>(results);
        fragment.setSearchResults(shown);
        fragment.binding.progressBar.setVisibility(View.GONE);
        SearchAdapter adapter = fragment.searchAdapter;
        adapter.items = shown;
        adapter.context = fragment.requireActivity();
        adapter.userSession = fragment.appSettings;
        // The adapter's list, context and settings are set before this call so that the redraw
        // binds with them.
        adapter.notifyDataSetChanged();
        boolean found = !shown.isEmpty();
        fragment.binding.resultsLayout.setVisibility(found ? View.VISIBLE : View.GONE);
        fragment.binding.emptyState.setVisibility(found ? View.GONE : View.VISIBLE);
        if (found) {
            // What joins the suggestions is the box's text at the moment the answer arrives, not
            // necessarily the query that was searched.
            fragment.suggestionAdapter.addSuggestion(fragment.binding.searchInput.getText().toString());
        }
    }
}
