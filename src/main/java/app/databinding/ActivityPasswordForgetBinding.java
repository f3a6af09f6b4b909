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
public abstract class ActivityPasswordForgetBinding extends androidx.databinding.ViewDataBinding {

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final ProgressBar progressBar;

  public final Button submitButton;

  public final TextInputLayout confirmLayout;

  public final TextInputLayout emailLayout;

  public final ConstraintLayout formLayout;
  /** formLayout under the name its callers read it as. */
  public final ConstraintLayout rootLayout;

  public final ImageView leftIconView;

  public final ImageView logoView;

  public final TextInputLayout nameLayout;

  public final LinearLayout optionsLayout;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout phoneLayout;

  public final ImageView rightIconView;

  // The names the password reset screen (PasswordForget) and its listeners use for the same views
  // (ids in LoginBinding): logo_image_top, splash_image, close, loader, emailForget (the request
  // form), tokenEnter (the reset form), til_email, token_user, token_user_email, token_user_password,
  // token_user_password_confirmation; registerButton is text_movie_title, set by LoginBinding.
  public final ImageView logoImage;
  public final ImageView backgroundImage;
  public final ImageView backButton;
  public final ProgressBar loader;
  public final LinearLayout requestForm;
  public final LinearLayout resetForm;
  public final TextInputLayout resetEmailInput;
  public final TextInputLayout codeInput;
  public final TextInputLayout emailInput;
  public final TextInputLayout newPasswordInput;
  public final TextInputLayout confirmPasswordInput;
  public android.widget.TextView registerButton;

  /**
   * Parameter order differs from field order; subclasses must pass views in this constructor
   * order.
   */
  public ActivityPasswordForgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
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
    this.rootLayout = this.formLayout;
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
    this.logoImage = leftIconView;
    this.backgroundImage = rightIconView;
    this.backButton = logoView;
    this.loader = progressBar;
    this.requestForm = footerLayout;
    this.resetForm = optionsLayout;
    this.resetEmailInput = emailLayout;
    this.codeInput = passwordLayout;
    this.emailInput = confirmLayout;
    this.newPasswordInput = nameLayout;
    this.confirmPasswordInput = phoneLayout;
    this.successView = optionsLayout;
    this.errorText = root.findViewById(com.elsator.R.id.error_text);
  }

  /** The reset-request answer's views (handlers ActivityObserver kind 0): the code form shows on
   *  success (successView = resetForm), the error text when no account has the email. */
  public final View successView;
  public final View errorText;

}
