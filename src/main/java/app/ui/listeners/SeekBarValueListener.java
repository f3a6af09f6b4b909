/*
 * Keeps a TextView showing a number combined from four BubbleSeekBars. The text is refreshed on
 * every progress change of whichever bar this listener is attached to.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.util2.AppUtils;
import com.dravolix.repo.BubbleSeekBar;

/**
 * Updates a TextView with a value computed from the progress
 * of four BubbleSeekBars.
 */
public final class SeekBarValueListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView label;
    public final BubbleSeekBar firstSeekBar;
    public final BubbleSeekBar secondSeekBar;
    public final BubbleSeekBar thirdSeekBar;
    public final BubbleSeekBar fourthSeekBar;

    /**
     * The bars are kept in the order given, which is also the order their values are passed to
     * AppUtils.combineProgress.
     */
    public SeekBarValueListener(TextView textView, BubbleSeekBar bubbleSeekBar, BubbleSeekBar bubbleSeekBar2, BubbleSeekBar bubbleSeekBar3, BubbleSeekBar bubbleSeekBar4) {
        this.label = textView;
        this.firstSeekBar = bubbleSeekBar;
        this.secondSeekBar = bubbleSeekBar2;
        this.thirdSeekBar = bubbleSeekBar3;
        this.fourthSeekBar = bubbleSeekBar4;
    }

    @Override
    public final void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // The changed bar's own arguments are ignored, and all four bars are read fresh and passed
        // with true. The int cast truncates toward zero, so 41.9 shows as 41.
        String num = Integer.toString((int) AppUtils.combineProgress(firstSeekBar.getProgressFloat(), secondSeekBar.getProgressFloat(), thirdSeekBar.getProgressFloat(), fourthSeekBar.getProgressFloat(), true));
        label.setText(num);
    }
}
