/*
 * Handles two settings clicks by action code. Action 0 acts as the back button, and any other code
 * opens the coupon dialog. The dialog's apply button gets a CouponDialogClickListener holding the
 * dialog and its EditText, which reads the typed code only when tapped. The close button gets a
 * CloseClickListener.
 */
package settings.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import app.ui.handlers2.CloseClickListener;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;

public final class SettingsActionClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsActionClickListener(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                settingsActivity.onBackPressed();
                return;
            default:
                Dialog dialog = new Dialog(settingsActivity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_coupons);
                dialog.setCancelable(true);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Gravity 80 is BOTTOM and both sizes are -1, MATCH_PARENT, so with the
                // transparent background the layout fills the window. These values are applied
                // after show, over a copy taken before it.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                EditText editText = (EditText) dialog.findViewById(R.id.et_post);
                dialog.findViewById(R.id.applyCouponButton).setOnClickListener(new CouponDialogClickListener(settingsActivity, dialog, editText));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
        }
    }
}
