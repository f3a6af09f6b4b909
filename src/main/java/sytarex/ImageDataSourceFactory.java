package sytarex;

import api.Repository;

import media.MediaTitle;

import settings.AppSettings2;

import z4.k_2;
import z4.z_2;

/**
 * Makes a new image source on every call and publishes the latest one.
 */
public final class ImageDataSourceFactory extends k_2.b_2 {

    public final Repository service;

    public final AppSettings2 account;

    public final androidx.lifecycle.w_2<z_2<Integer, MediaTitle>> liveData = new androidx.lifecycle.w_2<>();

    public ImageDataSourceFactory(Repository service,
                                  AppSettings2 account) {
        this.service = service;
        this.account = account;
    }

    @Override
    public k_2 a() {
        ImageDataSource imageDataSource = new ImageDataSource(
            this.service,
            this.account
        );
        // The live data then holds the newest source for observers.
        this.liveData.i(imageDataSource);
        return imageDataSource;
    }
}
