package app.databinding;

import android.view.View;
import android.widget.ImageButton;

/**
 * Dialog binding with a close button and a ripple wrapper and no observed fields.
 */
public abstract class CodeDialogBinding extends androidx.databinding.ViewDataBinding {
    public final ImageButton button;
    public final com.balysv.materialripple.MaterialRippleLayout rippleLayout;
    // The clear-list dialog's names (settings.ui.ClearListClickListener): resume = the action
    // button (rippleLayout, bt_getcode), IMG = the close button (button, bt_close).
    public final com.balysv.materialripple.MaterialRippleLayout resume;
    public final ImageButton IMG;

    public CodeDialogBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButton button, com.balysv.materialripple.MaterialRippleLayout rippleLayout) {
        // 0 local fields; implementations return false from onFieldChange().
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.rippleLayout = rippleLayout;
        this.resume = rippleLayout;
        this.IMG = button;
    }

    public static final int NONE = 0;
}
