package cydeno

import android.window.BackEvent

/** Reads the values of a platform BackEvent (API 34) for BackEventCompat. */
object BackEventAccessor {
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY

    fun progress(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
