/*
 * Cuts a ReadMoreTextView down to trimLines lines ending in "... " plus readMoreText, stores that
 * in trimmedText and calls updateText. It returns early while the view is invisible, unlaid-out,
 * short enough, empty or already trimmed. The cut starts at the last kept line's end and steps
 * back one character until that line's tail plus the label fits the padded width.
 */
package com.elsator.views.readmore

import android.view.View

class TruncateRunnable(private val textView: ReadMoreTextView) : Runnable {
    override fun run() {
        with(textView) {
            if (visibility == View.INVISIBLE || layout == null || lineCount <= trimLines || originalText.isEmpty() || text.toString() == trimmedText.toString()) {
                return
            }

            if (layout != null && layout.lineCount > trimLines) {
                try {
                    var endThreshold = layout.getLineEnd(trimLines - 1)
                    val textViewWidth = width - paddingLeft - paddingRight
                    val readMoreMeasureWidth = paint.measureText("... " + readMoreText)

                    // Step back until the last visible line leaves room for the ellipsis and the label
                    for (i in endThreshold downTo -1) {
                        // Offsets at or below zero end the search, leaving endThreshold at the
                        // line end when nothing fits.
                        if (i <= 0) break
                        val nonLinedText = originalText.subSequence(0, i).toString()
                        val currentMeasureWidth = paint.measureText(
                            nonLinedText.substring(Math.max(0, layout.getLineStart(trimLines - 1)), nonLinedText.length)
                        )

                        if (currentMeasureWidth + readMoreMeasureWidth <= textViewWidth) {
                            endThreshold = i
                            break
                        }
                    }
                    trimmedText = originalText.subSequence(0, endThreshold).toString().trim() + "... " + readMoreText
                } catch (e: Exception) {
                    // If measuring throws, cuts by character count from the last line's visible
                    // end instead, clamped at zero.
                    val subString = Math.max(0, layout.getLineVisibleEnd(trimLines - 1) - readMoreText.length - 4)
                    trimmedText = originalText.subSequence(0, subString).toString() + "... " + readMoreText
                }
                updateText()
            } else {
                trimmedText = originalText
            }
        }
    }
}
