/*
 * Builds the settings screen. onCreate injects dependencies, copies them into the alias fields the
 * screen's listeners read, inflates the data-bound layout, restores switch and label states from
 * SharedPreferences, and attaches listeners built from this activity and an integer selector. It
 * also starts the account request and the language load, whose results reach SettingsDataObserver
 * and the SettingsViewModel's genres LiveData. The companion holds a cache deletion helper and the
 * routing that picks a logout or payment observer from the account data; that routing reads
 * loginViewModel, which onCreate must set first. onDestroy disposes the screen's subscriptions and
 * drops the binding.
 */
package com.elsator.ui.settings

import app.ui.handlers.ActionHandler
import app.ui.handlers.ActionClickListener
import app.ui.handlers.ActionClickListener2
import app.ui.handlers.ClickActionHandler
import app.ui.handlers.DialogClickListener
import app.ui.handlers.StreamHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import bd.AdManager
import app.prefs.AppSettings
import bd.AppSettings2
import bd.BillingManager
import timber.log.Timber
import app.ui.listeners.PaymentObserver
import com.elsator.R
import com.elsator.ui.search.SearchClickListener
import com.elsator.ui.viewmodels.LoginViewModel
import com.elsator.ui.viewmodels.MoviesListViewModel
import com.elsator.ui.viewmodels.SettingsViewModel
import app.ui.callbacks.ListDataObserver
import androidx.databinding.DataBindingUtil
import settings.ui.SettingsActionClickListener
import settings.ui.AutoplayListener
import settings.ui.BackgroundColorClickListener
import settings.ui.ClearListClickListener
import settings.ui.ClipboardClickListener
import settings.ui.ExtensionsListener
import settings.ui.FontSizeClickListener
import settings.ui.GdprClickListener
import settings.ui.LoginObserver
import settings.ui.PlayerSettingsClickListener
import settings.ui.PushNotificationListener
import settings.ui.SettingsDataObserver
import settings.ui.SoftwareExtensionsListener
import settings.ui.SubscriptionInfoCallback
import settings.ui.SubtitleLanguageClickListener
import settings.ui.ToolbarScrollListener
import settings.ui.UnknownPaymentObserver
import settings.ui.WifiCheckedListener
import hb.Language

import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Objects
import javax.inject.Inject
import app.playback.PlaybackClickListener
import app.profiles.ProfileState
import dagger.android.AndroidInjection
import app.catalog.ListProvider
import app.catalog.RemoteDataSource
import app.databinding.SettingsBinding
import mc.PermDeniedDialog
import mc.PermissionManager
import app.util2.AppUtils
import pa.DeleteAccountData
import io.reactivex.rxjava3.schedulers.Schedulers

open class SettingsActivity : ui.BaseCompatActivity() {
    companion object {
        const val NO_FLAGS = 0

        /**
         * Deletes the files below a directory; directories themselves are kept.
         */
        @JvmStatic
        fun deleteRecursively(file: File?): Boolean {
            if (file != null) {
                if (file.isDirectory) {
                    var allDeleted = true
                    for (child in file.list()) {
                        // The recursive call is evaluated before the && so every child is still
                        // visited after a failure; e.g. child results true, false, true leave
                        // allDeleted false while the third file is still deleted.
                        allDeleted = if (deleteRecursively(File(file, child)) && allDeleted) true else false
                    }
                    return allDeleted
                } else if (!file.delete()) {
                    Timber.e("File Is not Deleted", *arrayOfNulls<Any>(0))
                    return false
                } else {
                    Timber.e("File Deleted", *arrayOfNulls<Any>(0))
                    return true
                }
            }
            // A null file counts as success, so a missing directory never makes the caller fail.
            return true
        }

        /**
         * Observes the logout result, or the result matching the account's payment provider.
         */
        @JvmStatic
        fun handlePaymentResult(activity: SettingsActivity, account: DeleteAccountData, logout: Boolean) {
            // When logout is true the account's payment method is never read; only the logout
            // result is observed.
            if (logout) {
                activity.loginViewModel.resetState()
                activity.loginViewModel.logoutResult
                    .observe(activity, LoginObserver(activity, NO_FLAGS))
                return
            }

            // Routes by payment method: null or empty goes to SubscriptionInfoCallback with 0,
            // "paypal" to PaymentObserver with 1, "stripe" observes stripeResult instead of
            // paypalResult, and any other value goes to UnknownPaymentObserver. The string match
            // is case-sensitive. Each call attaches another observer with the activity as
            // lifecycle owner, so repeated calls leave all of them active while the activity
            // lives.
            if (account.paymentMethod() == null || account.paymentMethod().isEmpty()) {
                activity.loginViewModel.clearError()
                activity.loginViewModel.paypalResult
                    .observe(activity, SubscriptionInfoCallback(activity, 0))
            } else if ("paypal" == account.paymentMethod()) {
                activity.loginViewModel.clearError()
                activity.loginViewModel.paypalResult
                    .observe(activity, PaymentObserver(activity, 1))
            } else if ("stripe" == account.paymentMethod()) {
                activity.loginViewModel.startLoading()
                activity.loginViewModel.stopLoading()
                activity.loginViewModel.stripeResult
                    .observe(activity, ListDataObserver(activity, 1))
            } else {
                activity.loginViewModel.clearError()
                activity.loginViewModel.paypalResult
                    .observe(activity, UnknownPaymentObserver(activity, NO_FLAGS))
            }
        }

        /** The name the account observers call handlePaymentResult by. */
        @JvmStatic
        fun manageSubscription(activity: SettingsActivity, account: DeleteAccountData, logout: Boolean) {
            handlePaymentResult(activity, account, logout)
        }
    }

