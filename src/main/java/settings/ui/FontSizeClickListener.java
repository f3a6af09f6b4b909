/*
 * Handles two settings clicks by action code. Action 0 shows a cancelable picker of seven subtitle
 * font size labels, from "10f" to "30f". Any other code opens LoginActivity without finishing the
 * settings screen. SubtitleSizeClickListener receives the same list as the dialog rows, so the
 * tapped index picks its label.
 */
package settings.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.settings.SettingsActivity;

import java.util.ArrayList;

public final class FontSizeClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public FontSizeClickListener(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList = new ArrayList();
                arrayList.add("10f");
                arrayList.add("12f");
                arrayList.add("14f");
                arrayList.add("16f");
                arrayList.add("20f");
                arrayList.add("24f");
                arrayList.add("30f");
                // Each array slot holds the string of the list element at the same index; index 0
                // is "10f" and index 6 is "30f".
                String[] sizes = new String[arrayList.size()];
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    sizes[i3] = String.valueOf(arrayList.get(i3));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.fonts_size);
                builder.setCancelable(true);
                builder.setItems(sizes, new SubtitleSizeClickListener(settingsActivity, arrayList));
                builder.show();
                return;
            default:
                settingsActivity.startActivity(new Intent(settingsActivity, LoginActivity.class));
                return;
        }
    }
}
