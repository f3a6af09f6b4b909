/*
 * Turns an embed or page URL into playable stream qualities and reports them asynchronously to a
 * LinkResolver.QualityCallback. Substrings of the URL choose one scraping strategy. Each strategy
 * issues a GET through AndroidNetworking and reads the response in one of two ways: regular
 * expressions over HTML or over a script unpacked with JsUnpacker, or parsing of a JSON source
 * list. Some branches store a resolved URL in the static currentUrl, which DelayedSourceRunnable
 * later reads. SourceListCallback and the branches here reuse parseSources and extractFileUrl.
 */
package app.stream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.util4.QualityOption;
import resolver.LinkResolver;
import app.util.JsUnpacker;
import app.util.QualityUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class SourceResolver {
    /**
     * Static and shared by every call, so it holds only the value from the most recent assignment,
     * and overlapping resolutions overwrite each other.
     */
    public static String currentUrl;
    /**
     * Set to true on each call to resolve; one branch reads it to choose between a two-request
     * JSON path and a single-request regex path.
     */
    public static boolean resolving;

    /**
     * The if/else chain tests substrings in a fixed order, and only the first match runs, so a URL
     * that contains several markers goes to the earliest branch. URLs matching none of them fall
     * to the final branch, which picks its strategy inside the response handler. The context is
     * used only for the Toast messages in one branch.
     */
    public static void resolve(String finalUrl, LinkResolver.QualityCallback callback, Context context) {
        resolving = true;
        // These are plain substring tests, so a marker can match anywhere in the URL, including
        // its path or query.
        if (finalUrl.contains("archi")) {
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    // extractFileUrl returns the first file:"https:..." value on the page, or
                    // null. Null leaves the list empty, which ends in onFailure.
                    String fileUrl = extractFileUrl(body);
                    ArrayList<QualityOption> qualities = new ArrayList<>();
                    if (fileUrl != null) {
                        timber.log.Timber.i("URL IS :%s", fileUrl);
                        QualityOption q = new QualityOption();
                        q.label = "Normal";
                        q.url = fileUrl;
                        qualities.add(q);
                    }
                    if (qualities.isEmpty()) {
                        callback.onFailure();
                    } else {
                        callback.onQualities(qualities, false);
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("vidhidepro") || finalUrl.contains("vidhidevip")) {
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    ArrayList<QualityOption> qualities = null;
                    // In "eval(.*)" the parentheses are a regex group, not a literal, so the match
                    // is the first "eval" plus the rest of its line, because "." stops at a line
                    // end. With no match, JsUnpacker receives null.
                    Matcher m = Pattern.compile("eval(.*)", Pattern.MULTILINE).matcher(body);
                    JsUnpacker unpacked = new JsUnpacker(m.find() ? m.group(0) : null);
                    // unpack is called once just for logging, before detect decides whether the
                    // input is usable.
                    timber.log.Timber.i("%s", unpacked.unpack());
                    if (unpacked.detect()) {
                        String src = extractFileUrl(unpacked.unpack());
                        timber.log.Timber.i("%s", src);
                        if (src != null && src.length() > 0) {
                            ArrayList<QualityOption> list = new ArrayList<>();
                            QualityUtils.addQuality(src, "Normal", list);
                            // qualities is replaced only when addQuality actually added an entry,
                            // so an empty result still leads to onFailure below.
                            if (!list.isEmpty()) {
                                qualities = list;
                            }
                        } else {
                            // An empty extraction and a failed detect both show an "Error" toast
                            // here and then fall through to onFailure, because qualities is still
                            // null.
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    }
                    // The null-or-empty test gathers every failure path of this handler into a
                    // single onFailure call.
                    if (qualities == null || qualities.isEmpty()) {
                        callback.onFailure();
                    } else {
                        callback.onQualities(qualities, false);
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("streamhub")) {
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    ArrayList<QualityOption> qualities = null;
                    // The parentheses again form a group, so the "." takes the literal "(" and the
                    // pattern needs text such as eval(function...; group 0, the whole match up to
                    // the line end, is passed to the unpacker.
                    Matcher m = Pattern.compile("eval(.function.*)", Pattern.MULTILINE).matcher(body);
                    JsUnpacker unpacked = new JsUnpacker(m.find() ? m.group(0) : null);
                    if (unpacked.detect()) {
                        String unpackedPayload = unpacked.unpack();
                        Matcher srcMatch = Pattern.compile("src:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE).matcher(unpackedPayload);
                        String src = srcMatch.find() ? srcMatch.group(1) : null;
                        if (src != null && src.length() > 0) {
                            ArrayList<QualityOption> list = new ArrayList<>();
                            QualityUtils.addQuality(src, "Normal", list);
                            if (!list.isEmpty()) {
                                qualities = list;
                            }
                        }
                    } else {
                        // Unlike the branch above, a failed detect shows no toast here; it is only
                        // logged before onFailure.
                        timber.log.Timber.i("Not detected", new Object[0]);
                    }
                    if (qualities == null || qualities.isEmpty()) {
                        callback.onFailure();
                    } else {
                        callback.onQualities(qualities, false);
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("streamhide") || finalUrl.contains("dknhst")) {
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    // Same handling as the first branch: one "Normal" quality from extractFileUrl,
                    // or onFailure when the page has no file:"https:..." entry.
                    String fileUrl = extractFileUrl(body);
                    ArrayList<QualityOption> qualities = new ArrayList<>();
                    if (fileUrl != null) {
                        timber.log.Timber.i("URL IS :%s", fileUrl);
                        QualityOption q = new QualityOption();
                        q.label = "Normal";
                        q.url = fileUrl;
                        qualities.add(q);
                    }
                    if (qualities.isEmpty()) {
                        callback.onFailure();
                    } else {
                        callback.onQualities(qualities, false);
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("my.mail")) {
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    ArrayList<QualityOption> qualities = new ArrayList<>();
                    try {
                        // The body must be JSON with a "videos" array. Each entry has a
                        // URL-encoded "url", and its "key" becomes the quality label.
                        JSONObject json = new JSONObject(body);
                        if (json.has("videos")) {
                            JSONArray videos = json.getJSONArray("videos");
                            for (int i = 0; i < videos.length(); i++) {
                                JSONObject v = videos.getJSONObject(i);
                                String videoUrl = URLDecoder.decode(v.getString("url"), "UTF-8");
                                // currentUrl is overwritten on each pass, so the shared field ends
                                // up holding the URL of the last entry.
                                SourceResolver.currentUrl = "https:" + videoUrl;
                                String key = v.getString("key");
                                timber.log.Timber.i(SourceResolver.currentUrl, new Object[0]);
                                QualityUtils.addQuality(SourceResolver.currentUrl, key, qualities);
                            }
                        } else {
                            // Null marks failure. A present but empty "videos" array reaches
                            // sortQualities and onQualities with an empty list.
                            qualities = null;
                        }
                    } catch (JSONException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                        qualities = null;
                    }
                    if (qualities != null) {
                        callback.onQualities(QualityUtils.sortQualities(qualities), true);
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("disk.yandex")) {
            timber.log.Timber.i(finalUrl, new Object[0]);
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    // Parse the page and print the data of its first "store-prefetch" element
                    Document document = Jsoup.parse(body);
                    // The argument is a non-empty literal, so this validation does not throw.
                    Validate.notEmpty("store-prefetch");
                    Evaluator.Id tagEvaluator = new Evaluator.Id("store-prefetch");
                    // Scans every element in document order and keeps the first whose id attribute
                    // equals "store-prefetch"; the result is null when no element has that id.
                    Element element = (document.getAllElements().stream()
                            .filter(el -> tagEvaluator.matches(document, el)).findFirst()).orElse(null);
                    if (element != null) {
                        // jsoup lends a pooled StringBuilder, and releaseBuilder returns it to the
                        // pool and gives back the built text, which here is the element's data().
                        StringBuilder builder = StringUtil.borrowBuilder();
                        builder.append(element.data());
                        String scriptContent = StringUtil.releaseBuilder(builder);
                        System.out.println("Script content: " + scriptContent);
                    }
                    // Reached whether or not the element was found, so this branch reports
                    // onFailure after any successful response.
                    callback.onFailure();
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("streamfree")) {
            timber.log.Timber.i(finalUrl, new Object[0]);
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    timber.log.Timber.i(finalUrl, new Object[0]);
                    // The same URL is requested a second time; only this second body is parsed,
                    // and the first is ignored.
                    AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                        @Override
                        public final void onResponse(String body2) {
                            LinkResolver.QualityCallback cb = callback;
                            ArrayList<QualityOption> list = new ArrayList<>();
                            try {
                                // Expects a "sources" array of objects with "file" and "label".
                                // Both values are used as given, without the "https:" prefix that
                                // parseSources adds.
                                JSONObject json = new JSONObject(body2);
                                if (json.has("sources")) {
                                    JSONArray sources = json.getJSONArray("sources");
                                    for (int i = 0; i < sources.length(); i++) {
                                        JSONObject src = sources.getJSONObject(i);
                                        timber.log.Timber.i("URL %s", src.getString("file"));
                                        timber.log.Timber.i("LABEL %s", src.getString("label"));
                                        QualityOption q = new QualityOption();
                                        q.label = src.getString("label");
                                        q.url = src.getString("file");
                                        list.add(q);
                                        if (list.isEmpty()) {
                                            cb.onFailure();
                                        } else {
                                            cb.onQualities(list, true);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public final void onError(ANError err) {
                            callback.onFailure();
                        }
                    });
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("faselhd")) {
            timber.log.Timber.i(finalUrl, new Object[0]);
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    ArrayList<QualityOption> qualities = new ArrayList<>();
                    Matcher m = Pattern.compile("file\":\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE).matcher(body);
                    String videoUrl = m.find() ? m.group(1) : null;
                    QualityOption qo = new QualityOption();
                    qo.label = "Auto";
                    qo.url = videoUrl;
                    qualities.add(qo);
                    if (qualities.isEmpty()) {
                        callback.onFailure();
                    } else {
                        callback.onQualities(qualities, false);
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("vps.putmovies.com") || finalUrl.contains("vps.art")) {
            timber.log.Timber.i(finalUrl, new Object[0]);
            // ScriptFetchCallback fetches the URL again and hands the second body to
            // SourceListCallback. That class checks only the first marker, so URLs matched here
            // only by the second marker use its local loop instead of parseSources.
            AndroidNetworking.get(finalUrl).build().getAsString(new ScriptFetchCallback(finalUrl, callback));
        } else if (finalUrl.contains("easyplayer")) {
            if (resolving) {
                timber.log.Timber.i(finalUrl, new Object[0]);
                AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                    @Override
                    public final void onResponse(String body) {
                        timber.log.Timber.i(finalUrl, new Object[0]);
                        // As in an earlier branch, the URL is fetched twice, and only the second
                        // body is read, here by parseSources.
                        AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                            @Override
                            public final void onResponse(String body2) {
                                parseSources(body2, callback);
                            }

                            @Override
                            public final void onError(ANError err) {
                                callback.onFailure();
                            }
                        });
                    }

                    @Override
                    public final void onError(ANError err) {
                        callback.onFailure();
                    }
                });
            } else {
                timber.log.Timber.i(finalUrl, new Object[0]);
                AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                    @Override
                    public final void onResponse(String body) {
                        ArrayList<QualityOption> qualities = new ArrayList<>();
                        // After "file": the pattern allows any number of quote characters and then
                        // needs one more, then captures everything up to the last character before
                        // a closing quote. For example, "file":"\/\/h\/v.mp4" captures
                        // \/\/h\/v.mp4.
                        Matcher m = Pattern.compile("\"file\":\"*\"((?:\\\\.|[^\"\\\\])*.)\"", Pattern.MULTILINE).matcher(body);
                        String url = "https:" + (m.find() ? m.group(1) : null).replace("\\/", "/");
                        timber.log.Timber.i("URL IS%s", url);
                        QualityOption qo = new QualityOption();
                        qo.label = "Normal";
                        qo.url = url;
                        qualities.add(qo);
                        if (qualities.isEmpty()) {
                            callback.onFailure();
                        } else {
                            callback.onQualities(qualities, false);
                        }
                    }

                    @Override
                    public final void onError(ANError err) {
                        callback.onFailure();
                    }
                });
            }
        } else if (finalUrl.contains("xkanga")) {
            timber.log.Timber.i(finalUrl, new Object[0]);
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    ArrayList<QualityOption> qualities = new ArrayList<>();
                    Matcher m = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE).matcher(body);
                    String videoUrl = m.find() ? m.group(1) : null;
                    QualityOption qo = new QualityOption();
                    qo.label = "Normal";
                    qo.url = videoUrl;
                    qualities.add(qo);
                    if (qualities.isEmpty()) {
                        callback.onFailure();
                    } else {
                        callback.onQualities(qualities, false);
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else if (finalUrl.contains("bostream")) {
            timber.log.Timber.i(finalUrl, new Object[0]);
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    ArrayList<QualityOption> qualities = new ArrayList<>();
                    try {
                        JSONObject json = new JSONObject(body);
                        if (json.has("video")) {
                            // Each entry in the "video" array supplies the URL in "link" and the
                            // quality label in "server". As in the other JSON branches, null marks
                            // failure and the list is sorted before it is reported.
                            JSONArray videos = json.getJSONArray("video");
                            for (int i = 0; i < videos.length(); i++) {
                                JSONObject v = videos.getJSONObject(i);
                                QualityUtils.addQuality(v.getString("link"), v.getString("server"), qualities);
                            }
                        } else {
                            qualities = null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        qualities = null;
                    }
                    if (qualities != null) {
                        callback.onQualities(QualityUtils.sortQualities(qualities), true);
                    } else {
                        callback.onFailure();
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        } else {
            timber.log.Timber.i(finalUrl, new Object[0]);
            // The URL matched no earlier marker. The response handler chooses among three
            // strategies by further substrings, and the default searches an unpacked script for an
            // m3u8 file.
            AndroidNetworking.get(finalUrl).build().getAsString(new StringRequestListener() {
                @Override
                public final void onResponse(String body) {
                    if (finalUrl.contains("dooosub")) {
                        Matcher m = Pattern.compile("url:\\s*\"((?:\\\\.|[^\"\\\\])*)\"", Pattern.MULTILINE).matcher(body);
                        String videoUrl = "https:" + (m.find() ? m.group(1) : null);
                        AndroidNetworking.get(videoUrl).build().getAsString(new StringRequestListener() {
                            @Override
                            public final void onResponse(String body2) {
                                ArrayList<QualityOption> list = new ArrayList<>();
                                try {
                                    JSONObject json = new JSONObject(body2);
                                    if (json.has("sources")) {
                                        JSONArray sources = json.getJSONArray("sources");
                                        for (int i = 0; i < sources.length(); i++) {
                                            JSONObject src = sources.getJSONObject(i);
                                            QualityUtils.addQuality(src.getString("file"), src.getString("label"), list);
                                            // Overwritten for each source, so currentUrl ends up
                                            // holding the last entry's file with "https:" in
                                            // front.
                                            SourceResolver.currentUrl = "https:" + src.getString("file");
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Posted to a Handler on the main looper, so DelayedSourceRunnable
                                // runs on the main thread after 1500 ms and reports a single
                                // "Normal" quality built from currentUrl as it is at that moment.
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedSourceRunnable(callback), 1500L);
                            }

                            @Override
                            public final void onError(ANError err) {
                                callback.onFailure();
                            }
                        });
                    } else if (finalUrl.contains("vupload")) {
                        ArrayList<QualityOption> qualities = new ArrayList<>();
                        // Same pattern as the single-request branch above, but the capture is used
                        // as is, with no "\/" replacement and no "https:" prefix.
                        Matcher m = Pattern.compile("\"file\":\"*\"((?:\\\\.|[^\"\\\\])*.)\"", Pattern.MULTILINE).matcher(body);
                        String videoUrl = m.find() ? m.group(1) : null;
                        QualityOption qo = new QualityOption();
                        qo.label = "Normal";
                        qo.url = videoUrl;
                        qualities.add(qo);
                        if (qualities.isEmpty()) {
                            callback.onFailure();
                        } else {
                            callback.onQualities(qualities, false);
                        }
                    } else {
                        ArrayList<QualityOption> qualities = null;
                        Matcher m = Pattern.compile("eval(.*)", Pattern.MULTILINE).matcher(body);
                        JsUnpacker unpacked = new JsUnpacker(m.find() ? m.group(0) : null);
                        if (unpacked.detect()) {
                            String unpackedPayload = unpacked.unpack();
                            m = Pattern.compile("file:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"", Pattern.MULTILINE).matcher(unpackedPayload);
                            String src = m.find() ? m.group(1) : null;
                            if (src != null && src.length() > 0) {
                                ArrayList<QualityOption> list = new ArrayList<>();
                                QualityUtils.addQuality(src, "Normal", list);
                                if (!list.isEmpty()) {
                                    qualities = list;
                                }
                            }
                        }
                        if (qualities == null || qualities.isEmpty()) {
                            callback.onFailure();
                        } else {
                            callback.onQualities(qualities, false);
                        }
                    }
                }

                @Override
                public final void onError(ANError err) {
                    callback.onFailure();
                }
            });
        }
    }

    /**
     * Shared by SourceListCallback and the two-request branch of resolve. A missing "sources" key
     * or an empty array leaves the list empty, and a missing "file" or "label" throws
     * JSONException; each case ends in exactly one onFailure call.
     */
    public static void parseSources(String json, LinkResolver.QualityCallback callback) {
        ArrayList<QualityOption> qualities = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("sources")) {
                JSONArray sources = obj.getJSONArray("sources");
                int i = 0;
                while (i < sources.length()) {
                    JSONObject src = sources.getJSONObject(i);
                    timber.log.Timber.i("URL %s", src.getString("file"));
                    timber.log.Timber.i("LABEL %s", src.getString("label"));
                    String fileUrl = src.getString("file").startsWith("https") ? src.getString("file") : "https:" + src.getString("file");
                    QualityOption q = new QualityOption();
                    q.label = src.getString("label");
                    q.url = fileUrl;
                    qualities.add(q);
                    i++;
                }
            }
            // After the loop, so onQualities is called once with the full list.
            if (qualities.isEmpty()) {
                callback.onFailure();
            } else {
                callback.onQualities(qualities, true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure();
        }
    }

    public static String extractFileUrl(String input) {
        Matcher matcher = Pattern.compile("file:\"(https:[^\"]*)\"", Pattern.MULTILINE).matcher(input);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }
}
