/*
 * Holds references to the views of one screen layout in public final fields. The constructor
 * passes the component and root to ViewDataBinding with a local field count of 0, so no observable
 * field is tracked here. It then stores each of the sixteen views once under its own name.
 * Thirteen of them are stored a second time under another field name, so both names hold the same
 * object and either can be read.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so a concrete subclass must supply the view instances through this constructor;
 * nothing in this class creates or looks up a view.
 */
public abstract class BaseScreenBinding extends androidx.databinding.ViewDataBinding {
  public final TextView titleView;

  public final FrameLayout frameContainer;

  public final TextView subtitleView;

  public final FrameLayout secondaryFrame;

  public final ConstraintLayout constraintRoot;

  public final ImageView posterImage;

  public final TextView captionText;

  public final ImageView playIcon;

  public final ImageView actionImage;

  public final NestedScrollView scrollContainer;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView statusTextView;

  public final TextView emptyTextView;

  public final ImageView backIcon;

  public final TextView footerText;

  /**
   * Views arrive in a fixed positional order. Swapping two arguments of the same type still
   * compiles but puts the wrong view in a field, and the alias block below would copy that same
   * mistake.
   */
  public BaseScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView titleView,
      FrameLayout frameContainer, TextView subtitleView, FrameLayout secondaryFrame,
      ConstraintLayout constraintRoot, ImageView posterImage, TextView captionText,
      ImageView playIcon, ImageView actionImage, NestedScrollView scrollContainer,
      ProgressBar progressBar, RecyclerView recyclerView, TextView statusTextView,
      TextView emptyTextView, ImageView backIcon, TextView footerText) {
    // The third argument is the number of observable local fields; 0 means the base class tracks
    // none for this binding.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.frameContainer = frameContainer;
    this.subtitleView = subtitleView;
    this.secondaryFrame = secondaryFrame;
    this.constraintRoot = constraintRoot;
    this.posterImage = posterImage;
    this.captionText = captionText;
    this.playIcon = playIcon;
    this.actionImage = actionImage;
    this.scrollContainer = scrollContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.statusTextView = statusTextView;
    this.emptyTextView = emptyTextView;
    this.backIcon = backIcon;
    this.footerText = footerText;
    // The same views under the names the cast screen's observers read.
    this.castRole = titleView;
    this.birthday = subtitleView;
    this.socialButton = posterImage;
    this.countText = captionText;
    this.castImage = playIcon;
    this.proButton = actionImage;
    this.contentView = scrollContainer;
    this.loadingView = progressBar;
    this.filmographyList = recyclerView;
    this.castName = statusTextView;
    this.biography = emptyTextView;
    this.twitterButton = backIcon;
    this.viewsCount = footerText;
  }

  // Views under the names the cast screen's observers read (set in the constructor).
  public final TextView castRole;
  public final TextView birthday;
  public final ImageView socialButton;
  public final TextView countText;
  public final ImageView castImage;
  public final ImageView proButton;
  public final NestedScrollView contentView;
  public final ProgressBar loadingView;
  public final RecyclerView filmographyList;
  public final TextView castName;
  public final TextView biography;
  public final ImageView twitterButton;
  public final TextView viewsCount;
}