    /**
     * Nullable because onDestroy sets it to null; it is only valid between onCreate and onDestroy.
     */
    @JvmField
    var binding: SettingsBinding? = null
    // The account request (SettingsDataObserver), cancelled with the screen (the view model's disposables outlive it).
    @JvmField val screenDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Filled by AndroidInjection.inject at the start of onCreate; reading any injected field
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var settingsState: ProfileState

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Not injected: onCreate gets it from ViewModelProvider, so handlePaymentResult must not run
     * before onCreate.
     */
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var repository: ListProvider

    @Inject
    lateinit var appSettings: AppSettings2

    lateinit var moviesListViewModel: MoviesListViewModel

    @Inject
    lateinit var authManager: AppSettings

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var prefsEditor: SharedPreferences.Editor

    @Inject
    lateinit var userSession: AdManager

    @Inject
    lateinit var remoteDataSource: RemoteDataSource

    /**
     * Built in onCreate. Its callback reads settingsFragmentManager, which is assigned just before
     * it.
     */
    lateinit var permissionManager: PermissionManager

    lateinit var settingsFragmentManager: FragmentManager
    /**
     * Recovered by tag in onCreate, so a dialog kept across recreation is still referenced. It is
     * replaced only when the callback adds a new one.
     */
    var permDeniedDialog: PermDeniedDialog? = null
    @JvmField
    var savedTitle: String? = null
    @JvmField
    var savedName: String? = null

    // The names the screen's Java listeners and observers read for the same holders (set in onCreate).
    lateinit var settingsManager: AppSettings2
    lateinit var preferences: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var viewModel: ProfileState
    lateinit var authViewModel: LoginViewModel
    lateinit var languageRepository: ListProvider

    /** The account API holder (coupons, devices, account deletion); apiService is its other name. */
    @Inject
    lateinit var authRepository: app.catalog.ConfigHolder
    /**
     * Assigned from authRepository in onCreate, so both names refer to the same object.
     */
    lateinit var apiService: app.catalog.ConfigHolder

    @SuppressLint("SetTextI18n")
    final override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate, as dagger.android expects for activities. The
        // alias assignments below read injected fields, so they must follow it.
        AndroidInjection.inject(this)
        super.onCreate(bundle)
        settingsManager = appSettings
        preferences = prefs
        editor = prefsEditor
        viewModel = settingsState
        languageRepository = repository
        apiService = authRepository

        // Inflates activity_setting and returns its binding; every view access below goes through
        // it.
        val binding = DataBindingUtil.setContentView<SettingsBinding>(
            this,
            R.layout.activity_setting
        ) as SettingsBinding
        this.binding = binding

        binding.viewModel = settingsState

        binding.toolbarLayout.backButton.visibility = View.VISIBLE
        binding.toolbarLayout.backButton.setOnClickListener(SettingsActionClickListener(this, 0))

        // Each flag is true only when the stored option equals 1; any other value, including 0,
        // leaves it false.
        settingsState.isSaving.set(appSettings.getSettings().saveOption() == 1)
        settingsState.isDeleting.set(appSettings.getSettings().deleteOption() == 1)
        settingsState.isEmptyState.set(false)
        settingsState.isRefreshing.set(false)

        settingsFragmentManager = supportFragmentManager
        permDeniedDialog = settingsFragmentManager.findFragmentByTag("perm_denied_dialog") as PermDeniedDialog?
        permissionManager = PermissionManager(this, object : PermissionManager.Callback {
            override fun onPermissionResult(permissionsGranted: Boolean) {
                permissionManager.request(permissionsGranted.not())
            }

            override fun onPermissionDenied(permissionsGranted: Boolean,
                                            requestPermissions: Boolean) {
                // The dialog is added only when permission was refused, a request is wanted and no
                // fragment with the tag exists, so repeated denials never stack dialogs.
                // commitAllowingStateLoss lets the commit run even after the activity state has
                // been saved.
                if (!permissionsGranted && requestPermissions &&
                        settingsFragmentManager.findFragmentByTag("perm_denied_dialog") == null) {
                    permDeniedDialog = PermDeniedDialog.newInstance()
                    settingsFragmentManager.beginTransaction()
                            .add(permDeniedDialog!!, "perm_denied_dialog")
                            .commitAllowingStateLoss()
                }
            }
        })

