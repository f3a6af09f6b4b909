/*
 * Shows in the label the int-cast result of AppUtils.combineProgress over the four bars' current
 * float progress, with the flag set to true, recomputed on every progress change it receives.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.util2.AppUtils;

import com.dravolix.repo.BubbleSeekBar;

public class SeekBarTotalListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView label;
    public final BubbleSeekBar seekBar1, seekBar2, seekBar3, seekBar4;

    public SeekBarTotalListener(TextView label, BubbleSeekBar seekBar1, BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, BubbleSeekBar seekBar4) {
        this.label = label;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // All four bars are re-read each time instead of using progressFloat, so the label stays
        // right whichever bar changed.
        label.setText(Integer.toString((int) AppUtils.combineProgress(seekBar1.getProgressFloat(), seekBar2.getProgressFloat(), seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), true)));
    }
}
