/*
 * Base binding that holds four text views passed in by subclasses in first-to-fourth order, with
 * no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
   public final TextView firstText;
   public final TextView fourthText;
   public final TextView secondText;
   public final TextView thirdText;

   /**
    * All four parameters are TextViews, so a caller that passes them in the wrong order still
    * compiles and fills the wrong fields.
    */
   public QuadTextBinding(DataBindingComponent bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
      super(bindingComponent, root, 0);
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }
}
