/*
 * Deletes one device through the devices screen's presenter repository. Only after the server
 * accepts does it show a toast and fetch the user again, and DeviceLimitSubscriber then receives
 * that user for the screen. Both requests run on the io scheduler and report on the main thread,
 * where the toasts and the subscriber work with views.
 */
package items;

import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.devices.UserDevicesManagement;

import deviceslist.DeviceLimitSubscriber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Removes a device from the account (user/device/delete/{id}) and reloads the list of the devices
 * screen.
 */
public final class DevicesRefreshListener {
    public final UserDevicesManagement activity;

    public DevicesRefreshListener(UserDevicesManagement activity) {
        this.activity = activity;
    }

    public void onDelete(String deviceId) {
        activity.presenter.remoteRepository.deleteDevice(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Toast.makeText(activity, R.string.device_deleted, Toast.LENGTH_SHORT).show();
                    // The reload happens only on success; a failed delete shows the error toast
                    // and leaves the list as it was.
                    activity.presenter.remoteRepository.getUser()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DeviceLimitSubscriber(activity));
                }, error -> Toast.makeText(activity, R.string.device_delete_error, Toast.LENGTH_SHORT).show());
    }
}
