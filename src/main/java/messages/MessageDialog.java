package messages;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * A short message (a Toast) for Android 7.1, where showing a toast after its window token is gone
 * throws: the failure goes to the error listener instead of crashing the screen.
 */
public final class MessageDialog {

    /** Told when the message could not be shown. */
    public interface ErrorListener {
        void onError(Toast toast);
    }

    public final Toast toast;
    public ErrorListener errorListener;

    private MessageDialog(Toast toast) {
        this.toast = toast;
    }

    public static MessageDialog make(Context context, CharSequence text) {
        return new MessageDialog(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public MessageDialog setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public void show() {
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            if (errorListener != null) {
                errorListener.onError(toast);
            }
        }
    }
}
