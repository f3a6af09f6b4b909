/*
 * Shows the password-reset screen: it loads the logo and the login background, sets an email rule
 * and hands the send and update actions to click handlers from app.ui.handlers. A user who already
 * has an access token is sent on to BaseActivity instead. Through HasAndroidInjector it supplies
 * its injected DispatchingAndroidInjector to dagger-android.
 */
package com.elsator.ui.login

import activity.AppStartupChecker
import dagger.android.HasAndroidInjector
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.bumptech.glide.Glide
import com.elsator.R
import com.elsator.ui.base.BaseActivity
import com.elsator.ui.viewmodels.LoginViewModel
import dagger.android.DispatchingAndroidInjector
import app.databinding.ActivityPasswordForgetBinding
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import javax.inject.Inject
import settings.AdManager
import settings.AppSettings2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util2.AppConstants
import app.util2.AppUtils

class PasswordForget : AppStartupChecker(), HasAndroidInjector {
    /**
     * Returns the injected injector, so it must not be called before injection has set the
     * lateinit field.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var sessionManager: AdManager

    @Inject
    lateinit var appSettings: AppSettings2

    /**
     * Non-null only between onCreate and onDestroy.
     */
    @JvmField
    var binding: ActivityPasswordForgetBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField
    var viewModel: LoginViewModel? = null

    lateinit var validation: AwesomeValidation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_forget) as ActivityPasswordForgetBinding

        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(LoginViewModel::class.java)
        AppUtils.applyWindowStyle(this, true, 0)
        AppUtils.applyScreenMode(this)
        // Same logo and background loads as the login screen, here with both cached on disk
        // through DiskCacheStrategy.ALL.
        Glide.with(
            applicationContext
        ).asBitmap().load(AppConstants.BASE_URL + "image/minilogo").centerCrop().diskCacheStrategy(
            DiskCacheStrategy.ALL
        )
            .transition(BitmapTransitionOptions.withCrossFade()).dontAnimate().into(binding!!.logoImage)
        Glide.with(
            applicationContext
        ).asBitmap().load(appSettings.getSettings().getLoginBackground())
            .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade()).dontAnimate().into(binding!!.backgroundImage)

        // Only the email field is validated here, with errors shown on til_email.
        validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        validation.setTextInputLayoutErrorTextAppearance(R.style.TextInputLayoutErrorStyle)
        validation.addValidation(
            this@PasswordForget,
            R.id.til_email,
            Patterns.EMAIL_ADDRESS,
            R.string.err_email
        )

        // A stored session skips the reset screen. Since finish does not end onCreate, the
        // listeners below are still set on the closing screen.
        if (sessionManager.getToken().getAccessToken() != null) {
            val intent = Intent(
                this@PasswordForget,
                BaseActivity::class.java
            )
            startActivity(intent)
            finish()
        }

        binding!!.backButton.setOnClickListener {
            onBackPressed()
        }

        // Opening registration finishes this screen.
        binding!!.registerButton.setOnClickListener {
            val mainActivity = Intent(this@PasswordForget, RegisterMainActivity::class.java)
            startActivity(mainActivity)
            finish()
        }

        // The reset form's update button (btn_update_password) sends the code and the new password.
        binding!!.submitButton.setOnClickListener(app.ui.handlers.ActionClickListener2(this, 0))

        // The request form's send button (btn_login) asks the backend for a reset code.
        binding!!.headerLayout.setOnClickListener(app.ui.handlers.ClickActionHandler(this, 0))
    }

    /**
     * Clearing the binding releases the views once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
