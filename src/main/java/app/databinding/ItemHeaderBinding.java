/*
 * Abstract header binding that keeps an action button and two text views handed in by a subclass;
 * it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final ImageButton actionButton;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemHeaderBinding(DataBindingComponent _bindingComponent, View _root, ImageButton actionButton, TextView titleView, TextView subtitleView
) {
        // The 0 passed to ViewDataBinding means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);

        this.actionButton = actionButton;

        this.titleView = titleView;

        this.subtitleView = subtitleView;

    }

}
