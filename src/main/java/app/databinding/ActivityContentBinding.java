package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Toolbar content binding. The 0 passed to the superclass means no observable fields, so views are
 * only set directly by callers.
 */
public abstract class ActivityContentBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final ImageView logoView;
    public final Toolbar toolbarView;

    public ActivityContentBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout rootLayout, ImageView iconView, ImageView logoView, Toolbar toolbarView
) {
        super(_bindingComponent, _root, 0);

        this.rootLayout = rootLayout;

        this.iconView = iconView;

        this.logoView = logoView;

        this.toolbarView = toolbarView;

    }

}
