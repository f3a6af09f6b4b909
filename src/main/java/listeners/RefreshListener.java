package listeners;

import com.elsator.ui.viewmodels.PlayerViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/** The error side of PlayerViewModel.loadStreams: a failed request is logged and streams keeps its value. */
public final class RefreshListener implements Consumer<Throwable> {
    public final PlayerViewModel viewModel;

    public RefreshListener(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "streams");
    }
}
