package bookmarks;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import resultflow.ResultHost;

/**
 * The download browser's bookmarks model as its delete callbacks use it: each outcome (e.g.
 * "result_action_delete_bookmark_failed" with the bookmark) goes to the observing screen.
 */
public class BookmarkViewModel extends ViewModel implements ResultHost {
    public final MutableLiveData<ResultHost.Result> result = new MutableLiveData<>();

    @Override
    public void sendResult(Intent intent, ResultHost.ResultCode code) {
        result.postValue(new ResultHost.Result(intent, code));
    }
}
