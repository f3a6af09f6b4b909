package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for a history row; it passes 0 as the last super argument, and no subclass shown
 * observes any field through it.
 */
public abstract class ItemFavBinding extends androidx.databinding.ViewDataBinding {
    /** The root view under the name its callers read it as (getRoot()). */
    public final android.view.View root;
    public final ImageButton button;
    public final com.elsator.util.GridItemImageView image;
    public final TextView title;
    public final LinearLayout container;

    public ItemFavBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButton button, com.elsator.util.GridItemImageView image,
                                 TextView title, LinearLayout container) {
        // A local field count of 0 means onFieldChange() has no observed fields to dispatch.
        super(_bindingComponent, _root, 0);
        this.root = getRoot();
        this.button = button;
        this.image = image;
        this.title = title;
        this.container = container;
    }

    public static final int NONE = 0;

    /** The row layout (item_fav) that the history adapters inflate this binding from. */
    public static final int LAYOUT = com.elsator.R.layout.item_fav;
}
