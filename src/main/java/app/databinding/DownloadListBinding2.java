/*
 * Binds a download list layout from the array that mapBindings builds over four slots. Slot 0 is
 * the root frame, slot 1 a relative layout, and slots 2 and 3 optional included layouts: a toolbar
 * with a logo, and a coordinator with tabs and a view pager. When an included layout is present,
 * its required children are looked up, and a missing one aborts construction with a
 * NullPointerException naming the resource id. After that the binding only tracks a pending flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elsator.R;

public final class DownloadListBinding2 extends BindingBase {

  public final FrameLayout rootFrame;

  // dirty flag
  public long dirtyFlags = -1L;

  public DownloadListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings gathers the layout's views into a four-slot array, which the private constructor
    // unpacks; the two nulls give it no include data and no id map.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private DownloadListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootFrame = (FrameLayout) bindings[0];
    // setTag(null) clears the tag the view carried so that mapBindings could find it.
    this.rootFrame.setTag(null);
    RelativeLayout binding_1 = (RelativeLayout) bindings[1];
    binding_1.setTag(null);
    View binding_2 = (View) bindings[2];
    // Slot 2 may be null, and the check runs only when it is present; an absent include is
    // tolerated, but an include without its logo child fails.
    if (binding_2 != null) {
        ImageView binding_2_0 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(binding_2, R.id.logo_image_top);
        if (binding_2_0 == null) {
            String missingId = binding_2.getResources().getResourceName(R.id.logo_image_top);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        Toolbar binding_2_parent = (Toolbar) binding_2;
    }
    View binding_3 = (View) bindings[3];
    if (binding_3 != null) {
        CoordinatorLayout binding_3_parent = (CoordinatorLayout) binding_3;
        TabLayout binding_3_0 = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(binding_3, R.id.download_list_tabs);
        if (binding_3_0 == null) {
            String missingId = binding_3.getResources().getResourceName(R.id.download_list_tabs);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ViewPager2 binding_3_0p = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(binding_3, R.id.download_list_viewpager);
        if (binding_3_0p == null) {
            String missingId = binding_3.getResources().getResourceName(R.id.download_list_viewpager);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
    // Links the root view to this binding before the first rebind is requested.
    setRootTag(root);
    // Requests the first rebind; dirtyFlags was -1 so hasPendingBindings() reports pending even before this.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
}
