package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

/**
 * The browser's progress-bar include (layout browser_progress_bar) as the browser screen's
 * bindings cast it: the progress binding, bound to the browser model by its implementation.
 */
public abstract class DownloadBrowserBinding extends ItemDetailClickListener {

    public DownloadBrowserBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, progressBar);
    }
}
