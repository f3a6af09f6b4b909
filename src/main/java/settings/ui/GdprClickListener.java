/*
 * Handles two settings clicks by action code. Action 0 shows a title-less GDPR dialog whose text
 * comes from the app settings; accept goes to StreamingClickListener and decline goes to
 * DismissDialogListener. Any other code opens ConfiigurationFirstLaunch and finishes the settings
 * screen, so back does not return to it.
 */
package settings.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import com.elsator.ui.streaming.StreamingClickListener;

public final class GdprClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public GdprClickListener(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        switch (this.action) {
            case 0:
                Dialog dialog = new Dialog(settingsActivity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_gdpr_basic);
                dialog.setCancelable(true);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. They take effect after
                // show, when the pre-show copy plus these sizes becomes the window's attributes.
                layoutParams.width = -1;
                layoutParams.height = -2;
                ((TextView) dialog.findViewById(R.id.tv_content)).setText(settingsActivity.settingsManager.getSettings().getGdprContent());
                dialog.findViewById(R.id.bt_accept).setOnClickListener(new StreamingClickListener(dialog, 2));
                dialog.findViewById(R.id.bt_decline).setOnClickListener(new DismissDialogListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            default:
                settingsActivity.startActivity(new Intent(settingsActivity, ConfiigurationFirstLaunch.class));
                settingsActivity.finish();
                return;
        }
    }
}
