// Stand-in for BubbleSeekBar, which no registry here serves, in the package where its callers and
// its own AnimationEndListener stand: a seek bar (0 to 100 by default) that reports each change of
// progress to its listener, with no bubble drawn.
package com.dravolix.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    public boolean isAdjustDisabled;
    public boolean isAnimating;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgressFloat() {
        return getProgress();
    }

    /** Snaps the thumb to the nearest whole step. */
    public void adjustSection() {
        setProgress(Math.round(getProgressFloat()));
    }

    public void setOnProgressChangedListener(final OnProgressChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /** Told when the progress changes. */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
