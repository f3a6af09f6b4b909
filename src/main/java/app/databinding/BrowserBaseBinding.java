/*
 * Holds the browser screen's views and a BrowserViewModel for a data-binding layout. Subclasses
 * decide how the model reaches the views, through updateViewModel. The constructor stores each
 * view passed in as a final field, so the set of views is fixed for the binding's life. Only
 * browserViewModel is left as a plain mutable field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.elsator.ui.downloadmanager.ui.customview.NestedWebView;

public abstract class BrowserBaseBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    public final ItemDetailClickListener bottomBinding;
    public final CoordinatorLayout coordinator;
    @SuppressWarnings("unused")
    public final BrowserInputBindingBase navBinding;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final NestedWebView webView;
    public BrowserViewModel browserViewModel;

    public BrowserBaseBinding(final DataBindingComponent dataBindingComponent, final View view, final BrowserInputBindingBase navBinding, final AppBarLayout appBar, final CoordinatorLayout coordinator, final ItemDetailClickListener bottomBinding, final Toolbar toolbar, final NestedWebView webView) {
        // The 2 is the number of observable local fields the base class tracks for this layout.
        super(dataBindingComponent, view, 2);
        this.navBinding = navBinding;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.bottomBinding = bottomBinding;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void updateViewModel(final BrowserViewModel browserViewModel);
}
