/*
 * Keeps three views of a payment result screen as final fields set once in the constructor: a
 * start-watching button and the payment id and status texts. It declares no observable fields and
 * no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentStatusBinding extends ViewDataBinding {
  public final Button startWatchingButton;

  public final TextView paymentIdText;

  public final TextView paymentStatusText;

  public PaymentStatusBinding(DataBindingComponent _bindingComponent, View _root, Button startWatchingButton,
      TextView paymentIdText, TextView paymentStatusText) {
    super(_bindingComponent, _root, 0);
    this.startWatchingButton = startWatchingButton;
    this.paymentIdText = paymentIdText;
    this.paymentStatusText = paymentStatusText;
  }
}
