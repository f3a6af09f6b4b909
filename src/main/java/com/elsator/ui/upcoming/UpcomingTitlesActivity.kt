/*
 * Shows an upcoming title's screen: after injection it inflates the layout, goes full screen and
 * fetches the title named by the intent's "movie" extra. The request runs on an IO thread and is
 * delivered on the main thread, with results passed into the view model's movie live data and
 * errors sent to a handler built on the view model. The activity then observes that live data
 * through ActivityObserver.
 */
package com.elsator.ui.upcoming

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppSettings2
import app.util2.AppUtils
import com.elsator.R
import com.elsator.ui.base.BaseActivityDispatcher
import com.elsator.ui.viewmodels.UpcomingViewModel
import market.MarketLinkOpener
import dagger.android.DispatchingAndroidInjector
import observers.ConsumerObserver
import activity.ActivityRef
import injection.AppInjection
import app.databinding.ToolbarBinding
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.databinding.DataBindingUtil
import rx.observable.InjectorHost
import app.model2.Movie
import screens.ActivityObserver
import javax.inject.Inject

class UpcomingTitlesActivity: ActivityRef(), InjectorHost {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any?>

    @Inject
    lateinit var settings: AppSettings2

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    lateinit var binding : ToolbarBinding


    override fun androidInjector(): DispatchingAndroidInjector<Any?> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the injected fields are set before the
        // lifecycle and the view model factory need them.
        AppInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.upcoming_titles_overview)

        //Get selected movie from intent
        val movie = intent.getParcelableExtra<Movie>("movie")

        AppUtils.applyImmersiveMode(this, true, 0)


        AppUtils.applyFullScreen(this)

        val upcomingViewModel: UpcomingViewModel = ViewModelProvider(this,viewModelFactory).get(UpcomingViewModel::class.java)

        val movieLiveData = upcomingViewModel.movie
        // The "movie" extra is required; without it this line throws.
        val movieId = movie!!.movieId
        val disposables = upcomingViewModel.compositeDisposable
        val repository = upcomingViewModel.repository
        val accessKey = upcomingViewModel.settings.loadConfig().accessKey
        // cache() replays the single result to later subscribers without issuing the request
        // again.
        val request = repository.api.getUpcoming(movieId, accessKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .cache()
        // results go to the live data, errors to the view model
        val observer = ConsumerObserver(BaseActivityDispatcher(movieLiveData, 1), MarketLinkOpener(upcomingViewModel))
        request.subscribe(observer)
        // Added to the view model's composite, so disposing that composite also disposes this
        // subscription.
        disposables.add(observer)
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        movieLiveData.observe(this, ActivityObserver(this, 1))
    }


    companion object Flag {
        const val defaultFlag: Int = 0
    }
}
