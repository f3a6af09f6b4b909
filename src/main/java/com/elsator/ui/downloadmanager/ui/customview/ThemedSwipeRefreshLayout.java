/*
 * Every construction path gives the refresh spinner one colour, colorAccent.
 */
package com.elsator.ui.downloadmanager.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elsator.R;

/**
 * A SwipeRefreshLayout whose spinner takes the app's accent colour.
 */
public class ThemedSwipeRefreshLayout extends SwipeRefreshLayout {

    public ThemedSwipeRefreshLayout(Context context) {
        // Passing null attributes to the two-argument constructor means this path sets the colour
        // too.
        this(context, null);
    }

    public ThemedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a single colour, the spinner doesn't cycle through colours.
        setColorSchemeColors(ContextCompat.getColor(context, R.color.colorAccent));
    }
}
