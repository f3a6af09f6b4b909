package com.elsator.ui.register;

import android.os.Bundle;
import android.util.Patterns;

import androidx.lifecycle.w0_2;

import bindings.BindingInflater;

import app.catalog.ConfigHolder;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bumptech.glide.m_2;
import com.elsator.R;
import com.elsator.di.Injectable;
import com.elsator.ui.streaming.LoginRedirectClickListener;

import compat.ActivityRef;

import core.AppInjection;

import app.databinding.AuthFormBinding;

import executors.Executors2;

import handlers.SignupClickListener;

import imaging.CenterCropTransform;

import settings.AdManager;
import settings.AppSettings2;

import app.util2.AppUtils;

/**
 * Sign-up screen that validates name, email and password, shows the session avatar and wires the
 * submit and go-to-login actions.
 */
public class RegisterActivity extends ActivityRef implements Injectable {

    public w0_2.b_2 viewModelFactory;

    public AdManager viewModel;

    public ConfigHolder dataSource;

    public AppSettings2 userSession;

    public AwesomeValidation validation;

    public AuthFormBinding binding;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Injection runs before super.onCreate so injected fields such as userSession are set
        // before anything reads them.
        AppInjection.inject(this);

        super.onCreate(savedInstanceState);
        binding = (AuthFormBinding) BindingInflater.inflate(this, R.layout.activity_signup);


        AppUtils.setupWindow(this, true, DEFAULT_FLAGS);
        AppUtils.applyTheme(this);

        validation = new AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT);
        // The name must contain at least one non-whitespace character somewhere; a blank or
        // all-space name fails.
        validation.addValidation(this, R.id.til_name, "(?m)^\\s*\\S+[\\s\\S]*$", R.string.err_name);
        validation.addValidation(this, R.id.til_email, Patterns.EMAIL_ADDRESS, R.string.err_email);
        // The password accepts only ASCII letters, digits, the listed symbols and whitespace, with
        // at least one character; any other character fails validation.
        validation.addValidation(this, R.id.til_password, "[A-Za-z0-9!#$%&(){|}~:;<=>?@*+,./^_`\\'\\\" \\t\\r\\n\\f-]+", R.string.err_password);

        AppUtils.setupLogo(binding.logoImage, this);

        // The avatar load reads userSession's session, so that session must exist by this point.
        m_2 requestBuilder =
                (m_2) ((m_2) ((m_2) com.bumptech.glide.b_2.f(getApplicationContext()).l().L(userSession.getSession().getAvatarUrl())
                        .k())
                        .h(CenterCropTransform.DEFAULT))
                        .M(Executors2.mainExecutor())
                        .x();

        requestBuilder.H(binding.profileImage);

        binding.formContainer.setOnClickListener(new SignupClickListener(this, 0));

        binding.statusText.setOnClickListener(new LoginRedirectClickListener(this, 1));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Glide requests tied to this activity are cleared on destroy.
        com.bumptech.glide.b_2.b(this).a();
    }

}
