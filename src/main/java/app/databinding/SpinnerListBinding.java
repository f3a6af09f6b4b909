/*
 * Holds a frame layout, a SmartMaterialSpinner and a RecyclerView for one spinner-and-list layout.
 * The constructor stores them and reserves no observable-field slots, so the binding watches no
 * data.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public abstract class SpinnerListBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;

    public final RecyclerView listView;

    public final SmartMaterialSpinner spinnerView;

    public SpinnerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, SmartMaterialSpinner spinnerView, RecyclerView listView) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.spinnerView = spinnerView;
        this.listView = listView;
    }

}
