/*
 * Base binding for the splash layout that holds a loading layout, the root constraint layout, a
 * splash image and a logo image passed in by subclasses, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
   public final ConstraintLayout constraintRoot;
   public final ImageView logoImage;
   public final LinearLayout loadingLayout;
   public final ImageView splashImage;

   /**
    * splashImage and logoImage share a type, so swapping them at a call site still compiles and
    * binds the wrong view.
    */
   public SplashBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout loadingLayout, ConstraintLayout constraintRoot, ImageView splashImage, ImageView logoImage) {
      super(bindingComponent, root, 0);
      this.loadingLayout = loadingLayout;
      this.constraintRoot = constraintRoot;
      this.splashImage = splashImage;
      this.logoImage = logoImage;
   }
}
