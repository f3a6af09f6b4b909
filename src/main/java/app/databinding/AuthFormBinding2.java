package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base holding the views of a form with email, password, confirm, name and phone inputs.
 */
public abstract class AuthFormBinding2 extends androidx.databinding.ViewDataBinding {

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final ProgressBar progressBar;

  public final Button submitButton;

  public final TextInputLayout confirmLayout;

  public final TextInputLayout emailLayout;

  public final ConstraintLayout formLayout;

  public final ImageView leftIconView;

  public final ImageView logoView;

  public final TextInputLayout nameLayout;

  public final LinearLayout optionsLayout;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout phoneLayout;

  public final ImageView rightIconView;

  /**
   * Parameter order differs from field order; subclasses must pass views in this constructor
   * order.
   */
  public AuthFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      LinearLayout headerLayout, Button submitButton, ImageView logoView,
      ConstraintLayout formLayout, LinearLayout footerLayout, ProgressBar progressBar,
      ImageView leftIconView, ImageView rightIconView, TextInputLayout emailLayout,
      LinearLayout optionsLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout,
      TextInputLayout nameLayout, TextInputLayout phoneLayout) {
    // Zero local fields: none of these views are watched for data changes.
    super(bindingComponent, root, 0);
    this.headerLayout = headerLayout;
    this.submitButton = submitButton;
    this.logoView = logoView;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.emailLayout = emailLayout;
    this.optionsLayout = optionsLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
  }

}
