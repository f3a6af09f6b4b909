package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Base for an icon inside a ripple container; it observes no fields.
 */
public abstract class RippleImageItemBinding extends ViewDataBinding {
    /** The root view under the name its callers read it as (getRoot()). */
    public final android.view.View root;
    public static final int DEFAULT_STATE = 0;
    public final ImageView featureIcon;
    /** featureIcon under the name its callers read it as. */
    public final ImageView iconView;
    public final MaterialRippleLayout rippleContainer;
    /** rippleContainer under the name its callers read it as. */
    public final MaterialRippleLayout rippleLayout;

    public RippleImageItemBinding(DataBindingComponent bindingComponent, View _root,
                                  ImageView featureIcon, MaterialRippleLayout rippleContainer) {
        super(bindingComponent, _root, 0);
        this.root = getRoot();
        this.featureIcon = featureIcon;
        this.iconView = this.featureIcon;
        this.rippleContainer = rippleContainer;
        this.rippleLayout = this.rippleContainer;
    }
}
