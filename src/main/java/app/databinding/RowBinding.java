package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import f1.f_2;
import f1.p_2;

/**
 * Holds a single row layout; nothing is observed.
 */
public abstract class RowBinding extends p_2 {
  public final LinearLayout rowLayout;

  public RowBinding(f_2 _bindingComponent, View _root, LinearLayout rowLayout) {
    // Zero observed local fields.
    super(_bindingComponent, _root, 0);
    this.rowLayout = rowLayout;
  }
}
