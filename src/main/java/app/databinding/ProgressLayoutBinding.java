/*
 * Declares the abstract binding for a layout with a content area, a footer and a progress bar. The
 * constructor stores the three views in final fields, and with 0 observable slots and no setter
 * the class binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final ProgressBar progressBar;

    public ProgressLayoutBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            LinearLayout contentLayout,
            ProgressBar progressBar,
            LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
    }
}
