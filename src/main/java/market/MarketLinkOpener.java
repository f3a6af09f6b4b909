package market;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

import com.elsator.ui.viewmodels.UpcomingViewModel;

/**
 * Error consumer of the upcoming title request: the title stays unset and the failure is logged
 * under the view model's name.
 */
public final class MarketLinkOpener implements Consumer<Throwable> {
    public final UpcomingViewModel viewModel;

    public MarketLinkOpener(UpcomingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        Log.w(viewModel.getClass().getSimpleName(), "upcoming title not loaded", error);
    }
}
