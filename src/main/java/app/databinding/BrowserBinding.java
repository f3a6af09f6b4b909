package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;

/**
 * Base for the browser screen; 2 local observable slots are reserved, and setViewModel is left to
 * subclasses.
 */
public abstract class BrowserBinding extends ViewDataBinding {
    public BrowserViewModel mViewModel;
    /**
     * Binding for the included toolbar layout, not a plain view; its lifecycle follows this
     * binding.
     */
    public final BrowserInputBindingBase includedToolbar;
    public final BottomAppBar miniAddressbarBottomWrapper;
    public final CoordinatorLayout root;
    public final ItemDetailClickListener videoDetailsContainer;
    public final WebView webView;

    public BrowserBinding(
            DataBindingComponent bindingComponent, View _root,
            BrowserInputBindingBase includedToolbar, BottomAppBar miniAddressbarBottomWrapper,
            CoordinatorLayout root, ItemDetailClickListener videoDetailsContainer, WebView webView) {
        super(bindingComponent, _root, 2);
        this.includedToolbar = includedToolbar;
        this.miniAddressbarBottomWrapper = miniAddressbarBottomWrapper;
        this.root = root;
        this.videoDetailsContainer = videoDetailsContainer;
        this.webView = webView;
        this.bottomAppBar = miniAddressbarBottomWrapper;
        this.coordinatorLayout = root;
        this.bottomNav = videoDetailsContainer;
    }

    /** The views and the progress include under the names the implementation binds them by. */
    public final BottomAppBar bottomAppBar;
    public final CoordinatorLayout coordinatorLayout;
    public final ItemDetailClickListener bottomNav;
    /** The bound model as the implementation keeps it. */
    public BrowserViewModel viewModel;

    /** Sets the screen as the owner of this binding's LiveData (the implementation passes it on to its includes). */
    public void setLifecycleOwner(com.elsator.ui.downloadmanager.ui.browser.BrowserActivity owner) {
        super.setLifecycleOwner(owner);
    }

    /**
     * Implementations store the model in mViewModel and request a rebind so the bound views
     * refresh.
     */
    public abstract void setViewModel(BrowserViewModel viewModel);

}
