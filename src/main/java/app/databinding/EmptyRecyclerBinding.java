/*
 * Base binding that holds an EmptyRecyclerView list and a LinearLayout, both passed in by
 * subclasses such as the completed-downloads binding, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.elsator.ui.downloadmanager.ui.customview.EmptyRecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyRecyclerBinding extends ViewDataBinding {
   public final EmptyRecyclerView downloadList;
   public final LinearLayout emptyLayout;

   public EmptyRecyclerBinding(DataBindingComponent bindingComponent, View root, LinearLayout emptyLayout, EmptyRecyclerView downloadList) {
      // No observable field slots are reserved.
      super(bindingComponent, root, 0);
      this.emptyLayout = emptyLayout;
      this.downloadList = downloadList;
   }
}
