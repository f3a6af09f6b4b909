/*
 * Holds nine views of a list item wrapped in a ripple layout as final fields assigned once from
 * the constructor; among them are two grid images, a close button, a progress bar and two texts.
 * It declares no observable fields and no variables, so subclasses only carry these references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.elsator.util.GridItemImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RippleItemBinding extends ViewDataBinding {
  public static final int FLAGS_DEFAULT = 0;

  public final FrameLayout frameContainer;

  public final GridItemImageView iconImage;

  public final ImageButton closeButton;

  public final GridItemImageView previewImage;

  public final LinearLayout layoutDetails;

  public final TextView labelText;

  public final ProgressBar progressBar;

  public final MaterialRippleLayout rippleLayout;

  public final TextView captionText;

  public RippleItemBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout frameContainer, GridItemImageView iconImage,
      ImageButton closeButton, GridItemImageView previewImage, LinearLayout layoutDetails,
      TextView labelText, ProgressBar progressBar, MaterialRippleLayout rippleLayout,
      TextView captionText) {
    // The 0 tells the base class this binding tracks no observable fields, so a subclass's
    // onFieldChange has no field ids to handle.
    super(_bindingComponent, _root, 0);
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.closeButton = closeButton;
    this.previewImage = previewImage;
    this.layoutDetails = layoutDetails;
    this.labelText = labelText;
    this.progressBar = progressBar;
    this.rippleLayout = rippleLayout;
    this.captionText = captionText;
  }
}
