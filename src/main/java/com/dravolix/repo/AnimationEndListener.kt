/*
 * Finishes a BubbleSeekBar animation the same way whether it ends or is cancelled: it calls
 * adjustSection unless isAdjustDisabled is set, clears isAnimating, then redraws the bar.
 */
package com.dravolix.repo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val seekBar: BubbleSeekBar) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animator: Animator) {
        if (!seekBar.isAdjustDisabled) {
            seekBar.adjustSection()
        }
        seekBar.isAnimating = false
        seekBar.invalidate()
    }

    override fun onAnimationEnd(animator: Animator) {
        if (!seekBar.isAdjustDisabled) {
            seekBar.adjustSection()
        }
        seekBar.isAnimating = false
        seekBar.invalidate()
    }
}
