package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base for a movie detail layout; it holds views only, with 0 observed fields.
 */
public abstract class DialogUpdateAlertBinding extends androidx.databinding.ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public final ImageView thumbnail;
   public final LinearLayout actionContainer;
   /** actionContainer under the name its callers read it as. */
   public final LinearLayout buttonsLayout;
   public final LinearLayout commentContainer;
   /** commentContainer under the name its callers read it as. */
   public final LinearLayout progressLabel;
   public final LinearLayout castContainer;
   /** castContainer under the name its callers read it as. */
   public final LinearLayout progressLayout;
   public final ProgressBar loader;
   /** loader under the name its callers read it as. */
   public final ProgressBar progressBar;
   public final TextView overviewText;
   /** overviewText under the name its callers read it as. */
   public final TextView messageText;
   public final LinearLayout playContainer;
   /** playContainer under the name its callers read it as. */
   public final LinearLayout updateButton;
   public final TextView ratingText;
   /** ratingText under the name its callers read it as. */
   public final TextView statusText;
   public final TextView titleText;

   /**
    * Parameters are positional; titleText, overviewText and ratingText share a type, so a
    * reordered argument is not caught by the compiler.
    */
   public DialogUpdateAlertBinding(androidx.databinding.DataBindingComponent component, View root, ImageView thumbnail, TextView titleText, TextView overviewText, LinearLayout castContainer, ProgressBar loader, LinearLayout commentContainer, LinearLayout actionContainer, LinearLayout playContainer, TextView ratingText) {
      // NO_FLAGS is 0, matching the field count passed here.
      super(component, root, 0);

      this.thumbnail = thumbnail;
      this.titleText = titleText;
      this.overviewText = overviewText;
      this.messageText = this.overviewText;

      this.castContainer = castContainer;
      this.progressLayout = this.castContainer;
      this.loader = loader;
      this.progressBar = this.loader;

      this.commentContainer = commentContainer;
      this.progressLabel = this.commentContainer;
      this.actionContainer = actionContainer;
      this.buttonsLayout = this.actionContainer;

      this.playContainer = playContainer;
      this.updateButton = this.playContainer;
      this.ratingText = ratingText;
      this.statusText = this.ratingText;
   }
}
