/*
 * Builds the cast screen by hand: after injection it inflates the layout, wires its views into a
 * CastDetailBindingImpl and shows only the progress bar. It then makes the filmography adapter and
 * view model, registers CastDetailsObserver on castDetail, and asks the item manager's repository
 * for the member's full details. The answer is set into castDetail on the main thread, which hands
 * it to the observer; a failure hides the spinner and shows a toast. The pending request lives in
 * disposables until onDestroy.
 */
package com.elsator.ui.casts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.viewmodels.MovieDetailViewModel;

import app.castlist.CastDetailsObserver;
import app.castlist.FilmographyAdapter;
import app.catalog.ItemManager;
import app.databinding.BaseScreenBinding;
import app.databinding.CastDetailBindingImpl;
import app.model.credits.CastMember;
import settings.AppSettings2;
import app.util2.HomeViewModel2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Shows a cast member: the person in the "cast" extra is loaded in full by id, and
 * CastDetailsObserver binds it and starts the filmography and credits.
 */
public class CastDetailsActivity extends AppCompatActivity {
    public static final int SCREEN_ID = 0;

    public BaseScreenBinding binding;
    public FilmographyAdapter filmographyAdapter;
    public MovieDetailViewModel viewModel;

    // Injected.
    public ItemManager itemManager;
    public AppSettings2 settings;
    public HomeViewModel2 preferencesStore;
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds the fully loaded member; the request's success sets it, and the observer registered in
     * onCreate reacts to each value.
     */
    public final MutableLiveData<CastMember> castDetail = new MutableLiveData<>();
    /**
     * Holds the detail request so onDestroy can cancel it; a disposed composite also disposes
     * anything added to it later.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the injected fields are set before anything reads them.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_details);
        // The binding's constructor takes the views in this order.
        binding = new CastDetailBindingImpl(null, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                (TextView) findViewById(R.id.actor_type),
                (FrameLayout) findViewById(R.id.ad_view_container),
                (TextView) findViewById(R.id.birthday),
                (FrameLayout) findViewById(R.id.bottom_sheet),
                (ConstraintLayout) findViewById(R.id.myCoordinatorLayout),
                (ImageView) findViewById(R.id.facebook),
                (TextView) findViewById(R.id.filmographieTotal),
                (ImageView) findViewById(R.id.image_movie_poster),
                (ImageView) findViewById(R.id.instagram),
                (NestedScrollView) findViewById(R.id.item_detail_container),
                (ProgressBar) findViewById(R.id.progress_bar),
                (RecyclerView) findViewById(R.id.recyclerViewCastMovieDetail),
                (TextView) findViewById(R.id.text_movie_title),
                (TextView) findViewById(R.id.text_overview_label),
                (ImageView) findViewById(R.id.twitter),
                (TextView) findViewById(R.id.view_movie_views));
        // The content shows once the credits arrive (CastDetailsSwitchObserver).
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.scrollContainer.setVisibility(View.GONE);

        // Uses settings and preferencesStore, which only the injection at the top of onCreate
        // sets.
        filmographyAdapter = new FilmographyAdapter(this, settings, preferencesStore);
        // The view model comes from the injected factory and is scoped to this activity, so it
        // outlives configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);

        // A missing "cast" extra throws here.
        CastMember cast = getIntent().getParcelableExtra("cast");
        // Bound to this activity's lifecycle: the observer gets values only while the screen is
        // started and is removed when it is destroyed.
        castDetail.observe(this, new CastDetailsObserver(this));
        // The id goes as a string with the session's API token; the request runs on an io thread,
        // and its result or error comes back on the main thread, where setValue and view changes
        // are allowed.
        disposables.add(itemManager.repository.getCastDetail(String.valueOf(cast.getId()), itemManager.session.getSettings().getApiToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(castDetail::setValue, e -> {
                    // Only the spinner is hidden; the scroll container stays gone, so the screen
                    // is left empty apart from the toast.
                    Timber.e(e);
                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "Could not load cast details.", Toast.LENGTH_LONG).show();
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing cancels an unfinished request, so neither callback touches this activity after
        // it is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
