package clicks;

import android.content.Intent;
import android.view.View;

import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.devices.UserDevicesManagement;

/**
 * The devices screen's continue button (kind 1, shown once the device limit is no longer reached):
 * on to the main screen.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final UserDevicesManagement activity;

    public ClickListener(int kind, UserDevicesManagement activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, BaseActivity.class));
        activity.finish();
    }
}
