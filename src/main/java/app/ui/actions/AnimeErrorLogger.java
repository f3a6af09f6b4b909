/*
 * Error callback that logs the throwable's message at info level through Timber.
 */
package app.ui.actions;

import com.elsator.ui.viewmodels.AnimeViewModel;

public final class AnimeErrorLogger implements io.reactivex.rxjava3.functions.Consumer {
    public final AnimeViewModel viewModel;

    public AnimeErrorLogger(AnimeViewModel animeViewModel) {
        this.viewModel = animeViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // getClass() throws NullPointerException here when the view model is null; its result is
        // not used.
        this.viewModel.getClass();
        Object[] objArr = {th.getMessage()};
        timber.log.Timber.i("In onError()%s", objArr);
    }
}
