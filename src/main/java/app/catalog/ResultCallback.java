/*
 * Publishes a ResultData response to the given LiveData as a success or error Resource, keyed on
 * the raw HTTP status. A transport failure publishes an error Resource with no data.
 */
package app.catalog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import remote.Resource;
import responses.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import okhttp3.Response;

public final class ResultCallback implements Callback<ResultData> {
    public final MutableLiveData result;

    public ResultCallback(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void onResponse(Call<ResultData> call, retrofit2.Response<ResultData> response) {
        Response raw = response.raw();
        Object body = response.body();
        boolean z = raw.isSuccessful();
        MutableLiveData mutableLiveData = this.result;
        // setValue only works on the main thread, which is where Retrofit's enqueue delivers
        // callbacks on Android.
        if (z) {
            Resource resource =
                    Resource.success((ResultData) body);

            mutableLiveData.setValue(resource);
            return;
        }
        // For codes outside 200 to 299 body() is null, so the error Resource carries no
        // ResultData.
        Resource resource =
                Resource.error((ResultData) body);

        mutableLiveData.setValue(resource);
    }

    @Override
    public final void onFailure(Call<ResultData> call, Throwable t) {
        t.getMessage();
        Resource resource = Resource.error(null);
        result.setValue(resource);
    }
}
