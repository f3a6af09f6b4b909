package app.databinding;

import android.view.View;
import android.widget.ImageButton;

/**
 * Dialog binding with a close button and a ripple wrapper and no observed fields.
 */
public abstract class CodeDialogBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton button;
    public final com.balysv.materialripple.MaterialRippleLayout rippleLayout;

    public CodeDialogBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButton button, com.balysv.materialripple.MaterialRippleLayout rippleLayout) {
        // 0 local fields; implementations return false from n().
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.rippleLayout = rippleLayout;
    }

    public static final int NONE = 0;
}
