/*
 * Handles three clicks by action code on a shared BaseCompatActivity field, whose real type must
 * match the code. Codes 0 and 1 cast it to the settings SettingsActivity, any other code casts it
 * to RegistrationSucess, and a mismatch throws ClassCastException. Action 0 shows the aspect ratio
 * picker, and action 1 opens the download manager's own settings screen. The rest leave
 * registration for BaseActivity and finish the registration screen.
 */
package settings.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.register.RegistrationSucess;
import com.elsator.ui.settings.SettingsActivity;

import java.util.ArrayList;

import ui.BaseCompatActivity;

public final class PlayerSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final BaseCompatActivity activity;

    public PlayerSettingsClickListener(BaseCompatActivity baseCompatActivity, int i) {
        this.action = i;
        this.activity = baseCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BaseCompatActivity baseCompatActivity = this.activity;
        Context context;
        switch (i) {
            case 0:
                context = (SettingsActivity) baseCompatActivity;
                ArrayList arrayList = new ArrayList();
                // The five labels come from string resources, so the rows follow the device
                // language. VideoSourceClickListener gets this list and kind 0, and maps the
                // tapped index back to a label.
                arrayList.add(context.getString(R.string.player_default));
                arrayList.add(context.getString(R.string.player_43));
                arrayList.add(context.getString(R.string.player_169));
                arrayList.add(context.getString(R.string.player_fullscreen));
                arrayList.add(context.getString(R.string.player_room));
                String[] ratios = new String[arrayList.size()];
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    ratios[i3] = String.valueOf(arrayList.get(i3));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.aspect_ratio));
                builder.setCancelable(true);
                builder.setItems(ratios, new VideoSourceClickListener(0, context, arrayList));
                builder.show();
                return;
            case 1:
                context = (SettingsActivity) baseCompatActivity;
                // This settings class is a different one from the SettingsActivity imported above,
                // which is why its full name is used.
                context.startActivity(new Intent(context, com.elsator.ui.downloadmanager.ui.settings.SettingsActivity.class));
                return;
            default:
                RegistrationSucess registrationSucess = (RegistrationSucess) baseCompatActivity;
                registrationSucess.startActivity(new Intent(registrationSucess, BaseActivity.class));
                registrationSucess.finish();
                return;
        }
    }
}
