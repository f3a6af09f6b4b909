// Stand-in for TubiLoadingView, which no registry here serves: a plain turning progress indicator.
package com.tubitv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TubiLoadingView extends ProgressBar {
    public TubiLoadingView(Context context) {
        super(context);
    }

    public TubiLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