        // Providers scoped to this activity return the same view model instances after a
        // configuration change, so their state survives recreation.
        loginViewModel = ViewModelProvider(this, viewModelFactory)
                .get(LoginViewModel::class.java)
        authViewModel = loginViewModel

        val settingsVm =
            ViewModelProvider(this, viewModelFactory)
                    .get(SettingsViewModel::class.java)

        moviesListViewModel = ViewModelProvider(this, viewModelFactory)
                .get(MoviesListViewModel::class.java)

        AppUtils.applyTheme(this)
        AppUtils.setupStatusBar(this, true, 0)
        AppUtils.setupToolbar(binding.toolbarLayout.toolbar, this)

        // Switches are only ever unchecked here: when the stored value is true, the switch keeps
        // the checked state the layout gives it. The listener is attached after the state is set,
        // so restoring it does not fire WifiCheckedListener; the same order holds for the switches
        // below.
        if (!prefs.getBoolean("wifi_check", false)) {
            binding.settingsSwitchFive.isChecked = false
        }
        binding.settingsSwitchFive
                .setOnCheckedChangeListener(WifiCheckedListener(this))

        if (!prefs.getBoolean("switch_push_notification", true)) {
            binding.settingsSwitchFour.isChecked = false
        }
        binding.settingsSwitchFour
                .setOnCheckedChangeListener(PushNotificationListener(this))

        if (!prefs.getBoolean("autoplay_check", true)) {
            binding.settingsSwitchOne.isChecked = false
        }
        binding.settingsSwitchOne
                .setOnCheckedChangeListener(AutoplayListener(this))

        // The extension preferences default to false, as wifi does for its readers, unlike push and autoplay, which
        // default to true.
        if (!prefs.getBoolean("enable_extentions", false)) {
            binding.settingsSwitchThree.isChecked = false
        }
        binding.settingsSwitchThree
                .setOnCheckedChangeListener(ExtensionsListener(this))

        if (!prefs.getBoolean("enable_software_extentions", false)) {
            binding.settingsSwitchTwo.isChecked = false
        }

        binding.settingsSwitchTwo
                .setOnCheckedChangeListener(SoftwareExtensionsListener(this))

        // Each label formats its string resource with the stored value, or a default when the key
        // is unset; e.g. a missing subs_size supplies "16f" as the format argument.
        binding.settingsLabelThree.text =
            getString(R.string.current_subtitle).format(
                prefs.getString("subs_size", "16f"))

        binding.settingsLabelFour.text =
            getString(R.string.current_default_lang2).format(
                prefs.getString("subs_default_lang", "English"))

        binding.settingsRowEleven.setOnClickListener(FontSizeClickListener(this, 0))

        binding.settingsLabelOne.text =
            getString(R.string.current_color).format(
                prefs.getString("subs_background", "Transparent"))

        binding.settingsRowTwelve.setOnClickListener(BackgroundColorClickListener(this, 0))

        binding.settingsLabelTwo.text =
            getString(R.string.current_aspect_ratio).format(
                prefs.getString("player_aspect_ratio", "default"))

        binding.settingsRowNine.setOnClickListener(PlayerSettingsClickListener(this, 0))
        // ToolbarScrollListener runs on every scroll change of settingsScroll.
        binding.settingsScroll.viewTreeObserver.addOnScrollChangedListener(ToolbarScrollListener(this))

