package font;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds the typeface chosen for the app's language (Cairo for Arabic) and applies it to every
 * text view under a view group.
 */
public final class FontHelper {
    public static Typeface typeface;

    private FontHelper() {
    }

    public static void applyTo(ViewGroup group) {
        if (typeface == null) {
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyTo((ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
