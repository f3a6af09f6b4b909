/*
 * Click listener whose behaviour is fixed by an action code given at construction. The target must
 * be the activity type that the chosen branch casts to.
 */
package app.util2;

import android.view.View;

import com.elsator.R;
import com.elsator.ui.devices.UserDevicesManagement;
import com.elsator.ui.splash.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    public ClickDispatcher(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // Code 0 needs a SplashActivity, and finishAffinity closes it and each activity below
            // it that shares its affinity. Any other code needs a UserDevicesManagement.
            case 0:
                ((SplashActivity) this.target).finishAffinity();
                return;
            default:
                UserDevicesManagement userDevicesManagement = (UserDevicesManagement) this.target;
                int defaultState = UserDevicesManagement.DEFAULT_STATE;
                userDevicesManagement.onBackPressed();
                // This runs right after onBackPressed so that the split enter and exit animations
                // replace the default transition for the screen being left.
                userDevicesManagement.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                return;
        }
    }
}
