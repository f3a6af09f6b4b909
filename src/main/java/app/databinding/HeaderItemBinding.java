/*
 * Gives access to a header row's root LinearLayout. It passes zero observable-field slots to
 * ViewDataBinding, so nothing in it reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeaderItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0x0;

    public final LinearLayout rootLayout;

    public HeaderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

}
