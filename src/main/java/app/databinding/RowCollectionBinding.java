/*
 * Defines an abstract binding for a collection row that keeps a circular avatar image, a title and
 * its RelativeLayout container as final fields. It declares no model and no observed fields, and
 * leaves the binding methods to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RowCollectionBinding extends androidx.databinding.ViewDataBinding {
    public final com.mikhaellopez.circularimageview.CircularImageView avatar;
    public final TextView title;
    public final RelativeLayout container;

    public RowCollectionBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, com.mikhaellopez.circularimageview.CircularImageView avatar, TextView title, RelativeLayout container) {
        // A local field count of 0 leaves nothing for onFieldChange() to handle.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.title = title;
        this.container = container;
    }

    public static final int NONE = 0;
}
