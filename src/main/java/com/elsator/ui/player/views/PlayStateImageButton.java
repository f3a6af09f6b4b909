/*
 * Adds no behaviour to AppCompatImageButton. It gives the play/pause control its own type, and its
 * constructors let it be created in code or inflated from layout XML.
 */
package com.elsator.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The play/pause button of the player controls (ui_controller_view).
 */
public class PlayStateImageButton extends AppCompatImageButton {

    public PlayStateImageButton(Context context) {
        super(context);
    }

    public PlayStateImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayStateImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
