package app.links;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elsator.ui.settings.SettingsActivity;

/**
 * The link of the settings screen's about dialog (kind 0, the only kind its caller builds): the
 * app's website, as the backend's settings give it, opens in the browser.
 */
public final class UrlClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UrlClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity activity = (SettingsActivity) target;
        String url = activity.appSettings.getSettings().getWebsiteUrl();
        if (!TextUtils.isEmpty(url)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
