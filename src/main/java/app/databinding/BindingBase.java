/*
 * Forwards the binding component, root view and observed-field count unchanged to
 * ViewDataBinding's constructor.
 */
package app.databinding;

import android.view.View;

public abstract class BindingBase extends androidx.databinding.ViewDataBinding {
    public BindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
