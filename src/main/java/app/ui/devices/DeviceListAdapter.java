package app.ui.devices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ConfigHolder;
import deviceslist.DevicesAdapter;

/**
 * The account's device list whose rows delete their device (ActionClickListener3's device kind):
 * the devices adapter with the holder of the screen's backend (navigator, as UserDevicesManagement.presenter).
 */
public final class DeviceListAdapter extends DevicesAdapter {
    public final ConfigHolder navigator;

    public DeviceListAdapter(ConfigHolder navigator) {
        this.navigator = navigator;
    }

    /** A row of the list; knows its adapter. */
    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final DeviceListAdapter adapter;

        public DeviceViewHolder(View view, DeviceListAdapter adapter) {
            super(view);
            this.adapter = adapter;
        }
    }
}
