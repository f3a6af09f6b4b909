package com.elsator;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.di.AppComponent;
import app.util2.SignatureHasher;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: keeps the application context for the code that has no other, builds the
 * injection graph (AppComponent) and hands its injector to AndroidInjection.
 */
public class EasyPlexApp extends Application implements HasAndroidInjector {
    public static Context appContext;

    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        app.util2.AppUtils.appContext = appContext;
        component = new AppComponent(this);
        // Glide's loads follow the setting that points the app's HTTP clients at another backend, as the
        // login's logo under AppConstants.BASE_URL does (BackendOverrideInterceptor).
        com.bumptech.glide.Glide.get(this).getRegistry().replace(com.bumptech.glide.load.model.GlideUrl.class, java.io.InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(new okhttp3.OkHttpClient.Builder()
                        .addInterceptor(new app.network.BackendOverrideInterceptor()).build()));
        com.elsator.di.AppInjector.init(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return component.androidInjector();
    }

    /** The app's signing certificate as hex characters (the last one when there are several); "" when it can't be read. */
    public static String getSignature() {
        String signature = "";
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null) {
                for (Signature item : info.signatures) {
                    signature = item.toCharsString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.e("EasyPlexApp", "signature", e);
        }
        return signature;
    }

    /** The key that identifies this build to its server: the SHA-256 of its signing certificate. */
    public static String getAppKey() {
        return SignatureHasher.getSignatureHash(appContext);
    }
}