        // The user request runs on the IO scheduler and delivers on the main thread, so
        // SettingsDataObserver can update views directly.
        repository.repository.getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SettingsDataObserver(this))

        binding.settingsRowEight.setOnClickListener(ActionClickListener2(this, 2))
        binding.settingsGroupFour.setOnClickListener(DialogClickListener(this, 1))

        // A signed-in user sees the account button and row. Without one, both are hidden, along
        // with settingsButtonSix.
        if (userSession.getSession().getUser() != null) {
            binding.settingsButtonThree.visibility = View.VISIBLE
            binding.settingsRowEight.visibility = View.VISIBLE
        } else {
            binding.settingsButtonThree.visibility = View.GONE
            binding.settingsRowEight.visibility = View.GONE
            binding.settingsButtonSix.visibility = View.GONE
        }

        binding.settingsRowTen.setOnClickListener(GdprClickListener(this, 0))
        binding.settingsRowSeven.setOnClickListener(StreamHandler(this, 2))
        binding.settingsButtonThree.setOnClickListener(ActionHandler(this, 2))
        binding.settingsGroupTwo.setOnClickListener(ActionClickListener(this, 2))
        binding.settingsRowTwo.setOnClickListener(SubtitleLanguageClickListener(this, 0))
        binding.settingsGroupThree.setOnClickListener(SearchClickListener(this, 1))

        settingsVm.loadAll()
        settingsVm.loadWatchlist()

        val genres = settingsVm.genres
        val remote = settingsVm.remote
        val disposables = settingsVm.disposables

        // languageMode 1 takes languages from remote.fetchLanguages; any other value asks the
        // repository with the stored TMDB API key. Both branches run on the computation scheduler,
        // deliver on the main thread, push the list into genres and pass errors to onLoadError.
        if (settingsVm.profile.getSettings().languageMode() == 1) {
            // cache() runs the source once and replays its result to any later subscriber.
            val single = remote.fetchLanguages().subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()).cache()
            // Throws NullPointerException here, before subscribing, if genres is null, rather than
            // later inside the success lambda.
            Objects.requireNonNull(genres)
            val observer = single.subscribe({ genres.setValue(it) }, { settingsVm.onLoadError(it) })

            // Adding the subscription to the view model's disposables ties its cancellation to
            // that view model, not to this screen.
            disposables.add(observer)
        } else {
            val single = remote.repository.getLanguages(remote.session.getSettings().getTmdbApiKey())
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).cache()
            Objects.requireNonNull(genres)
            val observer = single.subscribe({ genres.setValue(it) }, { settingsVm.onLoadError(it) })

            disposables.add(observer)
        }

        binding.settingsRowThree.setOnClickListener(ClipboardClickListener(this, 0))
        binding.settingsRowFive.setOnClickListener(PlaybackClickListener(2, this))
        binding.settingsButtonSix.setOnClickListener(ClearListClickListener(this, 0))
        binding.settingsButtonOne.setOnClickListener(SettingsActionClickListener(this, 1))
        binding.settingsButtonFour.setOnClickListener(FontSizeClickListener(this, 1))
        binding.settingsRowFour.setOnClickListener(BackgroundColorClickListener(this, 1))

        // This is the inverse of the earlier check: settingsButtonFour shows only when nobody is
        // signed in.
        if (userSession.getSession().getUser() == null) {
            binding.settingsButtonFour.visibility = View.VISIBLE
        } else {
            binding.settingsButtonFour.visibility = View.GONE
        }

        val view: TextView = binding.settingsTitleThree
        val builder = StringBuilder().append(getString(R.string.sub_setting_clear_cache_start))
                .append(" ")
        // The internal and external cache directories are summed into one figure for the
        // clear-cache text.
        val cacheSize = AppUtils.getDirectorySize(cacheDir)
        val externalDir = externalCacheDir
        // getDirectorySize counts a null dir (no external storage) as 0.
        val totalSize = AppUtils.getDirectorySize(externalDir) + cacheSize
        // Human readable size of both cache directories
        val sizeText: String
        // Zero or negative totals take this branch; log10 of 0 would be negative infinity.
        if (totalSize <= 0L) {
            sizeText = "0 Bytes"
        } else {
            val units = arrayOf("Bytes", "KB", "MB", "GB", "TB")
            val size = totalSize.toDouble()
            // unitIndex is the floor of log base 1024 of the size. For 1,572,864 bytes it is 2.06,
            // so index 2, the divisor is 1024^2 = 1,048,576, and the text is "1.5 MB". For 500
            // bytes the index is 0 and the text is "500 Bytes".
            val unitIndex = (Math.log10(size) / Math.log10(1024.0)).toInt()
            // Keeps one optional decimal and grouping separators; e.g. 1234.56 formats as
            // "1,234.6" in an English locale.
            val format: NumberFormat = DecimalFormat("#,##0.#")
            val divisor = Math.pow(1024.0, unitIndex.toDouble())
            sizeText = format.format(size / divisor) + " " + units[unitIndex]
        }
        // The text reads: the start string, a space, the size, a space, then the end string.
        view.text = builder.append(sizeText).append(" ")
                .append(getString(R.string.sub_setting_clear_cache_end)).toString()

        binding.settingsButtonFive.setOnClickListener(PlayerSettingsClickListener(this, 1))
        binding.settingsRowSix.setOnClickListener(ClickActionHandler(this, 1))
        binding.settingsGroupOne.setOnClickListener(GdprClickListener(this, 1))
    }

    /**
     * Disposes the screen's pending subscriptions before the activity is torn down. The binding is
     * then set to null so the activity stops holding the view hierarchy.
     */
    final override fun onDestroy() {
        screenDisposables.clear()
        super.onDestroy()
        binding = null
    }
}
