/*
 * Publishes an account-deletion response to the given LiveData as a Resource. It picks success or
 * error from the raw HTTP status, not from the body.
 */
package app.catalog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import remote.Resource;
import account.DeleteAccountData;

import retrofit2.Call;
import retrofit2.Callback;
import okhttp3.Response;

public final class DeleteAccountResponseCallback implements Callback<DeleteAccountData> {
    public final MutableLiveData result;

    public DeleteAccountResponseCallback(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void onResponse(Call<DeleteAccountData> call, retrofit2.Response<DeleteAccountData> response) {
        Response raw = response.raw();
        Object body = response.body();
        boolean z = raw.isSuccessful();
        MutableLiveData mutableLiveData = this.result;
        // isSuccessful() is true for codes 200 to 299, so a 204 publishes success carrying a null
        // body.
        if (z) {
            Resource resource =
                    Resource.success((DeleteAccountData) body);

            mutableLiveData.setValue(resource);
            return;
        }
        // On a non-2xx code Retrofit keeps the payload in errorBody(), not body(). So body2 is
        // null here, and both the error Resource and the log line carry null.
        DeleteAccountData body2 = (DeleteAccountData) body;
        Resource resource2 = Resource.error(body2);
        mutableLiveData.setValue(resource2);
        Object[] objArr = {body2};
        timber.log.Timber.i("Errror%s", objArr);
    }

    @Override
    public final void onFailure(Call<DeleteAccountData> call, Throwable t) {
        t.getMessage();
        Resource resource = Resource.error(null);
        this.result.setValue(resource);
    }
}
