/*
 * Stores the ad description fetched after the config into the activity's configManager
 * preferences. For a custom VAST ad, it points the static AppConstants.vastUrl at that ad under
 * the base URL. Its other Observer callbacks do nothing.
 */
package app.splash;

import android.content.SharedPreferences;

import com.elsator.ui.splash.SplashActivity;

import app.media.AdMedia;
import app.util2.AppConstants;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class VastCallback implements Observer {
    public final SplashActivity activity;

    public VastCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object o) {
        AdMedia ad = (AdMedia) o;
        SharedPreferences.Editor editor = activity.configManager.editor;
        editor.putString("link", ad.getLink()).commit();
        editor.putString("clickThroughUrl", ad.getClickThroughUrl()).commit();
        editor.putInt("customVast", ad.getCustomVast()).commit();
        editor.putString("duration", ad.getDuration()).commit();
        editor.apply();
        // Only a customVast of 1 sets the URL; for example, an id of 42 gives baseUrl followed by
        // "vast/42". Any other value leaves vastUrl as it was.
        if (ad.getCustomVast() == 1) {
            AppConstants.vastUrl = new StringBuilder().append(AppConstants.baseUrl).append("vast/")
                    .append(ad.getId()).toString();

        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
