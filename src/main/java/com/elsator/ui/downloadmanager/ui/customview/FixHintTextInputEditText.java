package com.elsator.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A TextInputEditText that reports the hint of its TextInputLayout (which takes the field's own
 * hint away), so the hint still reaches accessibility and autofill.
 */
public class FixHintTextInputEditText extends TextInputEditText {

    public FixHintTextInputEditText(Context context) {
        super(context);
    }

    public FixHintTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixHintTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CharSequence getHint() {
        CharSequence hint = super.getHint();
        if (hint != null) {
            return hint;
        }
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return ((TextInputLayout) parent).getHint();
            }
        }
        return null;
    }
}
