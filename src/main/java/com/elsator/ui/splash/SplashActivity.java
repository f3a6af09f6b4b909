/*
 * Runs the splash screen. onCreate injects dependencies, binds the ProfileState view model,
 * records whether the device is online in its isSubmitEnabled flag, and schedules a StartupTask
 * for 500 ms later on a single-thread scheduler shared by the whole process. launchNext decides
 * what follows the splash. Offline, it opens BaseActivity and finishes. Online, it loads the
 * poster and overlay images and then does one of three things: it shows a full-screen dialog
 * naming the app held in appInfo, it closes the task with a VPN message, or it schedules an
 * ActivityTask.
 */
package com.elsator.ui.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import app.catalog.ListProvider;

import clicks.ViewActionHandler;

import com.elsator.R;
import com.elsator.di.Injectable;
import com.elsator.ui.base.BaseActivity;

import app.databinding.PosterItemBinding;

import app.ui.handlers2.ViewClickDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import launch.StartupTask;

import app.profiles.ProfileState;

import settings.AppSettings2;
import session.ConfigManager;
import session.JsonConfig;

import tasks.ActivityTask;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util2.AppConstants;
import app.util2.AppUtils;
import util.ViewClickHandler;

import windows.WindowUtils;

/**
 * The lint suppression covers the platform check against custom splash activities, since this
 * activity draws its own splash.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements Injectable {


    public static final int DEFAULT_VALUE = 0;
    /** The same 0 under the name the screen's Java listeners read. */
    public static final int initMarker = DEFAULT_VALUE;
    /** One for the whole process: a splash's late callbacks still schedule on it after its onDestroy. */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public ConfigManager settings;
    public PosterItemBinding binding;
    public ProfileState viewModel;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    
    /**
     * onCreate sets it to 500. The same delay holds both the first StartupTask and the
     * ActivityTask that launchNext schedules.
     */
    public long delayMillis;
    public ListProvider layoutBinding;
    

    public ViewModelProvider.Factory viewModelFactory;
    public JsonConfig configManager;
    public AppSettings2 userSession;
    /**
     * When it is non-null, launchNext shows the detection dialog with this app's label and goes no
     * further.
     */
    public ApplicationInfo appInfo;

    /**
     * It closes the app in launchNext only together with a getVpn() setting of exactly 1.
     */
    public boolean vpnChecked;

    /**
     * Connectivity is checked again at call time, so a connection lost after onCreate still leads
     * to the offline branch.
     */
    public static void launchNext(SplashActivity context) {
        Intent i;
        if (AppUtils.isConnected(context.getApplicationContext())) {

            SplashActivity activity = context;
            AppUtils.setupView(activity.binding.posterImage, activity.getApplicationContext());
            AppUtils.configureWindow(context, true, 0);
            // Glide loads the splash image URL from the remote settings into the overlay view,
            // keeping both the source and the transformed bitmaps in its disk cache.
            com.bumptech.glide.Glide.with(activity.getApplicationContext()).asBitmap().load(activity.userSession.getSettings().getSplashImage()).centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).transition(BitmapTransitionOptions.withCrossFade()).dontAnimate().into(activity.binding.overlayImage);
            if (null != activity.appInfo) {
                // a sniffer app was detected
                String name = activity.appInfo.loadLabel(activity.getPackageManager()).toString();
                final Dialog dialogExit = new Dialog(activity);
                dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogExit.setContentView(R.layout.dialog_sniffer);
                // The dialog is cancelable, so back dismisses it; bt_close and bt_getcode each get
                // their own listener kind.
                dialogExit.setCancelable(true);
                WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); dialogExit.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                // The window's current attributes are copied first, and only width and height are
                // then forced to fill the screen.
                WindowUtils.copyAttributes(dialogExit, lp);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView tv = (TextView) dialogExit.findViewById(R.id.app_sniffer_name);
                (dialogExit.findViewById(R.id.bt_close)).setOnClickListener(new ViewClickDispatcher(activity, 3));
                (dialogExit.findViewById(R.id.bt_getcode)).setOnClickListener(new ViewClickHandler(activity, 0));
                // For example, a label of "X" shows as "X Detected !".
                tv.setText(name + " Detected !");
                dialogExit.show();
                // The full-screen attributes are applied after show(), on the window that is now
                // displayed.
                dialogExit.getWindow().setAttributes(lp);
            } else {
                // Both conditions must hold. finishAffinity closes this activity and those below
                // it in the task, and the toast is raised afterwards with the activity as its
                // context.
                if (activity.userSession.getSettings().getVpn() == 1 && activity.vpnChecked) {
                    activity.finishAffinity();
                    Toast.makeText(activity, R.string.vpn_message, Toast.LENGTH_SHORT).show();
                } else activity.scheduler.schedule(new ActivityTask(activity, 1), activity.delayMillis, TimeUnit.MILLISECONDS);
            }
        } else {
            // With no connection the splash is replaced by BaseActivity, and finish() removes it
            // from the back stack.
            i = new Intent(context, BaseActivity.class);
            context.startActivity(i);
            context.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = (PosterItemBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_splash);
        String baseValue = AppConstants.baseValue;
        delayMillis = 500;
        // isSubmitEnabled is set once here from connectivity at creation, and nothing in this
        // class updates it later.
        binding.setItem(viewModel);
        viewModel.isSubmitEnabled.set(AppUtils.isConnected(getApplicationContext()));

        // StartupTask runs on the shared scheduler's single worker thread, so any UI work it does
        // must be posted back to the main thread.
        scheduler.schedule(new StartupTask(this), delayMillis, TimeUnit.MILLISECONDS);
        // The bottom area's click goes through a shared handler chosen by kind 3.
        binding.bottomLayout.setOnClickListener(new ViewActionHandler(this, 3));
    }
}
