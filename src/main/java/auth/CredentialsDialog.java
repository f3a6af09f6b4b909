package auth;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A dialog asking for a user name and password (e.g. to confirm an account deletion,
 * settings.ui.DeleteAccountPrompt): OK hands the typed credentials to the listener.
 */
public final class CredentialsDialog {

    /** Gets the credentials typed in the dialog. */
    public interface Listener {
        void onSubmit(Credentials credentials);
    }

    /** A user name and its password. */
    public static final class Credentials {
        public final String username;
        private final String secret;

        public Credentials(String username, String secret) {
            this.username = username;
            this.secret = secret;
        }

        public String getSecret() {
            return secret;
        }
    }

    private CredentialsDialog() {
    }

    public static AlertDialog show(Context context, CharSequence title, Listener listener) {
        EditText name = new EditText(context);
        name.setHint(com.elsator.R.string.email);
        name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        EditText password = new EditText(context);
        password.setHint(com.elsator.R.string.password);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(name);
        form.addView(password);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(form)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onSubmit(
                        new Credentials(name.getText().toString().trim(), password.getText().toString())))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
