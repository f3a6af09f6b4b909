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
    public static final int DEFAULT_STATE = 0;
    public final ImageView featureIcon;
    public final MaterialRippleLayout rippleContainer;

    public RippleImageItemBinding(DataBindingComponent bindingComponent, View _root,
                                  ImageView featureIcon, MaterialRippleLayout rippleContainer) {
        super(bindingComponent, _root, 0);
        this.featureIcon = featureIcon;
        this.rippleContainer = rippleContainer;
    }
}
