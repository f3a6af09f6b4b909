/*
 * Holds the views of a profile-editing screen for data binding: name and email inputs with their
 * layouts, a password layout, update and avatar-upload buttons, a close button, an avatar, a
 * splash image, a loader and the root layout. The constructor only stores each view in a final
 * field, so the order of its parameters decides which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ProfileBinding2 extends androidx.databinding.ViewDataBinding {
   public final ImageView closeButton;
   public final TextInputEditText emailEditText;
   public final TextInputLayout emailLayout;
   public final LinearLayout formContainer;
   public final LinearLayout btnUpdate;
   public final LinearLayout btnUploadAvatar;
   public final TextInputEditText nameEditText;
   public final TextInputLayout nameLayout;
   /**
    * Only the password's layout is exposed; no edit-text field for it exists in this class.
    */
   public final TextInputLayout passwordLayout;
   public final ImageView splashImage;
   public final CircularImageView userAvatar;
   /**
    * In ProfileBindingImpl this is slot 0, the mapped root, whose tag that class clears.
    */
   public final ConstraintLayout rootLayout;
   public final ProgressBar loader;

   public ProfileBinding2(androidx.databinding.DataBindingComponent component, View root, LinearLayout btnUpdate, LinearLayout btnUploadAvatar, ImageView closeButton, ConstraintLayout rootLayout, TextInputEditText emailEditText, TextInputEditText nameEditText, LinearLayout formContainer, ProgressBar loader, ImageView splashImage, TextInputLayout emailLayout, TextInputLayout nameLayout, TextInputLayout passwordLayout, CircularImageView userAvatar) {
          // 0 observable local fields: this base class tracks no data, only view references.
          super(component, root, 0);

      this.btnUpdate = btnUpdate;
      this.btnUploadAvatar = btnUploadAvatar;
      this.closeButton = closeButton;
      this.rootLayout = rootLayout;
      this.emailEditText = emailEditText;
      this.nameEditText = nameEditText;
      this.formContainer = formContainer;
      this.loader = loader;
      this.splashImage = splashImage;
      this.emailLayout = emailLayout;
      this.nameLayout = nameLayout;
      this.passwordLayout = passwordLayout;
      this.userAvatar = userAvatar;
   }
}
