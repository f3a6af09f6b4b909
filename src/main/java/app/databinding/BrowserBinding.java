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
    public final BrowserToolbarBinding includedToolbar;
    public final BottomAppBar miniAddressbarBottomWrapper;
    public final CoordinatorLayout root;
    public final ItemDetailClickListener videoDetailsContainer;
    public final WebView webView;

    public BrowserBinding(
            DataBindingComponent bindingComponent, View _root,
            BrowserToolbarBinding includedToolbar, BottomAppBar miniAddressbarBottomWrapper,
            CoordinatorLayout root, ItemDetailClickListener videoDetailsContainer, WebView webView) {
        super(bindingComponent, _root, 2);
        this.includedToolbar = includedToolbar;
        this.miniAddressbarBottomWrapper = miniAddressbarBottomWrapper;
        this.root = root;
        this.videoDetailsContainer = videoDetailsContainer;
        this.webView = webView;
    }

    /**
     * Implementations store the model in mViewModel and request a rebind so the bound views
     * refresh.
     */
    public abstract void setViewModel(BrowserViewModel viewModel);

}
