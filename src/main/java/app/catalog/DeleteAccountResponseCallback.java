package app.catalog;

import androidx.lifecycle.t_2;
import androidx.lifecycle.w_2;
import remote.Resource;
import responses.DeleteAccountData;
import yj.b0_2;
import yj.d_2;
import yj.f_2;
import okhttp3.Response;

/**
 * Unlike DeleteAccountCallback, this reads the raw response flag and publishes an error Resource
 * carrying the body when that flag is false.
 */
public final class DeleteAccountResponseCallback implements f_2<DeleteAccountData> {
    public final w_2 result;

    public DeleteAccountResponseCallback(w_2 result) {
        this.result = result;
    }

    @Override
    public final void e(d_2<DeleteAccountData> call, b0_2<DeleteAccountData> response) {
        Response raw = response.a;
        Object body = response.b;
        boolean z = raw.I;
        t_2 mutableLiveData = this.result;
        // When the flag is true the body is wrapped as success even if it is null.
        if (z) {
            Resource resource =
                    Resource.success((DeleteAccountData) body);

            mutableLiveData.k(resource);
            return;
        }
        DeleteAccountData body2 = (DeleteAccountData) body;
        Resource resource2 = Resource.error(body2);
        mutableLiveData.k(resource2);
        Object[] objArr = {body2};
        // The body is logged only on the error path, after it has already been posted.
        bk.a_2.a.e("Errror%s", objArr);
    }

    @Override
    public final void g(d_2<DeleteAccountData> call, Throwable t) {
        t.getMessage();
        Resource resource = Resource.error(null);
        this.result.k(resource);
    }
}
