package sytarex;

import api.Repository;

import media.MediaTitle;

import settings.AppSettings2;

import z4.k_2;
import z4.z_2;

/**
 * Makes a new comment source on every call and publishes the latest one.
 */
public final class CommentDataSourceFactory extends k_2.b_2 {

    public final Repository service;

    public final AppSettings2 account;

    public final androidx.lifecycle.w_2<z_2<Integer, MediaTitle>> liveData = new androidx.lifecycle.w_2<>();

    public CommentDataSourceFactory(Repository service,
                                    AppSettings2 account) {
        this.service = service;
        this.account = account;
    }

    @Override
    public k_2 a() {
        CommentDataSource commentDataSource = new CommentDataSource(
            this.service,
            this.account
        );
        // The live data then holds the newest source for observers.
        this.liveData.i(commentDataSource);
        return commentDataSource;
    }
}
