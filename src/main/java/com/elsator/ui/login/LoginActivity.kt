/*
 * Runs the sign-in screen and, when a session is already stored, decides which screen the user
 * goes to next. onCreate picks one of three starting states from the AppSettings2 switches and the
 * stored token: an unlock-code panel observed through SettingsViewModel, the plain login form, or
 * an immediate account check. checkLoginStatus fetches the user's account data off the main thread
 * and goes through its checks in a fixed order: account status, device id and limit, phone
 * verification, then profile selection. It then opens the next screen and finishes this one. The
 * nullable binding is set in onCreate and cleared in onDestroy, and it is shared with those
 * asynchronous callbacks, which stop once it is gone.
 */
package com.elsator.ui.login

import activity.AppStartupChecker
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.core.Observer
import androidx.databinding.DataBindingUtil
import app.catalog.ConfigHolder
import io.reactivex.rxjava3.disposables.Disposable
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.bumptech.glide.Glide
import com.elsator.R
import com.elsator.di.Injectable
import com.elsator.ui.base.BaseActivity
import com.elsator.ui.devices.UserDevicesManagement
import com.elsator.ui.users.PhoneAuthActivity
import com.elsator.ui.users.UserProfiles
import com.elsator.ui.viewmodels.SettingsViewModel
import app.databinding.LoginBaseBinding
import device.limit.DeviceLimitBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import app.ui.handlers.LoginMatchObserver
import app.ui.handlers.LoginSubmitListener
import injection.AppInjection
import javax.inject.Inject
import account.DeleteAccountData
import settings.AdManager
import app.prefs.AppSettings
import settings.AppSettings2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.util2.AppConstants
import app.util2.AppUtils
import app.util2.DeviceUtils

class LoginActivity : AppStartupChecker(), Injectable {
    /**
     * Read in onCreate for the one-time first_password_check flag and for the stored unlock code.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Injected, but onCreate replaces it with a fresh editor from preferences before it writes the
     * first_password_check flag.
     */
    @Inject
    lateinit var preferencesEditor: SharedPreferences.Editor

    /**
     * Its access token decides in onCreate whether a saved session is checked, and it is cleared
     * when the account check reports a status other than 1.
     */
    @Inject
    lateinit var sessionManager: AdManager

    /**
     * Cleared together with sessionManager when the account is reported as banned.
     */
    @Inject
    lateinit var sessionCache: AppSettings

    /**
     * Source of every feature switch read here, each compared with 1: code login, device
     * management, phone verification and profile selection. It also supplies the device maximum
     * and the login background image.
     */
    @Inject
    lateinit var appSettings: AppSettings2

    /**
     * Its remoteRepository supplies the user data that checkLoginStatus routes on.
     */
    @Inject
    lateinit var repository: ConfigHolder

    /**
     * Non-null only between onCreate and onDestroy, and the request callbacks in checkLoginStatus
     * test it before touching views.
     */
    @JvmField
    var binding: LoginBaseBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used only on the unlock-code path, where it is given the stored code and its result is
     * observed.
     */
    @JvmField
    var viewModel: SettingsViewModel? = null

    /**
     * Built in onCreate with the email and password rules; being lateinit, reading it before
     * onCreate throws.
     */
    lateinit var validation: AwesomeValidation

