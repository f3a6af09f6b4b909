package app.preferences;

import android.content.SharedPreferences;

/**
 * SharedPreferences listener that passes each changed key on to its owner
 * while the owner is still active.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final io.reactivex.FlowableEmitter owner;

    public PreferenceChangeListener(io.reactivex.FlowableEmitter owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        io.reactivex.FlowableEmitter owner = this.owner;
        if (!owner.isCancelled()) {
            owner.onNext(str);
        }
    }
}
