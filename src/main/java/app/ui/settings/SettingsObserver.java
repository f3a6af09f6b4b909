package app.ui.settings;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.home.HomeFragment;

/**
 * The stream-link settings of SettingsViewModel have arrived: Home's content is ready, so the
 * rows replace the loading placeholder.
 */
public final class SettingsObserver implements Observer<Object> {
    public final HomeFragment fragment;
    public final int kind;

    public SettingsObserver(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object settings) {
        fragment.setContentReady(true);
        fragment.binding.scrollContainer.setVisibility(View.VISIBLE);
        fragment.binding.getPlaceholderLayout().setVisibility(View.GONE);
    }
}
