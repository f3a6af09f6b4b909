/*
 * Handles two settings rows through one click listener chosen by the action code. Action 0 opens a
 * cancelable picker of subtitle background colour names. Any other code loads the language list on
 * the io scheduler and hands it to LanguageListObserver on the main thread. The picker's choice is
 * applied by SubtitleBackgroundClickListener, which gets the same list the dialog rows were built
 * from.
 */
package settings.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.settings.LanguageListObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public final class BackgroundColorClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public BackgroundColorClickListener(SettingsActivity settingsActivity, int i) {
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
                arrayList.add("Transparent");
                arrayList.add("Black");
                arrayList.add("Grey");
                arrayList.add("Red");
                arrayList.add("Yellow");
                arrayList.add("Green");
                arrayList.add("Blue");
                // The array matches the list index for index, so a tapped row maps back to its
                // name; tapping the third row, index 2, gives "Grey".
                String[] colors = new String[arrayList.size()];
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    colors[i3] = String.valueOf(arrayList.get(i3));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.bg_font_color);
                builder.setCancelable(true);
                builder.setItems(colors, new SubtitleBackgroundClickListener(settingsActivity, arrayList));
                builder.show();
                return;
            default:
                settingsActivity.languageRepository.getLanguages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LanguageListObserver(settingsActivity));
                return;
        }
    }
}
