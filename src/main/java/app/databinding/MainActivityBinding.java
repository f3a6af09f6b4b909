/*
 * Declares the abstract binding for the main screen, holding its app bar, tab layout, view pager
 * and a nested content binding as final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {
  /** The root view under the name its callers read it as (getRoot()). */
  public final android.view.View root;
  public final AppBarLayout appBar;

  public final TabLayout tabLayout;

  public final ActivityContentBinding contentBinding;

  public final ViewPager2 viewPager;

  public MainActivityBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      AppBarLayout appBar, TabLayout tabLayout, ActivityContentBinding contentBinding,
      ViewPager2 viewPager) {
    // Reserves one observable slot for the subclass.
    super(_bindingComponent, _root, 1);
    // Reads the root that the base constructor has just stored.
    this.root = getRoot();
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.contentBinding = contentBinding;
    this.viewPager = viewPager;
  }
}
