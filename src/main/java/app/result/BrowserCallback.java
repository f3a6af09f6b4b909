package app.result;

import androidx.activity.result.ActivityResultCallback;

/** The folder (a content uri, null when cancelled) that the storage settings' folder picker returns. */
public interface BrowserCallback extends ActivityResultCallback<Object> {
    void onUriPicked(Object value);

    @Override
    default void onActivityResult(Object result) {
        onUriPicked(result);
    }
}
