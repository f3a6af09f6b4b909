package app.catalog;

import androidx.lifecycle.w_2;
import remote.Resource;
import responses.DeleteAccountData;
import yj.b0_2;
import yj.d_2;
import yj.f_2;

/**
 * Publishes a success Resource only when the response body is non-null; a null body leaves the
 * LiveData unchanged.
 */
public final class DeleteAccountCallback implements f_2<DeleteAccountData> {
    public final w_2 result;

    public DeleteAccountCallback(w_2 result) {
        this.result = result;
    }

    @Override
    public final void e(d_2<DeleteAccountData> call, b0_2<DeleteAccountData> response) {
        Object body = response.b;
        // The HTTP status is not checked here; any non-null body is reported as success.
        if (body != null) {
            DeleteAccountData response2 = (DeleteAccountData) body;
            Resource resource = Resource.success(response2);
            this.result.k(resource);
        }
    }

    @Override
    public final void g(d_2<DeleteAccountData> call, Throwable t) {
        t.getMessage();
        Resource resource = Resource.error(null);
        result.k(resource);
    }
}
