/*
 * Abstract binding for a layout with one ProgressBar and a BrowserViewModel variable, which
 * subclasses set through setBrowserItem into the mBrowserItem field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsator.ui.downloadmanager.ui.browser.BrowserViewModel;

public abstract class ItemDetailClickListener extends ViewDataBinding {

    public BrowserViewModel mBrowserItem;

    public final ProgressBar progressBar;

    public ItemDetailClickListener(
            DataBindingComponent _bindingComponent,
            View _root,
            ProgressBar progressBar
    ) {
        // The 1 reserves one observable field slot in ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.progressBar = progressBar;
    }

    public abstract void setBrowserItem(BrowserViewModel browserItem);

}
