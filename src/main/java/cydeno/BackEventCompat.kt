/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent once, at
 * construction, through BackEventAccessor, so callers read plain immutable fields; toString lists
 * all four values.
 */
package cydeno

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {

    val touchX: Float

    val touchY: Float

    val progress: Float

    val swipeEdge: Int

    init {
        val accessor = BackEventAccessor
        touchX = accessor.touchX(backEvent)
        touchY = accessor.touchY(backEvent)
        progress = accessor.progress(backEvent)
        swipeEdge = accessor.swipeEdge(backEvent)
    }

    /**Returns a string describing each property of this event*/
    override fun toString(): String {
        return (("BackEventCompat{"
                + "touchX="
                + touchX
                + ", touchY="
                + touchY
                + ", progress="
                + progress
                + ", swipeEdge="
                + swipeEdge
                + "}"))
    }
}
