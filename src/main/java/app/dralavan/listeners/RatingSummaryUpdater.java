/*
 * Refreshes a rating text on every change of any one of four seek bars. The arguments of the
 * callback are not used. All four bars' current floats are read and passed to
 * AppUtils.averageRating with the flag true, and the result is shown without its fraction.
 */
package app.dralavan.listeners;

import android.widget.TextView;

import com.dravolix.repo.BubbleSeekBar;

import app.util2.AppUtils;

public final class RatingSummaryUpdater implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView ratingText;
    public final BubbleSeekBar ratingSeekBar1;
    /**
     * Declared in a different order than assigned; each constructor argument still fills the field
     * with its own number.
     */
    public final BubbleSeekBar ratingSeekBar4;
    public final BubbleSeekBar ratingSeekBar3;
    public final BubbleSeekBar ratingSeekBar2;
    
    public RatingSummaryUpdater(TextView textView, BubbleSeekBar bubbleSeekBar, 
                        BubbleSeekBar bubbleSeekBar2, BubbleSeekBar bubbleSeekBar3, 
                        BubbleSeekBar bubbleSeekBar4) {
        this.ratingText = textView;
        this.ratingSeekBar1 = bubbleSeekBar;
        this.ratingSeekBar2 = bubbleSeekBar2;
        this.ratingSeekBar3 = bubbleSeekBar3;
        this.ratingSeekBar4 = bubbleSeekBar4;
    }

    @Override
    public final void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        float calculatedRating = AppUtils.averageRating(
                this.ratingSeekBar1.getProgressFloat(),
                this.ratingSeekBar2.getProgressFloat(),
                this.ratingSeekBar3.getProgressFloat(),
                this.ratingSeekBar4.getProgressFloat(),
                true);
        // The int cast cuts toward zero before formatting: 2.9 becomes "2".
        String formattedRating = Integer.toString((int) calculatedRating);
        this.ratingText.setText(formattedRating);
    }
}
