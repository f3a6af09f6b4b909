package com.elsator.ui.base;

import android.app.Dialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elsator.R;
import com.elsator.di.Injectable;
import com.elsator.ui.receiver.NetworkChangeReceiver;
import com.elsator.ui.viewmodels.NetworkViewModel;

import javax.inject.Inject;

import app.databinding.HomeBottomNavBinding;
import app.databinding.ActivityMainBindingImpl;
import app.profiles.ProfileState;
import app.ui.home.HomeFragment;
import settings.AppSettings2;

/**
 * The main screen: a fragment container above the bottom bar (Home, Search, Browse, Downloads,
 * Live). BaseActivityNavigationListener swaps the tab fragments through showFragment, the injected
 * NetworkChangeReceiver reports connectivity into networkViewModel and shows the offline dialog, and
 * BaseActivityDispatcher listens to the Cast state while the screen is in front.
 */
public class BaseActivity extends activity.ActivityRef implements Injectable {

    public static final int baseCode = 0;

    @Inject
    public AppSettings2 settingsManager;
    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public NetworkChangeReceiver networkChangeReceiver;

    public NetworkViewModel networkViewModel;
    // The offline dialog; NetworkChangeReceiver creates and cancels it.
    public Dialog dialog;
    public HomeBottomNavBinding binding;
    public ProfileState viewModel;
    public CastContext castContext;
    public BaseActivityDispatcher castStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FrameLayout containerFrame = findViewById(R.id.fragment_container);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        binding = new ActivityMainBindingImpl(null, (View) findViewById(R.id.app_bar_layout).getParent(),
                (FrameLayout) containerFrame.getParent(), (LinearLayout) findViewById(R.id.app_bar_layout),
                (ConstraintLayout) findViewById(R.id.view_pager), containerFrame, navigation);
        // The root carries its binding, as a generated binding's setRootTag does (a rebind on attach reads it).
        binding.getRoot().setTag(androidx.databinding.library.R.id.dataBinding, binding);
        // Starting the main screen means a profile was chosen or none is needed: the content shows.
        viewModel = new ProfileState();
        viewModel.isProfileSelected.set(true);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        networkViewModel = new ViewModelProvider(this).get(NetworkViewModel.class);
        networkChangeReceiver.activity = this;
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        binding.bottomNavigation.setOnItemSelectedListener(new BaseActivityNavigationListener(this, 0));
        if (savedInstanceState == null) {
            showFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
        }

        castStateListener = new BaseActivityDispatcher(this, 0);
        try {
            castContext = CastContext.getSharedInstance(this);
        } catch (RuntimeException e) {
            // No Cast module on this device: the screen runs without the Cast state.
            timber.log.Timber.w(e, "Cast is not available");
        }
    }

    /** Puts the fragment of a tab into the container, replacing the one shown. */
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
    }

    @Override
    public void onResume() {
        if (castContext != null) {
            castContext.addCastStateListener(castStateListener);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (castContext != null) {
            castContext.removeCastStateListener(castStateListener);
        }
    }

    @Override
    public void onDestroy() {
        networkChangeReceiver.activity = null;
        unregisterReceiver(networkChangeReceiver);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
