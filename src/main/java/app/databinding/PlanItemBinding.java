/*
 * Holds a plan item card's views through PlanItemBindingBase and only tracks whether a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * This binding has no data expressions. Its flags only record invalidate-all requests, which executeBindings()
 * clears without updating views.
 */
public final class PlanItemBinding extends PlanItemBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the plan name, price and description ids to slots 1 to 3.
    sViewsWithIds.put(com.elsator.R.id.planName, 1);
    sViewsWithIds.put(com.elsator.R.id.plan_price, 2);
    sViewsWithIds.put(com.elsator.R.id.plan_description, 3);
  }

  /**
   * Starts at 0; invalidateAll() sets bit 0x1, which hasPendingBindings() reports until
   * executeBindings() resets it.
   */
  public long mDirtyFlags;

  public PlanItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      CardView card, TextView planName, TextView planPrice,
      TextView planDescription) {
    super(bindingComponent, root, card, planName, planPrice, planDescription);
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field exists, so every change is reported as unhandled.
    return false;
  }
  /**
   * No variable id is accepted; every call returns false.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
