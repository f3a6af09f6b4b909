package com.elsator.views.readmore

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that cuts a long text to [trimLines] lines ending in "... " + [readMoreText];
 * each new text is measured and cut by [TruncateRunnable] once it is laid out.
 */
class ReadMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var trimLines: Int = 3

    var readMoreText: String = "Read more"

    var originalText: CharSequence = text ?: ""

    var trimmedText: CharSequence = ""

    private var updating = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        if (!updating) {
            originalText = text ?: ""
            trimmedText = ""
            post(TruncateRunnable(this))
        }
    }

    /** Shows the cut text that TruncateRunnable left in [trimmedText]. */
    fun updateText() {
        updating = true
        text = trimmedText
        updating = false
    }
}
