package app.ui.listeners;

import android.widget.TextView;

import com.dravolix.repo.BubbleSeekBar;

/**
 * The review sheet's motion bar listener: shows the combined score of the four bars, as
 * SeekBarTotalListener does for the story bar.
 */
public final class MotionSeekBarListener extends SeekBarTotalListener {
    public MotionSeekBarListener(TextView label, BubbleSeekBar seekBar1, BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, BubbleSeekBar seekBar4) {
        super(label, seekBar1, seekBar2, seekBar3, seekBar4);
    }
}
