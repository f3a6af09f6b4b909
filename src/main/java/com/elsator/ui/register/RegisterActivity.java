/*
 * Sign-up screen: it injects its public fields, inflates activity_signup through data binding,
 * sets up the window, theme and logo, and registers checks on three text input layouts. It then
 * loads the session avatar into the profile image and attaches click listeners to the form
 * container and the status text. Glide's memory cache is cleared when the screen is destroyed.
 */
package com.elsator.ui.register;

import android.os.Bundle;
import android.util.Patterns;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.DataBindingUtil;

import app.catalog.ConfigHolder;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bumptech.glide.RequestBuilder;
import com.elsator.R;
import com.elsator.di.Injectable;
import com.elsator.ui.streaming.LoginRedirectClickListener;

import compat.ActivityRef;

import core.AppInjection;

import app.databinding.AuthFormBinding;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import handlers.SignupClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import settings.AdManager;
import settings.AppSettings2;

import app.util2.AppUtils;

public class RegisterActivity extends ActivityRef implements Injectable {

    public ViewModelProvider.Factory viewModelFactory;

    public AdManager viewModel;

    public ConfigHolder dataSource;

    public AppSettings2 userSession;

    public AwesomeValidation validation;

    public AuthFormBinding binding;

    /**
     * Flags value passed to AppUtils.setupWindow.
     */
    public static final int DEFAULT_FLAGS = 0;
    /** The same 0 under the name the screen's Java listeners read. */
    public static final int initMarker = DEFAULT_FLAGS;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Fills the public fields before anything reads them; userSession.getSession() below
        // depends on this.
        AppInjection.inject(this);

        super.onCreate(savedInstanceState);
        binding = (AuthFormBinding) DataBindingUtil.setContentView(this, R.layout.activity_signup);


        AppUtils.setupWindow(this, true, DEFAULT_FLAGS);
        AppUtils.applyTheme(this);

        // TEXT_INPUT_LAYOUT style reports errors on TextInputLayout containers, which is why the
        // ids below are the til_ wrappers.
        validation = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        // Requires at least one non-whitespace character, so a name made only of spaces, such as "
        // ", fails.
        validation.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name);
        validation.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email);
        // Accepts only characters from this set of ASCII letters, digits, listed punctuation and
        // whitespace; at least one is required, so an empty password fails.
        validation.addValidation(this, R.id.til_password, "[A-Za-z0-9!#$%&(){|}~:;<=>?@*+,./^_`\\'\\\" \\t\\r\\n\\f-]+", R.string.err_password);

        AppUtils.setupLogo(binding.logoImage, this);

        // Loads the session avatar as a bitmap, center-cropped; DiskCacheStrategy.ALL keeps both
        // the source data and the transformed result on disk.
        RequestBuilder requestBuilder =
                (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap().load(userSession.getSession().getAvatarUrl())
                        .centerCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .dontAnimate();

        requestBuilder.into(binding.profileImage);

        // The int is a type code that the listener switches on; the two listeners get 0 and 1.
        binding.formContainer.setOnClickListener(new SignupClickListener(this, 0));

        binding.statusText.setOnClickListener(new LoginRedirectClickListener(this, 1));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the decoded bitmaps held in Glide's memory cache, the avatar included, after this
        // screen is gone.
        com.bumptech.glide.Glide.get(this).clearMemory();
    }

}
