package clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.splash.ConfiigurationFirstLaunch;
import com.elsator.ui.splash.SplashActivity;

import java.util.Locale;

/**
 * Click listener of the first-launch screen; kind 2 is its apply button: the language in use is
 * kept (stored under "selectedLanguage" when none was picked) and the app starts again from the
 * splash, which applies it and goes on.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final ConfiigurationFirstLaunch activity;
    public final int kind;

    public ViewActionListener(ConfiigurationFirstLaunch activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            String selected = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                    .getString("selectedLanguage", Locale.getDefault().getLanguage());
            activity.prefsEditor.putString("selectedLanguage", selected).commit();
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
