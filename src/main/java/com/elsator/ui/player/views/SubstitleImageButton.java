/*
 * Adds no behaviour to AppCompatImageButton. It gives the subtitles control its own type, and its
 * constructors let it be created in code or inflated from layout XML.
 */
package com.elsator.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The subtitles button of the player controls (ui_controller_view).
 */
public class SubstitleImageButton extends AppCompatImageButton {

    public SubstitleImageButton(Context context) {
        super(context);
    }

    public SubstitleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubstitleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
