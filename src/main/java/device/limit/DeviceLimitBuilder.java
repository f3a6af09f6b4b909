package device.limit;

import android.content.Context;
import android.os.Build;

import app.network.ApiClient;
import app.network.Repository;
import app.util2.DeviceUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;
import settings.AdManager;
import timber.log.Timber;

/**
 * The device-limit check of the login and settings screens: registers this device on the signed-in
 * account (user/device/create, keyed by the device id). The server refuses a new device once the
 * account holds as many as the device management limit allows (403); only then is the callback run.
 */
public class DeviceLimitBuilder {
    public final Context context;

    public DeviceLimitBuilder(Context context) {
        this.context = context;
    }

    public void start(Action onLimitReached) {
        AdManager tokens = new AdManager(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
        Repository repository = (Repository) ApiClient.createService(tokens);
        repository.createDevice(DeviceUtils.getDeviceUuid(context), Build.MODEL, Build.MANUFACTURER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> { }, error -> {
                    if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                        onLimitReached.run();
                    } else {
                        Timber.e(error);
                    }
                });
    }
}
