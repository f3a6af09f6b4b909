package app.preferences;

import android.content.SharedPreferences;

/**
 * SharedPreferences listener that passes each changed key on to its owner
 * while the owner is still active.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final qf.b_2.a_2 owner;

    public PreferenceChangeListener(qf.b_2.a_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        qf.b_2.a_2 owner = this.owner;
        if (!owner.b.a()) {
            owner.c(str);
        }
    }
}
