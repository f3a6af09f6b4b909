/*
 * Holds the four views of a grid card and offers a static inflate that builds the card layout and
 * returns a MovieCardBindingImpl over it. The views arrive already found by id and are kept final,
 * and the binding declares no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsator.util.GridItemImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MovieCardBinding extends ViewDataBinding {
  public static final int NO_FLAGS = 0;

  public final GridItemImageView leftImage;

  public final GridItemImageView rightImage;

  public final TextView titleText;

  public final LinearLayout layoutContent;

  public MovieCardBinding(DataBindingComponent _bindingComponent, View _root, GridItemImageView leftImage,
      GridItemImageView rightImage, TextView titleText, LinearLayout layoutContent) {
    super(_bindingComponent, _root, 0);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.layoutContent = layoutContent;
  }

  /** Inflates the streaming grid's card (item_stream_card) and binds its four views in the slot order of MovieCardBindingImpl. */
  public static MovieCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card's own root rather than the
    // parent; the parent still supplies layout params. Attachment, when asked for, is done by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(com.elsator.R.layout.item_stream_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MovieCardBindingImpl(null, root, root.findViewById(com.elsator.R.id.imageViewShowCard),
        root.findViewById(com.elsator.R.id.movie_premuim), root.findViewById(com.elsator.R.id.movietitle),
        root.findViewById(com.elsator.R.id.deleteFromHistory));
  }
}
