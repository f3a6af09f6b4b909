/*
 * Writes to a label the integer combined from four bubble seek bars, refreshing it whenever the
 * listened bar's progress changes.
 */
package app.ui.handlers2;

import android.widget.TextView;

import app.util2.AppUtils;
import com.dravolix.repo.BubbleSeekBar;

public final class SubtitleSeekBarLabelUpdater implements BubbleSeekBar.OnProgressChangedListener {
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;
    public final TextView label;
    public final BubbleSeekBar fourthSeekBar;

    public SubtitleSeekBarLabelUpdater(TextView label, BubbleSeekBar firstSeekBar, BubbleSeekBar secondSeekBar, BubbleSeekBar thirdSeekBar, BubbleSeekBar fourthSeekBar) {
        this.label = label;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
        this.thirdSeekBar = thirdSeekBar;
        this.fourthSeekBar = fourthSeekBar;
    }

    @Override
    public final void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // The passed-in progress values are not used; all four bars are read anew each time.
        // AppUtils.combineProgress gets true as its last argument, and its float is truncated, not
        // rounded, by the int cast: 12.6 shows as "12".
        String text = Integer.toString((int) AppUtils.combineProgress(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(), this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), true));
        this.label.setText(text);
    }
}
