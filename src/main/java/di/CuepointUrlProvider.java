package di;

import android.app.Application;
import android.content.Context;

import bf.d_2;
import bf.e_2;
import bf.g_2;
import bf.h_2;
import app.util2.AppConstants;

/**
 * Reads the cuepoint URL from "Preferences", falling back to AppConstants.defaultCuepointUrl when
 * the key is absent.
 */
public final class CuepointUrlProvider implements d_2 {
    public final h_2<Application> applicationProvider;

    public CuepointUrlProvider(AppModule module, e_2 applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        String url = applicationProvider.get().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .getString("cuepointUrl", AppConstants.defaultCuepointUrl);
        // The returned string is the one read above, default included.
        g_2.d(url);
        return url;
    }
}
