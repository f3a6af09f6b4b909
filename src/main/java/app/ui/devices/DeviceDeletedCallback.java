/*
 * Rx observer for a device delete request: a response shows the success toast, an error shows the
 * failure toast, and subscription and completion do nothing.
 */
package app.ui.devices;

import android.widget.Toast;

import com.elsator.R;

import account.DeleteResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer of a device delete from a row of DeviceListAdapter: a toast tells whether it went through.
 */
public final class DeviceDeletedCallback implements Observer<DeleteResponse> {
    public final DeviceListAdapter.DeviceViewHolder holder;

    public DeviceDeletedCallback(DeviceListAdapter.DeviceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(DeleteResponse response) {
        // The toast uses the row view's context, so the holder must still hold its item view; the
        // response body is not read.
        Toast.makeText(holder.itemView.getContext(), R.string.device_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.itemView.getContext(), R.string.device_delete_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
