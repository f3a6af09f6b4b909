/*
 * Abstract holder for a layout with a frame layout and a constraint layout, stored for a subclass.
 * It declares no variables and tracks no observable fields, as the zero passed to ViewDataBinding
 * shows.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameConstraintBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final ConstraintLayout constraintRoot;

    public FrameConstraintBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  FrameLayout frameLayout,
                                  ConstraintLayout constraintRoot) {
        super(bindingComponent,root,0);
        this.frameLayout = frameLayout;
        this.constraintRoot = constraintRoot;
    }



}
