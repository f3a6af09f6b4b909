/*
 * Flow: loadNextPage is guarded by loading, page and lastPage, and asks pageOf for the matching
 * endpoint. showPage appends the answer and moves page and lastPage forward. showError only clears
 * the loading state. The grid's scroll listener and onCreate are the two places that start a load,
 * and onDestroy drops any request still running.
 */
package com.elsator.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import java.util.List;

import app.home.TitleRowAdapter;
import app.network.ApiClient;
import app.network.Repository;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import media.MediaTitle;
import settings.AdManager;
import settings.AppSettings2;

/**
 * The "see all" screen of a home section (AppUtils.startListActivity): the extras "key" (the
 * section, e.g. "latestmovies") and "title". The titles come page by page in a grid of three;
 * the next page is asked for when the grid is scrolled to its end, up to the last page.
 */
public class ListActivity extends AppCompatActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final TitleRowAdapter adapter = new TitleRowAdapter(false);
    public Repository repository;
    public AppSettings2 settings;
    public String key;
    /**
     * The number of the last page shown; 0 until the first answer arrives, so the first request
     * asks for page 1.
     */
    public int page;
    /**
     * Starts at 1 so the first load passes the page >= lastPage guard before the server has said
     * how many pages exist.
     */
    public int lastPage = 1;
    public boolean loading;
    public ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // As the app's dependency providers build them: the settings of the "Preferences" file
        // and the backend service with the stored tokens.
        android.content.SharedPreferences preferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        settings = new AppSettings2(preferences);
        repository = (Repository) ApiClient.createService(new AdManager(preferences));
        key = getIntent().getStringExtra("key");
        ((TextView) findViewById(R.id.list_title)).setText(getIntent().getStringExtra("title"));
        progress = findViewById(R.id.list_progress);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(this, 0)));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll step at the bottom, not once; the loading flag in
                // loadNextPage keeps these from sending duplicate requests.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        loadNextPage();
    }

    /** The request of one page of the section; sections without an endpoint of their own go to media/{key}. */
    public Flowable<?> pageOf(String code, int number) {
        // String.valueOf turns a missing "key" extra into "null" instead of throwing in the
        // switch, so that case falls to the default with a null key.
        switch (String.valueOf(key)) {
            case "latestmovies": return repository.getMoviesLatest(code, number);
            case "latestseries": return repository.getSeriesLatest(code, number);
            case "latestanimes": return repository.getAnimeLatest(code, number);
            case "popularmovies": return repository.getMoviesByViews(code, number);
            case "popularseries": return repository.getSeriesByViews(code, number);
            case "popularanimes": return repository.getAnimesByViews(code, number);
            default: return repository.getMediaByType(key, code, number);
        }
    }

    public void loadNextPage() {
        // Stops a second request while one is in flight, and stops after the last page; for
        // example, page 5 with lastPage 5 returns here.
        if (loading || page >= lastPage) {
            return;
        }
        loading = true;
        progress.setVisibility(View.VISIBLE);
        // The page number is page + 1; page itself only advances in showPage, after the answer
        // arrives.
        disposables.add(pageOf(settings.getSettings().homeQuery(), page + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPage, this::showError));
    }

    @SuppressWarnings("unchecked")
    public void showPage(Object response) {
        List<MediaTitle> titles;
        if (response instanceof app.model4.PagedResponse) {
            app.model4.PagedResponse paged = (app.model4.PagedResponse) response;
            titles = paged.getData();
            // The max keeps lastPage at least at the page being shown. If the server reports last
            // page 0 while page is 0, lastPage becomes 1, page becomes 1, and no further request
            // is made.
            lastPage = Math.max(paged.getLastPage(), page + 1);
        } else {
            model2.MediaPagedResponse paged = (model2.MediaPagedResponse) response;
            titles = paged.getData();
            lastPage = Math.max(paged.getLastPage(), page + 1);
        }
        page++;
        loading = false;
        progress.setVisibility(View.GONE);
        if (titles != null) {
            // Only the new rows are announced: with 20 rows held and 20 arriving, rows 20 to 39
            // are inserted.
            int start = adapter.items.size();
            adapter.items.addAll(titles);
            adapter.notifyItemRangeInserted(start, titles.size());
        }
    }

    public void showError(Throwable error) {
        // page is left as it was, so the next scroll to the end asks for the same page again.
        loading = false;
        progress.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.error_loading_api_please_check), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
