package download;

import io.reactivex.disposables.CompositeDisposable;

/** The add-download form as its user-agent list reaches it: its form model and running tasks. */
public class ResultHost {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ViewModel viewModel;

    public ResultHost(ViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
