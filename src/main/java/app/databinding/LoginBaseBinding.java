/*
 * Base binding for the login layout. The constructor stores sixteen views and then fills thirteen
 * more fields that are second names for those same views, so each of those views can be reached
 * under either name. It tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {
   public final Button backButton;
   public final LinearLayout buttonsLayout;
   public final LinearLayout contentLayout;
   public final LinearLayout emailLayout;
   public final TextInputLayout emailInput;
   public final TextView errorText;
   public final TextView forgotText;
   public final ImageView logoImage;
   public final Button loginButton;
   public final ProgressBar loadingBar;
   public final TextInputLayout passwordInput;
   public final LinearLayout passwordLayout;
   public final ConstraintLayout rootLayout;
   public final TextInputLayout confirmInput;
   public final ImageView closeIcon;
   public final LinearLayout socialLayout;
   // The names the login screen and its listeners use for the same views (ids in ActivityLoginBindingImpl):
   // loader; textViewCheckingAuth and splash_image while the session is checked; form_container;
   // code_access_enable; the buttons btn_login, go_to_register, forget_password, btn_enter_password_access,
   // text_get_code and btn_support.
   public final ProgressBar progressBar;
   public final ProgressBar loader;
   public final TextView loadingLayout;
   public final ImageView backgroundImage;
   public final LinearLayout loginLayout;
   public final LinearLayout codeLayout;
   public final LinearLayout submitButton;
   public final LinearLayout registerButton;
   public final TextView forgotPasswordButton;
   public final Button accessCodeButton;
   public final Button phoneLoginButton;
   public final LinearLayout homeButton;
   // The access-code field (til_password_code) under the name the code-login button reads (MultiActionClickListener kind 0).
   public final TextInputLayout codeInput;

   /**
    * Several parameters share a type, such as five LinearLayouts and three TextInputLayouts, so a
    * subclass that passes them out of order still compiles and binds the wrong view.
    */
   public LoginBaseBinding(DataBindingComponent bindingComponent, View root, Button backButton, LinearLayout emailLayout, LinearLayout passwordLayout, LinearLayout buttonsLayout, ConstraintLayout rootLayout, TextView errorText, LinearLayout contentLayout, LinearLayout socialLayout, ProgressBar loadingBar, ImageView logoImage, ImageView closeIcon, Button loginButton, TextView forgotText, TextInputLayout emailInput, TextInputLayout passwordInput, TextInputLayout confirmInput) {
      // No observable fields are tracked.
      super(bindingComponent, root, 0);
      this.backButton = backButton;
      this.emailLayout = emailLayout;
      this.passwordLayout = passwordLayout;
      this.buttonsLayout = buttonsLayout;
      this.rootLayout = rootLayout;
      this.errorText = errorText;
      this.contentLayout = contentLayout;
      this.socialLayout = socialLayout;
      this.loadingBar = loadingBar;
      this.loginButton = loginButton;
      this.closeIcon = closeIcon;
      this.logoImage = logoImage;
      this.forgotText = forgotText;
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.confirmInput = confirmInput;
      // progressBar, loader and loadingBar are one ProgressBar, so showing or hiding it under any
      // of the three names affects the same view.
      this.progressBar = loadingBar;
      this.loader = loadingBar;
      // The other names pair up as follows: loadingLayout is forgotText, backgroundImage is
      // closeIcon, loginLayout is contentLayout, codeLayout is buttonsLayout, submitButton is
      // emailLayout, registerButton is socialLayout, forgotPasswordButton is errorText,
      // accessCodeButton is backButton, phoneLoginButton is loginButton, homeButton is
      // passwordLayout and codeInput is confirmInput. A listener set through either name of a pair
      // lands on the same view.
      this.loadingLayout = forgotText;
      this.backgroundImage = closeIcon;
      this.loginLayout = contentLayout;
      this.codeLayout = buttonsLayout;
      this.submitButton = emailLayout;
      this.registerButton = socialLayout;
      this.forgotPasswordButton = errorText;
      this.accessCodeButton = backButton;
      this.phoneLoginButton = loginButton;
      this.homeButton = passwordLayout;
      this.codeInput = confirmInput;
   }
}
