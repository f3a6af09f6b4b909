package device;

import android.content.Context;

/**
 * The settings screen's name of the device-limit check (device.limit.DeviceLimitBuilder).
 */
public final class DeviceLimit {

    private DeviceLimit() {
    }

    public static class DeviceLimitBuilder extends device.limit.DeviceLimitBuilder {
        public DeviceLimitBuilder(Context context) {
            super(context);
        }
    }
}
