/*
 * Exposes the email and password input boxes and their wrapping layouts as final fields. A
 * subclass supplies these views once, and the base class has no observable fields to watch.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CredentialsFormBinding extends ViewDataBinding {
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;

    /**
     * Both layouts come before their edit texts in the argument list, which differs from the field
     * order.
     */
    public CredentialsFormBinding(DataBindingComponent dataBindingComponent, View view, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputEditText emailInput, TextInputEditText passwordInput) {
        super(dataBindingComponent, view, 0);
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }
}
