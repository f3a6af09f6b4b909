/*
 * Base binding for a cast list item that keeps the row layout, the title text and the round cast
 * image passed in by subclasses, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CastBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_ID = 0;
   public final CircularImageView castImage;
   public final LinearLayout itemLayout;
   public final TextView titleView;

   public CastBaseBinding(View root, LinearLayout itemLayout, TextView titleView, CircularImageView castImage, DataBindingComponent bindingComponent) {
      // Zero observable fields are reserved for this layout.
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.castImage = castImage;
      this.itemLayout = itemLayout;
   }
}
