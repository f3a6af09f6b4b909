package deviceslist;

import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.devices.UserDevicesManagement;

import java.util.List;

import account.DeleteAccountData;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The user record for the devices screen: lists its devices; once there are fewer than the device
 * management limit, the limit is no longer reached (isErrorVisible: continue and Back go on to the
 * main screen).
 */
public final class DeviceLimitSubscriber implements Observer<DeleteAccountData> {
    public final UserDevicesManagement activity;

    public DeviceLimitSubscriber(UserDevicesManagement activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DeleteAccountData user) {
        List<?> devices = user.getDevices();
        activity.devicesAdapter.setDevices(devices);
        int count = devices == null ? 0 : devices.size();
        activity.viewModel.isErrorVisible.set(count < activity.session.getSettings().getMaxDevices());
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, R.string.device_delete_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
