// kotlin.internal.PlatformImplementations is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.compat

/**
 * Implements the standard library's hook for attaching suppressed exceptions, choosing on each
 * call between the base behaviour and Throwable.addSuppressed.
 */
open class SuppressedExceptionStrategy : kotlin.internal.PlatformImplementations() {

    object BuildVersion {
        /**
         * Read by reflection so this also loads where android.os.Build is missing; any failure, a
         * non-Int value or a value of zero or below gives null.
         */
        val sdkInt: Int? =
            try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null).let {
                    if(it is Int)
                        it
                    else
                        null
                }
            } catch (e: Throwable) {
                null
            }.takeIf {
                if(it == null)
                    false
                else
                    it > 0
            }

    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        BuildVersion.sdkInt.let {
            // The base implementation runs only when a level below 19 was read; null goes straight
            // to Throwable.addSuppressed.
            if (it != null && it < 19) super.addSuppressed(cause, exception) else cause.addSuppressed(exception)
        }
    }
}
