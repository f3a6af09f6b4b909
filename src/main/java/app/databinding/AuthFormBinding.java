/*
 * Holds final references to the sign-up form's views, which a subclass finds and passes to the
 * constructor once. The base class is told there are no observable fields to watch. Callers read
 * the fields directly, and no binding logic runs here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthFormBinding extends ViewDataBinding {
    public final LinearLayout actionRow;
    public final ImageView brandImage;
    public final TextInputLayout confirmLayout;
    public final LinearLayout formContainer;
    public final ImageView logoImage;
    public final TextInputLayout passwordLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;
    public final TextInputLayout usernameLayout;
    /** The sign-up screen's name of the picture view (splash_image, the brandImage slot). */
    public final ImageView profileImage;

    /**
     * Arguments are taken by position, and their order differs from the field declarations, so a
     * subclass must pass views in exactly this sequence. brandImage is stored twice, so
     * profileImage and brandImage always refer to the same ImageView.
     */
    public AuthFormBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout formContainer, ConstraintLayout rootLayout, LinearLayout actionRow, TextView statusText, ProgressBar progressBar, ImageView logoImage, ImageView brandImage, TextInputLayout usernameLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout) {
        super(dataBindingComponent, view, 0);
        this.formContainer = formContainer;
        this.profileImage = brandImage;
        this.rootLayout = rootLayout;
        this.actionRow = actionRow;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.logoImage = logoImage;
        this.brandImage = brandImage;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
    }
}
