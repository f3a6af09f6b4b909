/*
 * Parses the response as a JSON object whose data array holds entries with file and label strings.
 * Each entry is added through SourceUtils.addQuality, and the list is passed to onQualities with
 * true as the second argument. A missing data key, a JSON error, or an empty list reports
 * onFailure instead.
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

public final class JsonDataFallbackCallback implements ResponseListener {
    public final QualityCallback callback;

    public JsonDataFallbackCallback(final QualityCallback callback) {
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
                // If any entry lacks file or label, a JSONException is thrown, which discards the
                // entries already added and turns the whole response into a failure.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    SourceUtils.addQuality(obj.getString("file"), obj.getString("label"), qualities);
                }
            } else {
                // null marks a missing data key and leads to the same failure branch below as a
                // parse error.
                qualities = null;
            }
        } catch (final JSONException e) {
            e.printStackTrace();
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
