/*
 * Pages the account user's reviews through service.getReviews, numbering pages from 1. Each load
 * enqueues an asynchronous request and completes through a callback object: the initial load
 * offers page 2 as the next key and no previous key, loadAfter offers key + 1, and loadBefore
 * offers key - 1, or none at page 1. Unsuccessful or failed requests finish with an empty list and
 * no key.
 */
package sytarex;

import app.network.Repository;

import media.MediaTitle;

import response.MediaTitleResponse;

import settings.AppSettings2;

import androidx.paging.PageKeyedDataSource.LoadCallback;
import androidx.paging.PageKeyedDataSource.LoadInitialCallback;
import androidx.paging.PageKeyedDataSource;

public final class ReviewDataSource extends PageKeyedDataSource<Integer, MediaTitle> {

    public final Repository service;

    public final AppSettings2 account;

    public ReviewDataSource(Repository service,
                                   AppSettings2 account) {
        this.service = service;
        this.account = account;
    }

    /**
     * account.getUser() is read on every load rather than stored, so each page request uses the
     * user that account holds at that moment.
     */
    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams params, LoadCallback callback) {

        // Load currently active page based on params' key
        retrofit2.Call<MediaTitleResponse> call = this.service.getReviews(
            this.account.getUser().id,
            (Integer) params.key // page
        );

        call.enqueue(new ReviewInitialLoadCallback(params, callback));
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams params, LoadInitialCallback callback) {

        // Load the first page
        retrofit2.Call<MediaTitleResponse> call = this.service.getReviews(
            this.account.getUser().id,
            1 // initial page
        );

        call.enqueue(new ReviewInitialItemsCallback(callback));
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams params, LoadCallback callback) {
        // Load items of this page based on params' key
        retrofit2.Call<MediaTitleResponse> call = this.service.getReviews(
            this.account.getUser().id,
            (Integer) params.key // page
        );

        call.enqueue(new ReviewPreviousPageCallback(params, callback));
    }

}
