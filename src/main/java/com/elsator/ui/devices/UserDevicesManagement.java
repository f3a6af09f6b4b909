/*
 * Screen that lists the user's devices under a title showing the allowed maximum, after loading
 * the user on a background thread. An optional "isDeviceLimitReached" intent extra controls
 * whether the menu shows. It also decides where back navigation goes: the main screen when an
 * error is visible, the splash screen for the limit case, or a toast that keeps the user here.
 */
package com.elsator.ui.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import settings.AppSettings2;
import settings.DataHolder;

import items.DevicesRefreshListener;

import com.elsator.R;
import com.elsator.di.Injectable;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.splash.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import clicks.ClickListener;

import app.util2.AppUtils;
import utils.ButtonClickListener;
import app.util2.GridSpacingItemDecoration;

import deviceslist.DeviceLimitSubscriber;
import deviceslist.DevicesAdapter;

import app.databinding.BaseHomeBinding;
import app.catalog.ConfigHolder;
import app.profiles.ProfileState;
import androidx.databinding.DataBindingUtil;
import common.AppInjection;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class UserDevicesManagement extends AppCompatActivity implements Injectable {
    public static final int DEFAULT_STATE = 0;
    public BaseHomeBinding binding;
    public AppSettings2 deviceStore;
    public DevicesAdapter devicesAdapter;
    public String deviceLimitFlag;
    public ConfigHolder presenter;
    public ProfileState viewModel;
    public DataHolder session;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle bundle) {
        // Injection runs before anything else because the lines below read session, viewModel,
        // presenter and devicesAdapter.
        AppInjection.inject(this);
        super.onCreate(bundle);
        this.binding = (BaseHomeBinding) DataBindingUtil.setContentView(this, R.layout.activity_devices_management);
        // For example, a maximum of 3 appends "3" straight after the string resource, with no
        // separator.
        binding.titleView.setText(getString(R.string.maximum_devices_allowed_is) + this.session.getSettings().getMaxDevices());
        this.binding.setViewModel(this.viewModel);
        Intent intent = getIntent();
        this.deviceLimitFlag = intent.getStringExtra("isDeviceLimitReached");
        // The menu shows only for that exact extra value. A missing extra gives false, and the
        // null check prevents a NullPointerException.
        this.viewModel.isMenuVisible.set(this.deviceLimitFlag != null && intent.getStringExtra("isDeviceLimitReached").equals("isDeviceLimitReached"));
        AppUtils.setupBackButton(this.binding.mainToolbar.backButton, this);
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.binding.recyclerView.getContext(), 1));
        this.binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(this, 0)));
        this.binding.recyclerView.setAdapter(this.devicesAdapter);
        // The footer is shown in place of the list when the adapter has no items.
        this.binding.recyclerView.setEmptyView(this.binding.footerLayout);
        // Fetches the user on the computation scheduler and hands the result to
        // DeviceLimitSubscriber on the main thread.
        this.presenter.remoteRepository.getUser().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceLimitSubscriber(this));
        this.binding.headerLayout.setOnClickListener(new ClickListener(1, this));
        // Lets the adapter call back into this activity to refresh after a device change.
        this.devicesAdapter.listener = new DevicesRefreshListener(this);
        this.binding.mainToolbar.logoView.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Without the extra, back behaves normally. With it, the checks run in order, so a visible
        // error wins over the limit value.
        if (this.deviceLimitFlag == null) {
            super.onBackPressed();
        } else if (Boolean.TRUE.equals(this.viewModel.isErrorVisible.get())) {
            startActivity(new Intent(this, BaseActivity.class));
            finish();
        } else if (this.deviceLimitFlag.equals("isDeviceLimitReached")) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            // Any other extra value blocks leaving and shows a short toast, since 0 is
            // LENGTH_SHORT.
            Toast.makeText(this, getString(R.string.delete_more_devices_to_coutinue), 0).show();
        }
    }
}
