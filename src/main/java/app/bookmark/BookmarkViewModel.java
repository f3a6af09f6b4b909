package app.bookmark;

import android.content.Context;
import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import profile.ProfileLoader;

/**
 * The download browser's bookmark model as its delete button (handlers.HomeClickListener kind 2) uses
 * it: the arguments the screen was opened with (the "bookmark"), the bookmark store
 * (viewModel.repository.database) and the subscriptions that end with it. Outcomes go to the screen
 * through bookmarks.BookmarkViewModel's result (the delete's failure callback reads it as that class).
 */
public class BookmarkViewModel extends bookmarks.BookmarkViewModel {

    public ProfileLoader viewModel;
    public final CompositeDisposable disposables = new CompositeDisposable();
    private Bundle arguments;

    /** Binds the model to its screen: the screen's arguments and the bookmark store of the app. */
    public void init(Context context, Bundle arguments) {
        this.arguments = arguments;
        this.viewModel = new ProfileLoader(context.getApplicationContext());
    }

    /** The arguments the screen was opened with. */
    public Bundle getArguments() {
        return arguments;
    }

    /** sendResult under the name the download browser's cancel button calls (handlers MultiActionClickListener kind 3). */
    public void finishWithResult(android.content.Intent intent, resultflow.ResultHost.ResultCode code) {
        sendResult(intent, code);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
