/*
 * Base binding for a discover row: a card view with a title text and an icon, received as
 * already-found views and stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class RowDiscoverStyleBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_STATE = 0;

  public final CardView cardView;

  public final TextView titleView;

  public final ImageView iconView;

  public RowDiscoverStyleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CardView cardView,
      TextView titleView, ImageView iconView) {
    // The 0 tells ViewDataBinding to reserve no observable-field slots.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.titleView = titleView;
    this.iconView = iconView;
  }

}
