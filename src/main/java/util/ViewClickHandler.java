package util;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsator.ui.splash.SplashActivity;

/**
 * Click listener of the splash's sniffer dialog; kind 0 is its action button: the system's
 * uninstall screen for the app that was detected.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public ViewClickHandler(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0 && activity.appInfo != null) {
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.appInfo.packageName));
            activity.startActivity(intent);
        }
    }
}
