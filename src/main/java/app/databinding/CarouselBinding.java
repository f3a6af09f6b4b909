/*
 * Holds the views of a carousel layout for data binding: a root constraint layout, a toolbar, a
 * page indicator, a recycler, a loading bar, an image and a bottom container. The constructor
 * passes the root to ViewDataBinding with no observed fields. It then stores each view twice, once
 * under its layout-style name and once under an alias, so both names point at the same view
 * object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.relex.circleindicator.CircleIndicator2;

public abstract class CarouselBinding extends androidx.databinding.ViewDataBinding {

  public final LinearLayout bottomLayout;

  public final ImageView imageView;

  public final ProgressBar loadingBar;

  public final CircleIndicator2 pageIndicator;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  public CarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, CircleIndicator2 pageIndicator, ImageView imageView,
      LinearLayout bottomLayout, ProgressBar loadingBar, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.pageIndicator = pageIndicator;
    this.imageView = imageView;
    this.bottomLayout = bottomLayout;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // Each alias is copied from the constructor argument rather than found again, so setting
    // visibility through header or imageView changes the one ImageView.
    this.header = imageView;
    this.progressBar = loadingBar;
    this.recycler = recyclerView;
    this.containerLayout = bottomLayout;
    this.indicator = pageIndicator;
  }

  // The same views under the names the upcoming screen reads.
  public final ImageView header;
  public final ProgressBar progressBar;
  public final RecyclerView recycler;
  public final LinearLayout containerLayout;
  public final CircleIndicator2 indicator;

}
