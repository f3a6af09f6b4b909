/*
 * Handles a string response that holds JSON with a "data" array of sources, each carrying "file"
 * and "label". Every entry goes through QualityUtils.addQuality, and the sorted list is reported
 * with onQualities. A missing "data" key, malformed JSON or a network error each end in onFailure.
 */
package app.stream;

import app.util4.QualityOption;
import resolver.LinkResolver;
import app.util.QualityUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSourcesCallback implements StringRequestListener {
    public final LinkResolver.QualityCallback callback;

    public JsonSourcesCallback(LinkResolver.QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String body) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("data")) {
                JSONArray sources = json.getJSONArray("data");
                for (int i = 0; i < sources.length(); i++) {
                    JSONObject source = sources.getJSONObject(i);
                    timber.log.Timber.i("URL is :" + source.getString("file"), new Object[0]);
                    // A missing "file" or "label" key in any entry throws JSONException, which
                    // discards the whole list, not just that entry.
                    QualityUtils.addQuality(source.getString("file"), source.getString("label"), qualities);
                }
            } else {
                // Null, not an empty list, marks failure here; an empty "data" array instead
                // passes an empty list to sortQualities and onQualities.
                qualities = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            qualities = null;
        }
        if (qualities != null) {
            this.callback.onQualities(QualityUtils.sortQualities(qualities), true);
        } else {
            this.callback.onFailure();
        }
    }

    @Override
    public final void onError(ANError err) {
        this.callback.onFailure();
    }
}
