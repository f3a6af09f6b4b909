package com.elsator.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The rank number of a top-ten card: its text drawn as an outline (a stroke in the text colour)
 * around a transparent fill.
 */
public class Outline extends AppCompatTextView {

    public Outline(Context context) {
        super(context);
    }

    public Outline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Outline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getTextSize() / 24f);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
    }
}
