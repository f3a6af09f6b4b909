/*
 * Reads a JSON object whose data array lists file/label pairs and adds each pair through
 * SourceUtils.addQuality. The result goes to onQualities with true as the second argument. No data
 * key, malformed JSON, or zero entries all lead to onFailure.
 */
package app.stream;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.ResponseListener;
import app.util4.QualityOption;
import resolver.LinkResolver.QualityCallback;
import util.SourceUtils;

public final class JsonSourcesCallback2 implements ResponseListener {
    public final QualityCallback callback;

    public JsonSourcesCallback2(final QualityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(final String response) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        JSONObject jObj;
        try {
            jObj = new JSONObject(response);
            if (jObj.has("data")) {
                JSONArray array = jObj.getJSONArray("data");
                // An empty data array leaves the list empty, which the check below treats the same
                // as a failure.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    SourceUtils.addQuality(obj.getString("file"), obj.getString("label"), qualities);
                }
            } else {
                qualities = null;
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            // A parse error anywhere, including a missing file or label in one entry, drops every
            // option collected so far.
            qualities = null;
        }
        if (qualities == null || qualities.isEmpty()) {
            callback.onFailure();
            return;
        }
        callback.onQualities(qualities, true);
    }

    @Override
    public void onError(final ANError anError) {
        callback.onFailure();
    }
}
