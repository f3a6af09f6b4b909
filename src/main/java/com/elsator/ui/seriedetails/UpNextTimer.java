/*
 * Counts down five seconds in one-second ticks for the up-next prompt, writing the whole seconds
 * left into the overview text, and then clicks the favorite icon, which fires the listener that
 * bindEpisode attached.
 */
package com.elsator.ui.seriedetails;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

public final class UpNextTimer extends CountDownTimer {
    private final EpisodeDetailsActivity activity;

    public UpNextTimer(EpisodeDetailsActivity activity) {
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
    this.activity.binding.favoriteIcon.performClick();
        }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 4200 ms left shows "4 s".
        activity.binding.overviewView.setText("Up Next in : " + (millisUntilFinished / 1000) + " s");
    }
}
