package app.network;

import app.stream.LicenseInfo;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The purchase-code status service that HomeFragment checks (ItemManager.statusService): answers with the
 * code's license record.
 */
public interface StatusService {

    @GET("purchase/status/{code}")
    Observable<LicenseInfo> check(@Path("code") String code);
}
