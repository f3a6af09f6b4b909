package app.stream;

import android.annotation.SuppressLint;

import com.androidnetworking.error.ANError;

import callbacks.ResponseListener;
import timber.log.Timber;

/**
 * Debug callback that logs the response or error and never delivers URLs.
 */
public final class LoggingCallback implements ResponseListener {
    /**
     * The response is passed as the argument for the format placeholder.
     */
    @SuppressLint("TimberArgCount")
    @Override
    public void onResponse(final String response) {
        Timber.d("Response : %s", response);
    }

    @Override
    public void onError(final ANError anError) {
        // Only the error message is logged. The callback is never called in either path.
        Timber.d("Error : %s", anError.getMessage());
    }
}
