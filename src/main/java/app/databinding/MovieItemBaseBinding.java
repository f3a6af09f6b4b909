/*
 * Base binding for a movie item that holds the image, the premium text and the container frame
 * passed in by subclasses, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MovieItemBaseBinding extends ViewDataBinding {
   /**
    * DEFAULT_ID and BINDING_ID are both 0, so code that reads either one gets the same value.
    */
   public static final int DEFAULT_ID = 0;
   /** The static id the movie adapter reads before inflating (no binding id for this layout). */
   public static final int BINDING_ID = 0;
   public final FrameLayout itemContainer;
   public final ImageView itemImage;
   public final TextView premiumText;

   public MovieItemBaseBinding(DataBindingComponent bindingComponent, View root, ImageView itemImage, TextView premiumText, FrameLayout itemContainer) {
      super(bindingComponent, root, 0);
      this.itemImage = itemImage;
      this.premiumText = premiumText;
      this.itemContainer = itemContainer;
   }
}
