package app.catalog;

import androidx.lifecycle.t_2;
import androidx.lifecycle.w_2;
import remote.Resource;
import responses.ResultData;
import yj.b0_2;
import yj.d_2;
import yj.f_2;
import okhttp3.Response;

/**
 * Maps a ResultData response to a success or error Resource, depending on the raw response flag.
 */
public final class ResultCallback implements f_2<ResultData> {
    public final w_2 result;

    public ResultCallback(w_2 result) {
        this.result = result;
    }

    @Override
    public final void e(d_2<ResultData> call, b0_2<ResultData> response) {
        Response raw = response.a;
        Object body = response.b;
        boolean z = raw.I;
        t_2 mutableLiveData = this.result;
        if (z) {
            Resource resource =
                    Resource.success((ResultData) body);

            mutableLiveData.k(resource);
            return;
        }
        // The body may be null on the error path, so observers must handle an error Resource
        // without data.
        Resource resource =
                Resource.error((ResultData) body);

        mutableLiveData.k(resource);
    }

    @Override
    public final void g(d_2<ResultData> call, Throwable t) {
        t.getMessage();
        Resource resource = Resource.error(null);
        result.k(resource);
    }
}
