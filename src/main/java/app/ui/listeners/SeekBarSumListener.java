/*
 * Whenever a seek bar reports a change, recomputes the label from all four bars' float progress
 * through AppUtils.combineProgress with its flag set to true, and shows the result cast to int.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.util2.AppUtils;

import com.dravolix.repo.BubbleSeekBar;

public class SeekBarSumListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView label;
    public final BubbleSeekBar seekBar1, seekBar2, seekBar3, seekBar4;

    public SeekBarSumListener(TextView label, BubbleSeekBar seekBar1, BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, BubbleSeekBar seekBar4) {
        this.label = label;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // The callback's own arguments are ignored, so one instance can serve any of the four
        // bars.
        label.setText(Integer.toString((int) AppUtils.combineProgress(seekBar1.getProgressFloat(), seekBar2.getProgressFloat(), seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), true)));
    }
}
