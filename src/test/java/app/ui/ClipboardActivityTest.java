/*
 * Checks that ClipboardActivity does all its work in onCreate. With shared text it copies the text
 * under the intent's type as the label, shows the copied toast and finishes. Without text it
 * copies nothing, shows no toast and still finishes. Only create() is driven, and
 * try-with-resources closes each controller after its checks.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.elsator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClipboardActivityTest {

    /**
     * Reads the application's system clipboard, which is where the activity writes.
     */
    private ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void copiesTheSharedTextAndClosesItself() {
        // The activity receives its text the way a share does: a text/plain type with EXTRA_TEXT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipboardActivity.class)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.test/movie.mp4");
        try (ActivityController<ClipboardActivity> c = Robolectric.buildActivity(ClipboardActivity.class, intent).create()) {
            assertEquals("https://example.test/movie.mp4", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
            // The clip's label is expected to be the intent's MIME type, "text/plain".
            assertEquals("text/plain", clipboard().getPrimaryClip().getDescription().getLabel().toString());
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_copied_to_clipboard), ShadowToast.getTextOfLatestToast());
            // isFinishing after create() alone shows that finish() is called inside onCreate.
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void withoutTextItCopiesNothingButStillCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipboardActivity.class);
        try (ActivityController<ClipboardActivity> c = Robolectric.buildActivity(ClipboardActivity.class, intent).create()) {
            // An intent with no type and no extra must leave the clipboard without any primary
            // clip.
            assertFalse(clipboard().hasPrimaryClip());
            // getLatestToast is null, so no toast was shown at all during this test.
            assertNull(ShadowToast.getLatestToast());
            assertTrue(c.get().isFinishing());
        }
    }
}
