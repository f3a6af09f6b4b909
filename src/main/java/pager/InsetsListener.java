/*
 * Combines window insets for a ViewPager: the pager applies them to itself, each child then gets
 * the same insets, and the result keeps on every side the smallest amount any child left. Its
 * other constructors make it a labelled message for toString instead, so the three fields change
 * meaning with mode.
 */
package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import modules.ModuleInfo;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    /**
     * 0 comes from the ViewPager constructor and 1 from the other two; only mode 0 can handle
     * insets, because onApplyWindowInsets casts view and rect to ViewPager and Rect.
     */
    public final int mode;
    public final Object view;
    public final Object rect;
    
    public InsetsListener(ViewPager viewPager) {
        this.mode = 0;
        this.view = viewPager;
        this.rect = new Rect();
    }
    
    public InsetsListener(ModuleInfo module, String text) {
        mode = 1;
        rect = module.getName();
        this.view = text;
    }
    
    public InsetsListener(ModuleInfo module, String format,
        Object[] pager) {
        mode = 1;
        rect = module.getName();
        this.view = String.format(format, pager);
    }
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ViewPager pager = ((ViewPager) this.view);
        final WindowInsetsCompat originalInsets = ViewCompat.onApplyWindowInsets(view, insets);
        // Once the pager consumes the insets, the children get nothing and the consumed insets are
        // returned as they are.
        if (originalInsets.isConsumed()) return originalInsets;
        final Rect rect = ((Rect) this.rect);
        rect.left = originalInsets.getSystemWindowInsetLeft();
        rect.top = originalInsets.getSystemWindowInsetTop();
        rect.right = originalInsets.getSystemWindowInsetRight();
        rect.bottom = originalInsets.getSystemWindowInsetBottom();
        for (int i = 0, count = pager.getChildCount(); i < count; ++i) {
            // Every child gets originalInsets, not what an earlier child left: with top 50 and
            // children returning 0 and 50, the result's top is 0, and with no children the insets
            // pass through unchanged.
            WindowInsetsCompat newInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), originalInsets);
            rect.left = Math.min(newInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(newInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(newInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(newInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return originalInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
    
    @Override
    public String toString() {
        switch (mode){
            case 1: return "<" + ((String) rect) + ">: " + (String) view;
            default:return super.toString();
        }
    }
}
