/*
 * Declares the views of a grid card for data binding (a card, a custom image view, a container and
 * three texts), plus a public HomeViewModel2 item that implementations of setItem() receive.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util2.HomeViewModel2;

import com.elsator.util.GridItemImageView;

public abstract class GridItemBinding extends androidx.databinding.ViewDataBinding {
   public final TextView subtitleText;
   /**
    * This field is not final and this constructor does not set it, so it stays null until
    * something assigns it.
    */
   public HomeViewModel2 item;
   public final LinearLayout container;
   public final CardView cardView;
   public final TextView titleText;
   public final TextView releaseText;
   public final GridItemImageView imageView;
   public static final int NO_FLAGS = 0;

   public GridItemBinding(androidx.databinding.DataBindingComponent component, View root, CardView cardView, GridItemImageView imageView, LinearLayout container, TextView titleText, TextView subtitleText, TextView releaseText) {
      // The 2 reserves two observable local-field slots for subclasses to fill through
      // updateRegistration().
      super(component, root, 2);

      this.cardView = cardView;
      this.imageView = imageView;
      this.container = container;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.releaseText = releaseText;
   }

   public abstract void setItem(HomeViewModel2 item);
}
