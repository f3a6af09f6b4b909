/*
 * Keeps one LinearLayout of a row as a final field and declares no observable fields and no
 * variables for the base class to track.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RowBinding extends ViewDataBinding {
  public final LinearLayout rowLayout;

  public RowBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout rowLayout) {
    super(_bindingComponent, _root, 0);
    this.rowLayout = rowLayout;
  }
}
