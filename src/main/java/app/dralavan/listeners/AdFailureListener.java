/*
 * Ad listener whose failure callback is empty, so a failed ad load is ignored.
 */
package app.dralavan.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final  class AdFailureListener extends AdListener {

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
    }
}
