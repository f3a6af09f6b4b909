package pager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import insets.InsetsApplyListener;
import insets.InsetsDispatcher;
import insets.WindowInsetsWrapper;
import modules.ModuleInfo;

/**
 * Mode 0 handles insets for a ViewPager. Mode 1 only carries a module name and a message for
 * toString.
 */
public final class InsetsListener implements InsetsApplyListener {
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
        // In mode 1 rect holds the module name string, not a Rect, so onApplyWindowInsets must not
        // run on this instance.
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
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        ViewPager pager = ((ViewPager) this.view);
        final WindowInsetsWrapper originalInsets = InsetsDispatcher.applyInsets(view, insets);
        // Consumed insets are returned unchanged and never dispatched to the pages.
        if (originalInsets.impl.isConsumed()) return originalInsets;
        final Rect rect = ((Rect) this.rect);
        // Starting from the full insets means the per-side minimum can only shrink. With no pages,
        // the original insets come back.
        rect.left = originalInsets.getLeft();
        rect.top = originalInsets.getTop();
        rect.right = originalInsets.getRight();
        rect.bottom = originalInsets.getBottom();
        for (int i = 0, count = pager.getChildCount(); i < count; ++i) {
            WindowInsetsWrapper newInsets = InsetsDispatcher.dispatchInsets(pager.getChildAt(i), originalInsets);
            rect.left = Math.min(newInsets.getLeft(), rect.left);
            rect.top = Math.min(newInsets.getTop(), rect.top);
            rect.right = Math.min(newInsets.getRight(), rect.right);
            rect.bottom = Math.min(newInsets.getBottom(), rect.bottom);
        }
        return originalInsets.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
    
    @Override
    public String toString() {
        switch (mode){
            // Output is like "<name>: message".
            case 1: return "<" + ((String) rect) + ">: " + (String) view;
            default:return super.toString();
        }
    }
}
