/*
 * Handles the second response in the chain that ScriptFetchCallback starts, and reads both the URL
 * and the quality callback from that outer object. URLs with the marker checked first are passed
 * whole to SourceResolver.parseSources. All others are parsed here from a "sources" array of
 * "file"/"label" entries.
 */
package app.stream;

import app.util4.QualityOption;
import resolver.LinkResolver;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SourceListCallback implements StringRequestListener {
    public final ScriptFetchCallback outer;

    public SourceListCallback(ScriptFetchCallback fetch) {
        this.outer = fetch;
    }

    @Override
    public final void onResponse(String body) {
        ScriptFetchCallback fetch = this.outer;
        LinkResolver.QualityCallback cb = fetch.callback;
        // Both paths handle the body the same way, adding the "https:" prefix and reporting
        // failure on an empty list or bad JSON. The shared parser also logs each URL and label.
        if (fetch.url.contains("vps.putmovies.com")) {
            SourceResolver.parseSources(body, cb);
            return;
        }
        ArrayList<QualityOption> qualities = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(body);
            if (json.has("sources")) {
                JSONArray sources = json.getJSONArray("sources");
                for (int i = 0; i < sources.length(); i++) {
                    JSONObject source = sources.getJSONObject(i);
                    String videoUrl = source.getString("file").startsWith("https") ?
                            source.getString("file") : "https:" + source.getString("file");
                    QualityOption quality = new QualityOption();
                    quality.label = source.getString("label");
                    quality.url = videoUrl;
                    qualities.add(quality);
                }
            }
            // After the loop, so onQualities is called once with the full list; malformed JSON
            // reports a failure.
            if (qualities.isEmpty()) {
                cb.onFailure();
            } else {
                cb.onQualities(qualities, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            cb.onFailure();
        }
    }

    @Override
    public final void onError(ANError err) {
        this.outer.callback.onFailure();
    }
}
