package dialogs;

import android.content.Context;

/**
 * messages.MessageDialog (the Android 7.1 toast whose window-token failure goes to a listener) under
 * the names the subscription-ended notice uses: create / setCallback / show.
 */
public final class MessageDialog {
    public final messages.MessageDialog message;

    private MessageDialog(messages.MessageDialog message) {
        this.message = message;
    }

    public static MessageDialog create(Context context, CharSequence text) {
        return new MessageDialog(messages.MessageDialog.make(context, text));
    }

    public MessageDialog setCallback(messages.MessageDialog.ErrorListener listener) {
        message.setErrorListener(listener);
        return this;
    }

    public void show() {
        message.show();
    }
}
