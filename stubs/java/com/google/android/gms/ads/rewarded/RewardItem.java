// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the reward that a shown
// rewarded ad grants (the app reads nothing from it).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
