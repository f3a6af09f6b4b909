package sytarex;

import api.Repository;

import media.MediaTitle;

import response.MediaTitleResponse;

import settings.AppSettings2;

import z4.a0_2;
import z4.b0_2;
import z4.z_2;

/**
 * Loads reviews page by page with Integer page keys for the current user.
 */
public final class ReviewDataSource extends z_2<Integer, MediaTitle> {

    public final Repository service;

    public final AppSettings2 account;

    public ReviewDataSource(Repository service,
                                   AppSettings2 account) {
        this.service = service;
        this.account = account;
    }

    @Override
    public void b(z_2.d_2 params, a0_2 callback) {

        // Load currently active page based on params' key
        yj.d_2<MediaTitleResponse> call = this.service.getReviews(
            this.account.getUser().id,
            (Integer) params.a // page
        );

        // The request runs asynchronously, and the result reaches the callback.
        call.I(new ReviewInitialLoadCallback(params, callback));
    }

    @Override
    public void d(z_2.c_2 params, b0_2 callback) {

        // Load the first page
        yj.d_2<MediaTitleResponse> call = this.service.getReviews(
            this.account.getUser().id,
            1 // initial page
        );

        call.I(new ReviewInitialItemsCallback(callback));
    }

    /**
     * Fetches the page in params.a and reports the key of the page before it.
     */
    @Override
    public void c(z_2.d_2 params, a0_2 callback) {
        // Load items of this page based on params' key
        yj.d_2<MediaTitleResponse> call = this.service.getReviews(
            this.account.getUser().id,
            (Integer) params.a // page
        );

        call.I(new ReviewPreviousPageCallback(params, callback));
    }

}