    /**
     * Shows the spinner and hides the form, then asks for the current user's account data and
     * routes on the answer. Each route that opens another screen also calls finish, so this login
     * screen is not left underneath it. The binding must already be set, which is why onCreate
     * calls this only after setContentView.
     */
    fun checkLoginStatus() {
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.loadingLayout.visibility = View.VISIBLE
        binding!!.loginLayout.visibility = View.GONE

        // The request runs on the computation scheduler and its callbacks arrive on the main
        // thread, so onNext and onError can change views directly.
        repository.remoteRepository.getUserData().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
                Observer<Any> {
                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(value: Any) {
                    // A screen left (Back) while the account was checked has dropped its binding (onDestroy): nothing is routed.
                    if (binding == null) return
                    // The untyped value is cast here, and a value of any other type would throw
                    // ClassCastException.
                    val data = value as DeleteAccountData

                    // Any status other than 1 is treated as banned: the login form is shown again
                    // and both stored sessions are cleared.
                    if (data.getStatus() != 1) {
                        Toast.makeText(
                            this@LoginActivity,
                            R.string.account_banned,
                            Toast.LENGTH_SHORT
                        ).show()
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.loadingLayout.visibility = View.GONE
                        binding!!.loginLayout.visibility = View.VISIBLE
                        sessionManager.clear()
                        sessionCache.clear()
                    } else {
                        // From here the account is active, and the checks below run in a fixed
                        // order where the first one that fails decides the next screen.
                        binding!!.loadingLayout.visibility = View.GONE
                        binding!!.progressBar.visibility = View.GONE
                        // With device management on, the device limit is also handed to
                        // DeviceLimitBuilder. Calling start does not return from onNext, so the
                        // phone-verification routing below still runs after it.
                        if (appSettings.getSettings().getDeviceManagement() == 1) {
                            DeviceUtils.getDeviceUuid(this@LoginActivity)
                            // Without a device id the login flow stops here
                            if (DeviceUtils.getDeviceUuid(this@LoginActivity) == "null") {
                                binding!!.loginLayout.visibility = View.VISIBLE
                                return
                            }
                            // The lambda given to start shows the device-limit message, opens
                            // UserDevicesManagement with the isDeviceLimitReached extra and
                            // finishes this screen.
                            DeviceLimitBuilder(applicationContext).start {
                                Toast.makeText(
                                    this@LoginActivity,
                                    R.string.max_devices, Toast.LENGTH_SHORT
                                ).show()
                                startActivity(
                                    Intent(
                                        this@LoginActivity,
                                        UserDevicesManagement::class.java
                                    ).putExtra(
                                        "isDeviceLimitReached",
                                        "isDeviceLimitReached"
                                    )
                                )
                                finish()
                            }

                        }
                        // With phone verification on, an account whose verified flag is not 1 goes
                        // to PhoneAuthActivity before any device or profile check.
                        if (appSettings.getSettings().getPhoneVerification() == 1) {

                            if (data.getVerified() != 1) {
                                val i = Intent(this@LoginActivity, PhoneAuthActivity::class.java)
                                startActivity(i)
                                finish()
                            } else {
                                if (appSettings.getSettings().getDeviceManagement() == 1) {
                                    // The limit counts as exceeded only when the device count is
                                    // strictly greater. With a maximum of 3, an account with 4
                                    // devices opens device management, while one with 3 devices
                                    // goes on to profile selection.
                                    if (data.getDevices().size > appSettings.getSettings().getMaxDevices()) {
                                        Toast.makeText(
                                            this@LoginActivity,
                                            R.string.max_devices, Toast.LENGTH_SHORT
                                        ).show()
                                        val volumeActivity =
                                            Intent(
                                                this@LoginActivity,
                                                UserDevicesManagement::class.java
                                            ).putExtra(
                                                "isDeviceLimitReached",
                                                "isDeviceLimitReached"
                                            )
                                        startActivity(volumeActivity)
                                        finish()
                                    } else {
                                        // Profile selection opens UserProfiles only when the
                                        // account has at least one profile. An empty list falls
                                        // through to BaseActivity, the same target as when
                                        // selection is off.
                                        if (appSettings.getSettings().getProfileSelection() == 1) {
                                            val profiles = data.getProfiles()
                                            if (!profiles.isEmpty()) {
                                                val i =
                                                    Intent(this@LoginActivity, UserProfiles::class.java)
                                                startActivity(i)
                                                finish()
                                            } else {
                                                binding!!.loadingLayout.visibility = View.GONE
                                                binding!!.progressBar.visibility = View.GONE
                                                val intent = Intent(
                                                    this@LoginActivity, BaseActivity::class.java
                                                )
                                                startActivity(intent)
                                                finish()
                                            }
                                        } else {
                                            binding!!.loadingLayout.visibility = View.GONE
                                            binding!!.progressBar.visibility = View.GONE
                                            val intent =
                                                Intent(this@LoginActivity, BaseActivity::class.java)
                                            startActivity(intent)
                                            finish()
                                        }
                                    }
                                } else {
                                    // With device management off, the same profile rule applies
                                    // without the device count.
                                    if (appSettings.getSettings().getProfileSelection() == 1) {
                                        val profiles = data.getProfiles()
                                        if (!profiles.isEmpty()) {
                                            val i =
                                                Intent(this@LoginActivity, UserProfiles::class.java)
                                            startActivity(i)
                                            finish()
                                        } else {
                                            binding!!.loadingLayout.visibility = View.GONE
                                            binding!!.progressBar.visibility = View.GONE
                                            val intent =
                                                Intent(this@LoginActivity, BaseActivity::class.java)
                                            startActivity(intent)
                                            finish()
                                        }
                                    } else {
                                        binding!!.loadingLayout.visibility = View.GONE
                                        binding!!.progressBar.visibility = View.GONE
                                        val intent =
                                            Intent(this@LoginActivity, BaseActivity::class.java)
                                        startActivity(intent)
                                        finish()
                                    }
                                }
                            }
                        } else {
                            // With phone verification off, the device-count and profile decisions
                            // of the verified branch are repeated without the verified check, so a
                            // change to this routing must be made in both copies.
                            if (appSettings.getSettings().getDeviceManagement() == 1) {
                                if (data.getDevices().size > appSettings.getSettings().getMaxDevices()) {
                                    Toast.makeText(
                                        this@LoginActivity,
                                        R.string.max_devices, Toast.LENGTH_SHORT
                                    ).show()
                                    val volumeActivity =
                                        Intent(
                                            this@LoginActivity,
                                            UserDevicesManagement::class.java
                                        ).putExtra(
                                            "isDeviceLimitReached",
                                            "isDeviceLimitReached"
                                        )
                                    startActivity(volumeActivity)
                                    finish()
                                } else {
                                    if (appSettings.getSettings().getProfileSelection() == 1) {
                                        val profiles = data.getProfiles()
                                        if (!profiles.isEmpty()) {
                                            val i =
                                                Intent(this@LoginActivity, UserProfiles::class.java)
                                            startActivity(i)
                                            finish()
                                        } else {
                                            binding!!.loadingLayout.visibility = View.GONE
                                            binding!!.progressBar.visibility = View.GONE
                                            val intent =
                                                Intent(this@LoginActivity, BaseActivity::class.java)
                                            startActivity(intent)
                                            finish()
                                        }
                                    } else {
                                        binding!!.loadingLayout.visibility = View.GONE
                                        binding!!.progressBar.visibility = View.GONE
                                        val intent =
                                            Intent(this@LoginActivity, BaseActivity::class.java)
                                        startActivity(intent)
                                        finish()
                                    }
                                }

                            } else {
                                // With neither phone verification nor device management, only the
                                // profile rule decides between UserProfiles and BaseActivity.
                                if (appSettings.getSettings().getProfileSelection() == 1) {
                                    val profiles = data.getProfiles()
                                    if (!profiles.isEmpty()) {
                                        val i =
                                            Intent(this@LoginActivity, UserProfiles::class.java)
                                        startActivity(i)
                                        finish()
                                    } else {
                                        binding!!.loadingLayout.visibility = View.GONE
                                        binding!!.progressBar.visibility = View.GONE
                                        val intent =
                                            Intent(this@LoginActivity, BaseActivity::class.java)
                                        startActivity(intent)
                                        finish()
                                    }
                                } else {
                                    binding!!.loadingLayout.visibility = View.GONE
                                    binding!!.progressBar.visibility = View.GONE
                                    val intent = Intent(this@LoginActivity, BaseActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }

                    }
                }

                override fun onError(error: Throwable) {
                    // Nor is the form shown again on a screen left before the answer came.
                    if (binding == null) return
                    // A failed check drops the spinner and shows the login form, leaving the
                    // stored session in place.
                    binding!!.loginLayout.visibility = View.VISIBLE
                    binding!!.loadingLayout.visibility = View.GONE
                    binding!!.progressBar.visibility = View.GONE
                    repository.remoteRepository.refreshUserData().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                            object :
                                Observer<Any> {
                                override fun onComplete() {}

                                override fun onSubscribe(d: Disposable) {
                                }

                                @SuppressLint("NotifyDataSetChanged")
                                override fun onNext(value: Any) {
                                    val userActivitiesResponse = value as DeleteAccountData
                                }

                                override fun onError(e: Throwable) {
                                }
                            })
                }
            })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the lateinit fields are set before anything
        // in the activity's creation reads them. Every @Inject field here is used later in this
        // method.
        AppInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Inflates activity_login and keeps the binding, and the cast fixes its type to
        // LoginBaseBinding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login) as LoginBaseBinding

        // The ViewModel comes from the injected factory and is scoped to this activity, so it
        // survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[SettingsViewModel::class.java]
        AppUtils.applyWindowStyle(this, true, 0)
        AppUtils.applyScreenMode(this@LoginActivity)

        // Glide is given the application context, so these loads follow the app's lifecycle rather
        // than this screen's. The logo comes from the fixed image/minilogo path under BASE_URL.
        Glide.with(
            applicationContext
        ).asBitmap().load(AppConstants.BASE_URL + "image/minilogo").centerCrop()
            .transition(BitmapTransitionOptions.withCrossFade()).dontAnimate().into(
                binding!!.logoImage
            )
        // The background URL comes from settings and is cached on disk with DiskCacheStrategy.ALL,
        // which keeps both the source and the transformed bitmap.
        Glide.with(
            applicationContext
        ).asBitmap().load(appSettings.getSettings().getLoginBackground()).centerCrop().diskCacheStrategy(
            DiskCacheStrategy.ALL
        )
            .transition(BitmapTransitionOptions.withCrossFade()).dontAnimate().into(binding!!.backgroundImage)

        // Errors are shown on the TextInputLayouts til_email and til_password with the
        // TextInputLayoutErrorStyle appearance. The rules only take effect when validate is called
        // on this object.
        validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
        validation.setTextInputLayoutErrorTextAppearance(R.style.TextInputLayoutErrorStyle)
        validation.addValidation(
            this@LoginActivity,
            R.id.til_email,
            Patterns.EMAIL_ADDRESS,
            R.string.err_email
        )
        // The pattern needs at least one non-whitespace character somewhere, so an empty or blank
        // password fails while any other text passes. No length or strength is checked.
        validation.addValidation(
            this@LoginActivity,
            R.id.til_password,
            "(?m)^\\s*\\S+[\\s\\S]*$",
            R.string.err_password
        )

        // Writes the first_password_check flag once, and nothing is written when it is already
        // true; apply stores it asynchronously.
        if (!preferences.getBoolean("first_password_check", false)) {
            preferencesEditor = preferences.edit()
            preferencesEditor.putBoolean("first_password_check", true)
            preferencesEditor.apply()
        }
        // Code login takes precedence over a stored session: with it on, checkLoginStatus is not
        // called from here even when a token exists.
        if (appSettings.getSettings().getCodeLogin() == 1) {

            // The stored unlock code is null when none was saved, and it is passed unchanged to
            // both the ViewModel and the observer.
            val unlockCode = preferences.getString(AppConstants.UNLOCK_CODE_KEY, null)

            binding!!.loadingLayout.visibility = View.GONE
            binding!!.codeLayout.visibility = View.VISIBLE
            binding!!.loginLayout.visibility = View.GONE
            viewModel!!.updateConfig(unlockCode)
            // The observer is bound to this activity's lifecycle, so it receives results only
            // while the screen is active and is removed on destroy.
            viewModel!!.result.observe(this, LoginMatchObserver(this, unlockCode))

        } else {
            // A non-null access token means a saved session, which is checked against the server
            // instead of showing the form.
            if (sessionManager.getToken().getAccessToken() != null) {
                checkLoginStatus()
            } else {
                binding!!.codeLayout.visibility = View.GONE
                binding!!.loginLayout.visibility = View.VISIBLE
            }
        }

        // Switches to access-code sign-in and closes this screen.
        binding!!.accessCodeButton.setOnClickListener {
            val upTV = Intent(this@LoginActivity, AccessCodeActivity::class.java)
            startActivity(upTV)
            finish()
        }

        // Unlike the other buttons, home does not call finish, so Back from HomeActivity returns
        // to this screen.
        binding!!.homeButton.setOnClickListener {
            val volumeActivity = Intent(this@LoginActivity, HomeActivity::class.java)
            startActivity(volumeActivity)
        }

        // The login button validates the form and, when it passes, sends the login request.
        binding!!.submitButton.setOnClickListener(LoginSubmitListener(this, 0))

        // Registration, password reset and phone login each replace this screen and finish it.
        binding!!.registerButton.setOnClickListener {
            val mainActivity =
                Intent(this@LoginActivity, RegisterMainActivity::class.java)
            startActivity(mainActivity)
            finish()
        }

        binding!!.forgotPasswordButton.setOnClickListener {
            val mainActivity =
                Intent(this@LoginActivity, PasswordForget::class.java)
            startActivity(mainActivity)
            finish()
        }

        binding!!.phoneLoginButton.setOnClickListener {
            val mainActivity =
                Intent(this@LoginActivity, PhoneAuthActivity::class.java)
            startActivity(mainActivity)
            finish()
        }
    }

    /**
     * Dropping the binding lets pending account-check callbacks see that the screen is gone, and
     * it stops the views from being held.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {

        const val NO_FLAGS = 0
    }

    /**
     * The answer of a sign-in request held with its screen (outer, as MultiActionListener reads it):
     * the tokens are stored and the login state checked again, as LoginTokenCallback does.
     */
    class AuthObserver(@JvmField val outer: LoginActivity) : io.reactivex.rxjava3.core.Observer<Any> {
        /**
         * Each Observer callback is passed unchanged to one LoginTokenCallback built for the same
         * screen, so all the handling happens there.
         */
        private val delegate = app.ui.handlers.LoginTokenCallback(outer)

        override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) = delegate.onSubscribe(d)

        override fun onNext(t: Any) = delegate.onNext(t)

        override fun onError(e: Throwable) = delegate.onError(e)

        override fun onComplete() = delegate.onComplete()
    }
}
