/*
 * Turns the result of an account-deletion request into a Resource on the given LiveData. It
 * decides success by whether a body arrived, not by the HTTP status.
 */
package app.catalog;

import androidx.lifecycle.MutableLiveData;
import remote.Resource;
import account.DeleteAccountData;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Publishes a success Resource only when the response body is non-null; a null body publishes an
 * error Resource.
 */
public final class DeleteAccountCallback implements Callback<DeleteAccountData> {
    public final MutableLiveData result;

    public DeleteAccountCallback(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void onResponse(Call<DeleteAccountData> call, Response<DeleteAccountData> response) {
        Object body = response.body();
        // Retrofit leaves body() null on a non-2xx response, so an error status takes the else
        // branch. A 204 with no body takes it too.
        if (body != null) {
            DeleteAccountData response2 = (DeleteAccountData) body;
            Resource resource = Resource.success(response2);
            this.result.setValue(resource);
        } else {
            this.result.setValue(Resource.error(null));
        }
    }

    @Override
    public final void onFailure(Call<DeleteAccountData> call, Throwable t) {
        t.getMessage();
        // A transport failure publishes the same error Resource with no data.
        Resource resource = Resource.error(null);
        result.setValue(resource);
    }
}
