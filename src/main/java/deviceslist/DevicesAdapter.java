/*
 * Shows the account's devices as rows with their name, model and a remove button. setDevices
 * replaces the whole list and redraws it. onBindViewHolder reads each entry as a map by the keys
 * name, model and id, and turns the id into the string that the listener's onDelete gets when that
 * row's button is tapped.
 */
package deviceslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import items.DevicesRefreshListener;

/**
 * The devices of the signed-in account (the user record's "devices": id, name, model, serial_number),
 * one row each with a remove button that hands the device id to the listener.
 */
public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceHolder> {
    /**
     * Holds whatever entries the caller gives; onBindViewHolder casts each one to a Map, so any
     * other kind of entry fails when its row is shown.
     */
    public final List<Object> devices = new ArrayList<>();
    public DevicesRefreshListener listener;

    @SuppressWarnings("NotifyDataSetChanged")
    public void setDevices(List<?> items) {
        // Clearing first keeps no old devices; a null list leaves the adapter empty.
        devices.clear();
        if (items != null) {
            devices.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        Map<?, ?> device = (Map<?, ?>) devices.get(position);
        holder.name.setText(text(device.get("name")));
        holder.model.setText(text(device.get("model")));
        // The id is worked out once per bind, so each click handler sends the id of the device its
        // row shows at that time.
        String id = idOf(device.get("id"));
        holder.delete.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (listener != null) {
                listener.onDelete(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    private static String text(Object value) {
        // A missing key shows as an empty text instead of the word null.
        return value == null ? "" : String.valueOf(value);
    }

    /** Gson reads JSON numbers as doubles: 12.0 is the id "12". */
    private static String idOf(Object value) {
        // An id that is not a number, such as a string, passes through text unchanged.
        return value instanceof Number ? String.valueOf(((Number) value).longValue()) : text(value);
    }

    public static final class DeviceHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView model;
        public final View delete;

        public DeviceHolder(View view) {
            super(view);
            name = view.findViewById(R.id.device_name);
            model = view.findViewById(R.id.device_model);
            delete = view.findViewById(R.id.device_delete);
        }
    }
}
