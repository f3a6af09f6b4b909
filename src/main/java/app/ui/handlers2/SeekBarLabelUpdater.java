/*
 * Refreshes a label whenever a seek bar it listens to changes. The label shows one combined value
 * computed from all four bars' float progress, not only from the bar that moved, so it stays
 * consistent whichever bar fires.
 */
package app.ui.handlers2;

import android.widget.TextView;

import com.dravolix.repo.BubbleSeekBar;

import app.util2.AppUtils;

/**
 * Shows the combined value of four seek bars in a label.
 */
public final class SeekBarLabelUpdater implements BubbleSeekBar.OnProgressChangedListener {

	 public final TextView label;
	 public final BubbleSeekBar seekBarFirst;
	 public final BubbleSeekBar seekBarSecond;
	 public final BubbleSeekBar seekBarThird;
	 public final BubbleSeekBar seekBarFourth;


	public SeekBarLabelUpdater(TextView label, BubbleSeekBar seekBar, BubbleSeekBar seekBar_1, BubbleSeekBar seekBar_2, BubbleSeekBar seekBar_3) {
        this.label = label;
        this.seekBarFirst = seekBar;
        this.seekBarSecond = seekBar_1;
        this.seekBarThird = seekBar_2;
        this.seekBarFourth = seekBar_3;
	}


	@Override
	public final void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

		// The arguments for the bar that changed are ignored. AppUtils.combinedProgress gets all
		// four float values plus true, and the int cast truncates the result toward zero, so for
		// example 12.9 is shown as "12".
		int totalProgressInt = (int) AppUtils.combinedProgress(
				this.seekBarFirst.getProgressFloat(),
				this.seekBarSecond.getProgressFloat(),
				this.seekBarThird.getProgressFloat(),
				this.seekBarFourth.getProgressFloat(), true);

            label.setText(Integer.toString(totalProgressInt));

	}

}
