/*
 * Ad listener that ignores load failures; every other AdListener callback keeps its inherited
 * default.
 */
package app.ui.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class HomeAdListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(LoadAdError i) {
    }
}
