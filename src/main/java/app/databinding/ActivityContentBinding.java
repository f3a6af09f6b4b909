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
    // The names the settings screen uses for the toolbar's back icon and the toolbar.
    public final ImageView backButton;
    public final Toolbar toolbar;
    // The names the browse screen uses for the toolbar's action icon and the header logo.
    public final ImageView toolbarAction;
    public final ImageView headerView;

    public ActivityContentBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout rootLayout, ImageView iconView, ImageView logoView, Toolbar toolbarView
) {
        super(_bindingComponent, _root, 0);

        this.rootLayout = rootLayout;

        this.iconView = iconView;

        this.logoView = logoView;

        this.toolbarView = toolbarView;
        this.backButton = iconView;
        this.toolbar = toolbarView;
        this.toolbarAction = iconView;
        this.headerView = logoView;

    }

}
