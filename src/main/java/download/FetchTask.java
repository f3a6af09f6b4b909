package download;

import agent.UserAgent;
import io.reactivex.functions.Action;

/** The delete tap of a user-agent row, run off the main thread: the agent leaves the store. */
public final class FetchTask implements Action {
    public final ViewModel viewModel;
    public final UserAgent userAgent;

    public FetchTask(ViewModel viewModel, UserAgent userAgent) {
        this.viewModel = viewModel;
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        viewModel.deleteUserAgent(userAgent);
    }
}
