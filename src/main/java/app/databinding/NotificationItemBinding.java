/*
 * Passes the component, the root and the observable local-field count through to the base binding
 * constructor unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class NotificationItemBinding extends androidx.databinding.ViewDataBinding {
   public NotificationItemBinding(Object component, View root, int localFieldCount) {
      super(component, root, localFieldCount);
   }
}
