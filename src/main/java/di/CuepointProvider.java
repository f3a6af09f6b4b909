package di;

import android.app.Application;
import android.content.Context;

import bf.d_2;
import bf.e_2;
import bf.g_2;
import bf.h_2;

/**
 * Supplies the stored cuepoint id from the "Preferences" file on each call; nothing is cached
 * between calls.
 */
public final class CuepointProvider implements d_2 {
    public final h_2<Application> applicationProvider;

    public CuepointProvider(AppModule module, e_2 applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        String cuepoint = applicationProvider.get().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .getString("cuepoint", "YOUR_CUEPOINT_ID");
        // The value returned is exactly the string read above, including the placeholder default.
        g_2.d(cuepoint);
        return cuepoint;
    }
}
