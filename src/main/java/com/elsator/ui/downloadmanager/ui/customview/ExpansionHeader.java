/*
 * The constructor builds a horizontal row holding only an arrow, aligned to the end. setExpanded
 * records the state and turns that arrow. Writing the public expanded field directly does not move
 * the arrow.
 */
package com.elsator.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The header of an expandable section: its arrow points down when collapsed and up when
 * {@link #expanded}.
 */
public class ExpansionHeader extends LinearLayout {

    private static final long ROTATION_MS = 200;

    public boolean expanded;
    private final ImageView arrow;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        arrow = new ImageView(context);
        arrow.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrow);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
        // The rotation is absolute, so repeated calls with the same state don't add up: 180 flips
        // the down arrow up, and 0 restores it.
        float rotation = expanded ? 180f : 0f;
        if (animate) {
            arrow.animate().rotation(rotation).setDuration(ROTATION_MS).start();
        } else {
            // Without animation, for example when restoring a saved state, the arrow jumps
            // straight to its final angle.
            arrow.setRotation(rotation);
        }
    }
}
