/*
 * Holds the views of one cast entry for Android data binding: a circular image, a title text and
 * the containing linear layout, each passed in once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CastItemBinding2 extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final CircularImageView castImage;
   public final TextView castTitle;
   public final LinearLayout itemContainer;

   public CastItemBinding2(View root, LinearLayout itemContainer, TextView castTitle, CircularImageView castImage, androidx.databinding.DataBindingComponent component) {
      // The 0 tells the base binding that this class tracks no observable local fields.
      super(component, root, 0);
      this.castTitle = castTitle;
      this.castImage = castImage;
      this.itemContainer = itemContainer;
   }
}
