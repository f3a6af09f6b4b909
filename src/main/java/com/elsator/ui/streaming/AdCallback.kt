/*
 * Reacts to a full-screen rewarded ad's lifecycle for the streaming details activity: dismissal
 * clears the activity's held ad and requests a new one, while a failed show only clears it.
 */
package com.elsator.ui.streaming

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdCallback(val activity: StreamingetailsActivity): FullScreenContentCallback(){

    override fun onAdDismissedFullScreenContent() {
                    activity.rewardedAd = null
                    activity.loadRewardedAd()
                }
           
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            activity.rewardedAd = null
                }
           
                override fun onAdShowedFullScreenContent() {

                }
}
