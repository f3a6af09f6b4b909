package com.elsator.ui.search;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.SearchResponse;

/**
 * One typed query to its search results (search/{query}/{code}), fetched on the io scheduler; a
 * failed request gives an empty result, so the query stream goes on. The emptied box gives nothing.
 */
public final class SearchQueryFunction implements Function<String, ObservableSource<SearchResponse>> {
    public final DiscoverFragment fragment;

    public SearchQueryFunction(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource<SearchResponse> apply(String query) {
        if (query.isEmpty()) {
            // The emptied box: no search, and the one still on its way is dropped.
            return Observable.empty();
        }
        String code = fragment.movieRepository.getSettingsManager().getSettings().getPurchaseKey();
        return fragment.movieRepository.repository.searchById(query.trim(), code)
                .subscribeOn(Schedulers.io())
                .onErrorReturnItem(new SearchResponse());
    }
}
