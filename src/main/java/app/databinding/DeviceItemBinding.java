/*
 * Holds the views of one device row (name, model, creation date, info text and a delete card) as
 * final fields filled once by the constructor, with no observed data of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public abstract class DeviceItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned 0 in the static block below rather than inline.
   */
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final TextView infoText;

  public final LinearLayout deviceLayout;

  public final TextView deviceNameText;

  public final TextView deviceModelText;

  public final CardView deleteCard;

  public final TextView createdText;

  public DeviceItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      TextView infoText, LinearLayout deviceLayout, TextView deviceNameText, TextView deviceModelText,
      CardView deleteCard, TextView createdText) {
    // A local field count of 0 means the binding keeps no observable slots, so no field change can
    // mark it dirty.
    super(_bindingComponent, _root, 0);
    this.infoText = infoText;
    this.deviceLayout = deviceLayout;
    this.deviceNameText = deviceNameText;
    this.deviceModelText = deviceModelText;
    this.deleteCard = deleteCard;
    this.createdText = createdText;
  }
}
