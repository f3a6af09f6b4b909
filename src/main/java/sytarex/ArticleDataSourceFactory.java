/*
 * Creates a new article data source from the shared service and account each time paging asks for
 * one, and publishes it through liveData. postValue delivers on the main thread asynchronously, so
 * observers may see the source only after create() has returned it, and quick successive posts can
 * collapse into the last one.
 */
package sytarex;

import app.network.Repository;

import media.MediaTitle;

import settings.AppSettings2;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

public final class ArticleDataSourceFactory extends DataSource.Factory {

    public final Repository service;

    public final AppSettings2 account;

    public final androidx.lifecycle.MutableLiveData<PageKeyedDataSource<Integer, MediaTitle>> liveData = new androidx.lifecycle.MutableLiveData<>();

    public ArticleDataSourceFactory(Repository service,
                                    AppSettings2 account) {
        this.service = service;
        this.account = account;
    }

    @Override
    public DataSource create() {
        ArticleDataSource articleDataSource = new ArticleDataSource(
            this.service,
            this.account
        );
        this.liveData.postValue(articleDataSource);
        return articleDataSource;
    }
}
