/*
 * Recomputes an overall rating shown in a text view whenever any of four seek bars changes. The
 * listener ignores which bar moved and the values passed in. It reads the current float of all
 * four bars, combines them through AppUtils.averageRating with the flag true, and shows the result
 * truncated to a whole number.
 */
package app.dralavan.listeners;

import android.widget.TextView;

import com.dravolix.repo.BubbleSeekBar;

import app.util2.AppUtils;

public final class RatingSummaryRefresher implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView ratingText;
    /**
     * Declared out of order, but the constructor assigns seekBar1 to ratingSeekBar1 and so on
     * through seekBar4.
     */
    public final BubbleSeekBar ratingSeekBar1;
    public final BubbleSeekBar ratingSeekBar4;
    public final BubbleSeekBar ratingSeekBar3;
    public final BubbleSeekBar ratingSeekBar2;
    
    public RatingSummaryRefresher(TextView textView, BubbleSeekBar seekBar1, 
                         BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, 
                         BubbleSeekBar seekBar4) {
        this.ratingText = textView;
        this.ratingSeekBar1 = seekBar1;
        this.ratingSeekBar2 = seekBar2;
        this.ratingSeekBar3 = seekBar3;
        this.ratingSeekBar4 = seekBar4;
    }

    @Override
    public final void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        float averageRating = AppUtils.averageRating(
                this.ratingSeekBar1.getProgressFloat(),
                this.ratingSeekBar2.getProgressFloat(),
                this.ratingSeekBar3.getProgressFloat(),
                this.ratingSeekBar4.getProgressFloat(),
                true
        );
        // The int cast drops the fraction toward zero: 3.8 shows as "3".
        String ratingDisplay = Integer.toString((int) averageRating);
        this.ratingText.setText(ratingDisplay);
    }
}
