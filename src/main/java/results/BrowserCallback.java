package results;

import androidx.activity.result.ActivityResultCallback;

/** The result of a screen the download browser started (e.g. its bookmarks), under the name its callbacks write. */
public interface BrowserCallback extends ActivityResultCallback<Object> {
    void onResult(Object value);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
