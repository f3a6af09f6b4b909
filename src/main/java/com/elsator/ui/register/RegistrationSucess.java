/*
 * Screen that inflates registration_sucess, sets up the window, theme and logo, attaches a
 * PlayerSettingsClickListener with type code 2 to the loading layout, and loads the session avatar
 * into the logo image. In the options menu, the home item finishes the screen and any other item
 * shows its title in a toast.
 */
package com.elsator.ui.register;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.RequestBuilder;
import com.elsator.R;

import compat.ActivityRef;

import core.AppInjection;

import app.databinding.SplashBaseBinding;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import settings.ui.PlayerSettingsClickListener;

import settings.AppSettings2;

import app.util2.AppUtils;

public class RegistrationSucess extends ui.BaseCompatActivity {

    public AppSettings2 userSession;
    /** The view model factory its injector sets (app.observer.ProfileInfoObserver). */
    public androidx.lifecycle.ViewModelProvider.Factory viewModelFactory;

    public SplashBaseBinding binding;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Must run first, because userSession is read further down in onCreate.
        AppInjection.inject(this);

        super.onCreate(savedInstanceState);

        binding = (SplashBaseBinding) DataBindingUtil.setContentView(this, R.layout.registration_sucess);

        AppUtils.setupWindow(this, true, DEFAULT_FLAGS);
        AppUtils.applyTheme(this);
        // The logo helper targets splashImage, while the avatar request below goes into logoImage.
        AppUtils.setupLogo(binding.splashImage, this);

        binding.loadingLayout.setOnClickListener(new PlayerSettingsClickListener(this, 2));

        // Same avatar request as the sign-up screen: bitmap, center crop, disk cache ALL,
        // cross-fade.
        RequestBuilder requestBuilder =
                (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap().load(userSession.getSession().getAvatarUrl())
                        .centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .dontAnimate();

        requestBuilder.into(binding.logoImage);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's Up button; finishing returns to the screen below in
        // the task.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // Both branches still reach super, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

}
