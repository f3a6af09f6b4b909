/*
 * Copies text passed in an intent to the clipboard and shows a short confirmation toast. It then
 * closes at once without showing any screen of its own.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elsator.R;

public final class ClipboardActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        // Without EXTRA_TEXT nothing is copied and no toast appears, but the activity still
        // finishes.
        if (i.hasExtra(Intent.EXTRA_TEXT)) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence text = i.getCharSequenceExtra(Intent.EXTRA_TEXT);
            // The intent's MIME type becomes the clip's label. It may be null if the intent set no
            // type.
            ClipData clipData = ClipData.newPlainText(i.getType(), text);
            cm.setPrimaryClip(clipData);

            Toast.makeText(getApplicationContext(), R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        }

        // Finish without a closing transition animation.
        finish();
        overridePendingTransition(0, 0);
    }
}
