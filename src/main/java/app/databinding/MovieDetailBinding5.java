package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base for a movie detail layout; it holds views only, with 0 observed fields.
 */
public abstract class MovieDetailBinding5 extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final ImageView thumbnail;
   public final LinearLayout actionContainer;
   public final LinearLayout commentContainer;
   public final LinearLayout castContainer;
   public final ProgressBar loader;
   public final TextView overviewText;
   public final LinearLayout playContainer;
   public final TextView ratingText;
   public final TextView titleText;

   /**
    * Parameters are positional; titleText, overviewText and ratingText share a type, so a
    * reordered argument is not caught by the compiler.
    */
   public MovieDetailBinding5(androidx.databinding.DataBindingComponent component, View root, ImageView thumbnail, TextView titleText, TextView overviewText, LinearLayout castContainer, ProgressBar loader, LinearLayout commentContainer, LinearLayout actionContainer, LinearLayout playContainer, TextView ratingText) {
      // NO_FLAGS is 0, matching the field count passed here.
      super(component, root, 0);

      this.thumbnail = thumbnail;
      this.titleText = titleText;
      this.overviewText = overviewText;

      this.castContainer = castContainer;
      this.loader = loader;

      this.commentContainer = commentContainer;
      this.actionContainer = actionContainer;

      this.playContainer = playContainer;
      this.ratingText = ratingText;
   }
}
