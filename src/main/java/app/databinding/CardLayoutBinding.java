/*
 * Holds a card layout's frame and content views for the bindings built on it; the two constructors
 * differ only in how many observable fields they ask ViewDataBinding to track.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
   public final FrameLayout cardLayout;
   public final ConstraintLayout contentLayout;

   public CardLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout cardLayout, ConstraintLayout contentLayout) {
      // The third argument is how many observable fields this binding can register, and two slots
      // are reserved here.
      super(bindingComponent, root, 2);
      this.cardLayout = cardLayout;
      this.contentLayout = contentLayout;
   }

   // Overload for bindings without observed fields; the flag value is not read.
   public CardLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout cardLayout, ConstraintLayout contentLayout, boolean marker) {
      super(bindingComponent, root, 0);
      this.cardLayout = cardLayout;
      this.contentLayout = contentLayout;
   }
}
