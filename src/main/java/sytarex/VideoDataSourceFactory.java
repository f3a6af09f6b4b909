/*
 * Creates a new video data source from the shared service and account each time paging asks for
 * one, and publishes it through liveData. postValue delivers on the main thread asynchronously, so
 * observers may see the source only after create() has returned it, and successive posts can
 * collapse into the last one.
 */
package sytarex;

import app.network.Repository;

import media.MediaTitle;

import settings.AppSettings2;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public final class VideoDataSourceFactory extends DataSource.Factory {

    public final Repository service;

    public final AppSettings2 account;

    public final androidx.lifecycle.MutableLiveData<PageKeyedDataSource<Integer, MediaTitle>> liveData = new androidx.lifecycle.MutableLiveData<>();

    public VideoDataSourceFactory(Repository service,
                                    AppSettings2 account) {
        this.service = service;
        this.account = account;
    }

    @Override
    public DataSource create() {
        VideoDataSource videoDataSource = new VideoDataSource(
            this.service,
            this.account
        );
        this.liveData.postValue(videoDataSource);
        return videoDataSource;
    }
}
