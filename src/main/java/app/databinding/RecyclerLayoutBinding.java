/*
 * Base binding that holds an apply layout, a root constraint layout and an EmptyRecyclerView list
 * passed in by subclasses such as the language selection binding, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
   public final LinearLayout applyLayout;
   public final ConstraintLayout contentLayout;
   public final EmptyRecyclerView languageList;

   /**
    * LanguageSelectionBinding passes its slot 3, its root and its slot 2 here, in that order.
    */
   public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, LinearLayout applyLayout, ConstraintLayout contentLayout, EmptyRecyclerView languageList) {
      super(bindingComponent, root, 0);
      this.applyLayout = applyLayout;
      this.contentLayout = contentLayout;
      this.languageList = languageList;
   }
}
