/*
 * Shows a short toast naming the language code bound to an option row when that row is
 * long-pressed.
 */
package app.splash;

import android.view.View;
import android.widget.Toast;

public final class LanguageLongClickListener implements View.OnLongClickListener {
    public final LanguageSelector.OptionHolder owner;
    public final String languageCode;

    public LanguageLongClickListener(LanguageSelector.OptionHolder owner, String languageCode) {
        this.owner = owner;
        this.languageCode = languageCode;
    }

    @Override
    public final boolean onLongClick(View view) {
        Toast.makeText(
                owner.outer.context,
                "Selected Language Code: " + languageCode,
                Toast.LENGTH_SHORT
        ).show();
        // Returning false leaves the long click unconsumed, so the view's default long-press
        // handling can still run.
        return false;
    }
}
