// Stand-in server (stubs/server): the catalogue, TMDB, OpenSubtitles, purchase-code status and file routes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Catalogue part of the stand-in server: lists with pages, sorts, genre, network, language and
 * category filters, search by title, details, seasons and episodes, sources, home rows, the
 * settings, ads and params the splash reads, the TMDB credits, external ids and languages paths,
 * the OpenSubtitles search paths, the purchase-code status service (always refuses) and the
 * files it links to (placeholder images, a one-second silent WAV for every video, subtitles), and
 * the panel's logo (a placeholder image too).
 */
final class Catalog {
    static final int PER_PAGE = 4;
    /** Catalogue kinds: path word, item "type", the word the app sends in favourite paths. */
    static final String[][] KINDS = {{"movies", "movie"}, {"series", "serie"}, {"animes", "anime"}, {"streaming", "streaming"}};

    private final StubServer s;
    private final JsonObject data;
    final Map<String, List<JsonObject>> items = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private int installs;

    Catalog(StubServer s, JsonObject data) {
        this.s = s;
        this.data = data;
        String[] from = {"movies", "series", "animes", "streams"};
        for (int k = 0; k < KINDS.length; k++) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray(from[k])) {
                list.add(prepare(KINDS[k][0], e.getAsJsonObject()));
            }
            items.put(KINDS[k][0], list);
        }
        // The pictures that Home's genre tiles (image_url, the tile alone; poster_path in the genres row beside the
        // name) and the networks grid's cards (logo_path, the card alone) show.
        for (JsonElement g : data.getAsJsonArray("genres")) {
            JsonObject genre = g.getAsJsonObject();
            genre.addProperty("image_url", s.base + "/files/images/genre-" + genre.get("id").getAsString() + ".png");
            genre.addProperty("poster_path", s.base + "/files/images/genre-" + genre.get("id").getAsString() + "-poster.png");
        }
        for (JsonElement n : data.getAsJsonArray("networks")) {
            JsonObject network = n.getAsJsonObject();
            network.addProperty("logo_path", s.base + "/files/images/network-" + network.get("id").getAsString() + ".png");
        }
    }

    /** "movie", "movies", "serie", "tv", "anime", "stream"... to a kind; "media" or else: null. */
    static String kind(String word) {
        String w = word.toLowerCase(Locale.ROOT);
        for (String[] k : KINDS) {
            if (w.equals(k[0]) || w.equals(k[1])) {
                return k[0];
            }
        }
        return w.equals("tv") ? "series" : w.startsWith("stream") || w.equals("live") ? "streaming" : null;
    }

    /** Fills the fields the app reads that follow from the data: links, trailers, genre objects, flags. */
    private JsonObject prepare(String kind, JsonObject o) {
        String key = kind + "-" + o.get("id").getAsString();
        String type = kind(kind).equals("movies") ? "movie" : kind.equals("series") ? "serie" : kind.equals("animes") ? "anime" : "streaming";
        o.addProperty("type", type);
        o.addProperty("is_anime", kind.equals("animes") ? 1 : 0);
        if (!o.has("title")) {
            o.addProperty("title", o.get("name").getAsString());
        }
        if (!o.has("name")) {
            o.addProperty("name", o.get("title").getAsString());
        }
        o.addProperty("poster_path", s.base + "/files/images/" + key + "-poster.png");
        o.addProperty("backdrop_path", s.base + "/files/images/" + key + "-backdrop.png");
        o.addProperty("minicover", s.base + "/files/images/" + key + "-mini.png");
        if (!type.equals("streaming")) {
            // The title's trailer (the screens' trailer buttons need a preview path to play it).
            o.addProperty("trailer_url", s.base + "/files/media/" + key + "-trailer.wav");
            o.addProperty("preview_path", o.get("trailer_url").getAsString());
        }
        JsonArray genres = new JsonArray();
        JsonArray genreNames = new JsonArray();
        for (JsonElement id : o.getAsJsonArray("genres")) {
            JsonObject g = byId(data.getAsJsonArray("genres"), id.getAsString());
            genres.add(g);
            genreNames.add(g.get("name"));
        }
        o.add("genres", genres);
        o.add("genreslist", genreNames);
        o.addProperty("genre_name", genreNames.isEmpty() ? "" : genreNames.get(0).getAsString());
        if (o.has("network")) {
            JsonArray networks = new JsonArray();
            networks.add(byId(data.getAsJsonArray("networks"), o.get("network").getAsString()));
            o.add("networks", networks);
        }
        o.addProperty("premuim", 0);
        o.addProperty("enable_stream", 1);
        o.addProperty("enable_media_download", 1);
        o.addProperty("hd", 1);
        o.addProperty("hls", 0);
        // A title whose data says "embed_player": true plays in a web page of this server (the embed player).
        o.addProperty("embed", o.has("embed_player") && o.get("embed_player").getAsBoolean() ? 1 : 0);
        o.addProperty("status", "Released");
        if (!o.has("seasons")) {
            o.addProperty("link", s.base + "/files/media/" + key + ".wav");
            o.add("videos", sources(key, o));
            o.add("downloads", sources(key, o));
            o.add("substitles", subtitles(key, o));
            return o;
        }
        for (JsonElement se : o.getAsJsonArray("seasons")) {
            JsonObject season = se.getAsJsonObject();
            season.addProperty("poster_path", s.base + "/files/images/" + key + "-s" + season.get("season_number") + ".png");
            season.addProperty("serie_id", o.get("id").getAsInt());
            for (JsonElement ee : season.getAsJsonArray("episodes")) {
                JsonObject ep = ee.getAsJsonObject();
                String epKey = kind + "-episode-" + ep.get("id").getAsString();
                ep.addProperty("episode_id", ep.get("id").getAsInt());
                ep.addProperty("season_id", season.get("id").getAsInt());
                ep.addProperty("season_number", season.get("season_number").getAsInt());
                ep.addProperty("seasons_name", season.get("name").getAsString());
                ep.addProperty("serie_id", o.get("id").getAsInt());
                ep.addProperty("serieName", o.get("name").getAsString());
                ep.addProperty("serieTmdb", o.get("tmdb_id").getAsInt());
                ep.addProperty("imdb_external_id", o.get("imdb_external_id").getAsString());
                ep.addProperty("still_path", s.base + "/files/images/" + epKey + ".png");
                ep.addProperty("poster_path", o.get("poster_path").getAsString());
                ep.addProperty("vote_average", o.get("vote_average").getAsFloat());
                ep.addProperty("type", type);
                ep.addProperty("is_anime", kind.equals("animes") ? 1 : 0);
                ep.addProperty("status", 1);
                ep.addProperty("enable_stream", 1);
                // An episode may be downloaded from its row as a title from its screen.
                ep.addProperty("enable_download", 1);
                ep.addProperty("hasrecap", 0);
                ep.addProperty("skiprecap_start_in", 0);
                ep.addProperty("premuim", 0);
                ep.addProperty("hls", 0);
                ep.addProperty("link", s.base + "/files/media/" + epKey + ".wav");
                ep.add("videos", sources(epKey, o));
                if (ep.has("direct_qualities")) {
                    ep.getAsJsonArray("videos").add(directSource(epKey, ep.getAsJsonArray("videos")));
                }
                // The anime episode rows' download button asks for a count of the episode's download links.
                ep.addProperty("download_count", ep.getAsJsonArray("videos").size());
                ep.add("substitles", subtitles(epKey, o));
            }
        }
        return o;
    }

    /** One playable source of this server for the item (a source object of the app's shape). */
    private JsonArray sources(String key, JsonObject o) {
        JsonObject v = new JsonObject();
        v.addProperty("id", 1);
        v.addProperty("server", "Stub Server");
        v.addProperty("name", "Stub Server");
        v.addProperty("lang", o.has("language") ? o.get("language").getAsString() : "en");
        v.addProperty("link", s.base + "/files/media/" + key + ".wav");
        v.addProperty("header", "");
        v.addProperty("useragent", "");
        v.addProperty("type", 0);
        for (String flag : new String[]{"hls", "drm", "embed", "supported_hosts", "youtubelink", "linkpremuim", "downloadonly", "torrent", "external"}) {
            v.addProperty(flag, 0);
        }
        if (o.get("embed").getAsInt() == 1) {
            v.addProperty("embed", 1);
            v.addProperty("link", s.base + "/files/embed/" + key + ".html");
        }
        // The stream's address under its other name (the episode rows and the quality choices read "url"),
        // and its quality label (the quality choices list it), from the title's HD flag.
        v.addProperty("url", v.get("link").getAsString());
        v.addProperty("quality", o.has("hd") && o.get("hd").getAsInt() == 1 ? "HD" : "SD");
        JsonArray a = new JsonArray();
        a.add(v);
        // More servers of the title, as the panel lists them: each with its own link.
        int n = 1;
        for (JsonElement server : o.has("servers") ? o.getAsJsonArray("servers") : new JsonArray()) {
            JsonObject more = v.deepCopy();
            more.addProperty("id", ++n);
            more.addProperty("server", server.getAsString());
            more.addProperty("name", server.getAsString());
            more.addProperty("link", s.base + "/files/media/" + key + "-" + n + ".wav");
            more.addProperty("url", more.get("link").getAsString());
            a.add(more);
        }
        return a;
    }

    /**
     * The last source of an episode whose data names direct_qualities: a direct one (direct 1), whose link is
     * its quality page on this server (my.mail's JSON), which the app resolves into those qualities.
     */
    private JsonObject directSource(String key, JsonArray videos) {
        JsonObject v = videos.get(0).getAsJsonObject().deepCopy();
        v.addProperty("id", videos.size() + 1);
        v.addProperty("server", "My Mail");
        v.addProperty("name", "My Mail");
        v.addProperty("direct", 1);
        v.addProperty("link", s.base + "/files/my.mail/" + key + ".json");
        v.addProperty("url", v.get("link").getAsString());
        return v;
    }

    /** A direct source's quality page (my.mail's JSON): each of the episode's direct_qualities, with a protocol-relative link to its file. */
    private StubServer.Res qualityPage(String name) {
        String key = name.replaceAll("\\.json$", "");
        int at = key.indexOf("-episode-");
        JsonObject[] e = at < 0 ? null : episode(key.substring(0, at), key.substring(at + "-episode-".length()));
        if (e == null || !e[0].has("direct_qualities")) {
            return StubServer.error(404, "No such page");
        }
        JsonArray videos = new JsonArray();
        for (JsonElement quality : e[0].getAsJsonArray("direct_qualities")) {
            JsonObject v = new JsonObject();
            v.addProperty("url", s.base.substring("http:".length()) + "/files/media/" + key + "-" + quality.getAsString() + ".wav");
            v.addProperty("key", quality.getAsString());
            videos.add(v);
        }
        return StubServer.ok(wrap("videos", videos));
    }

    private JsonArray subtitles(String key, JsonObject o) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (JsonElement lang : o.has("subtitles") ? o.getAsJsonArray("subtitles") : new JsonArray()) {
            JsonObject sub = new JsonObject();
            sub.addProperty("id", ++n);
            sub.addProperty("lang", language(lang.getAsString()));
            sub.addProperty("iso", lang.getAsString());
            sub.addProperty("type", "srt");
            sub.addProperty("zip", 0);
            sub.addProperty("link", s.base + "/files/subtitles/" + key + "-" + lang.getAsString() + ".srt");
            a.add(sub);
        }
        return a;
    }

    private String language(String iso) {
        for (JsonElement l : data.getAsJsonArray("languages")) {
            if (l.getAsJsonObject().get("iso_639_1").getAsString().equals(iso)) {
                return l.getAsJsonObject().get("english_name").getAsString();
            }
        }
        return iso;
    }

    static JsonObject byId(JsonArray a, String id) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The item of this kind whose id or tmdb_id is the key, else null. */
    JsonObject find(String kind, String key) {
        for (JsonObject o : items.getOrDefault(kind, List.of())) {
            if (o.get("id").getAsString().equals(key) || o.has("tmdb_id") && o.get("tmdb_id").getAsString().equals(key)) {
                return o;
            }
        }
        return null;
    }

    /** Episode of a series (or anime) kind by id or tmdb_id, with its show; null if none. */
    JsonObject[] episode(String kind, String key) {
        for (JsonObject show : items.get(kind)) {
            for (JsonElement se : show.getAsJsonArray("seasons")) {
                for (JsonElement ee : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = ee.getAsJsonObject();
                    if (ep.get("id").getAsString().equals(key) || ep.get("tmdb_id").getAsString().equals(key)) {
                        return new JsonObject[]{ep, show, se.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    /** All items of the kinds that the word names ("media" and unknown words: the three catalogues). */
    private List<JsonObject> of(String word) {
        String k = kind(word);
        if (k != null) {
            return new ArrayList<>(items.get(k));
        }
        List<JsonObject> all = new ArrayList<>(items.get("movies"));
        all.addAll(items.get("series"));
        all.addAll(items.get("animes"));
        return all;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static boolean hasGenre(JsonObject o, Predicate<JsonObject> genre) {
        for (JsonElement g : o.getAsJsonArray("genres")) {
            if (genre.test(g.getAsJsonObject())) {
                return true;
            }
        }
        return false;
    }

    private static boolean playsIn(JsonObject o, String personId) {
        for (JsonElement id : o.getAsJsonArray("cast")) {
            if (id.getAsString().equals(personId)) {
                return true;
            }
        }
        return false;
    }

    private static String date(JsonObject o) {
        return o.has("release_date") ? o.get("release_date").getAsString() : o.has("first_air_date") ? o.get("first_air_date").getAsString() : "";
    }

    static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble((JsonObject o) -> o.get(field).getAsDouble()).reversed();
    }

    static final Comparator<JsonObject> LATEST = Comparator.comparing((JsonObject o) -> o.get("created_at").getAsString()).reversed();
    static final Comparator<JsonObject> BY_YEAR = Comparator.comparing(Catalog::date).reversed();

    /** A page in the shape of a paginated list: current_page, data, last_page, per_page, total... */
    static JsonObject page(List<JsonObject> list, StubServer.Req r) {
        int page = r.page();
        int total = list.size();
        int last = Math.max(1, (total + PER_PAGE - 1) / PER_PAGE);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(total, page * PER_PAGE); i++) {
            data.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", data);
        o.addProperty("from", data.isEmpty() ? null : (page - 1) * PER_PAGE + 1);
        o.addProperty("to", data.isEmpty() ? null : (page - 1) * PER_PAGE + data.size());
        o.addProperty("last_page", last);
        o.addProperty("per_page", PER_PAGE);
        o.addProperty("total", total);
        o.addProperty("next_page_url", page < last ? r.path + "?page=" + (page + 1) : null);
        o.addProperty("prev_page_url", page > 1 ? r.path + "?page=" + (page - 1) : null);
        return o;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** Detail of one item: the item with its cast list, related titles and comments. */
    private StubServer.Res detail(String kind, String key) {
        JsonObject o = find(kind, key);
        if (o == null) {
            return error(404, "No such title");
        }
        JsonObject d = o.deepCopy();
        d.add("casterslist", castOf(o));
        d.add("relateds", array(related(kind, o)));
        d.add("comments", s.accounts.comments(d.get("type").getAsString(), o.get("id").getAsString()));
        return ok(d);
    }

    private JsonArray castOf(JsonObject o) {
        JsonArray cast = new JsonArray();
        int order = 0;
        for (JsonElement id : o.has("cast") ? o.getAsJsonArray("cast") : new JsonArray()) {
            JsonObject c = person(id.getAsString());
            c.addProperty("cast_id", order + 1);
            // The role played in this title ("characters" lists them in the cast's order).
            c.addProperty("character", o.has("characters") ? o.getAsJsonArray("characters").get(order).getAsString() : "");
            c.addProperty("order", order++);
            c.addProperty("credit_id", o.get("type").getAsString() + "-" + o.get("id").getAsString() + "-" + id.getAsString());
            cast.add(c);
        }
        return cast;
    }

    private JsonObject person(String id) {
        JsonObject c = byId(data.getAsJsonArray("cast"), id);
        if (c == null) {
            return null;
        }
        c = c.deepCopy();
        c.addProperty("profile_path", s.base + "/files/images/person-" + id + ".png");
        c.addProperty("type", "cast");
        return c;
    }

    /** Items of the same kind sharing a genre (streams: the same category), the item left out. */
    private List<JsonObject> related(String kind, JsonObject o) {
        return filter(items.get(kind), x -> x != o && (kind.equals("streaming")
                ? x.get("category").equals(o.get("category"))
                : hasGenre(x, g -> hasGenre(o, g2 -> g2.get("id").equals(g.get("id"))))));
    }

    private StubServer.Res season(String kind, String id) {
        for (JsonObject show : items.get(kind)) {
            for (JsonElement se : show.getAsJsonArray("seasons")) {
                if (se.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return ok(se);
                }
            }
        }
        return error(404, "No such season");
    }

    private StubServer.Res episodeShow(String kind, String key) {
        JsonObject[] e = episode(kind, key);
        if (e == null) {
            return error(404, "No such episode");
        }
        JsonArray a = new JsonArray();
        a.add(e[0]);
        JsonObject o = wrap("episodes", a);
        o.addProperty("serie_id", e[1].get("id").getAsInt());
        o.addProperty("name", e[1].get("name").getAsString());
        o.addProperty("tmdb_id", e[1].get("tmdb_id").getAsString());
        o.addProperty("imdb_external_id", e[1].get("imdb_external_id").getAsString());
        o.addProperty("poster_path", e[1].get("poster_path").getAsString());
        o.addProperty("backdrop_path", e[1].get("backdrop_path").getAsString());
        o.addProperty("season_number", e[2].get("season_number").getAsInt());
        return ok(o);
    }

    /**
     * The home screen: each row under the name of the list it fills (featuredItems, streamInfos,
     * movies, mediaItems, episodes, streamingItems, castMembers, genres, genreEntries, the
     * genreRows, movieRows and castRows maps, section1 to section12).
     */
    private JsonObject home() {
        JsonObject o = new JsonObject();
        List<JsonObject> top = sorted("media", by("vote_average"));
        o.add("featuredItems", array(top.subList(0, Math.min(5, top.size()))));
        JsonArray slider = new JsonArray();
        for (JsonObject t : top.subList(0, Math.min(5, top.size()))) {
            JsonObject f = new JsonObject();
            f.addProperty("id", t.get("id").getAsInt());
            f.addProperty("featured_id", t.get("id").getAsInt());
            f.addProperty("title", t.get("title").getAsString());
            f.addProperty("poster_path", t.get("backdrop_path").getAsString());
            f.addProperty("miniposter", t.get("minicover").getAsString());
            f.addProperty("genre", t.get("genre_name").getAsString());
            f.addProperty("release_date", date(t));
            f.addProperty("vote_average", t.get("vote_average").getAsFloat());
            String type = t.get("type").getAsString();
            f.addProperty("type", Character.toUpperCase(type.charAt(0)) + type.substring(1));
            f.addProperty("quality", "HD");
            f.addProperty("enable_miniposter", 0);
            f.addProperty("custom", 0);
            f.addProperty("custom_link", "");
            f.addProperty("premuim", 0);
            slider.add(f);
        }
        o.add("streamInfos", slider);
        o.add("movies", array(sorted("movies", LATEST)));
        // The latest anime episodes (Home's episode row of VideoAdController, whose tap asks animes/episodeshow/{id}).
        List<JsonObject> animeEpisodes = new ArrayList<>();
        for (JsonObject show : items.get("animes")) {
            for (JsonElement se : show.getAsJsonArray("seasons")) {
                for (JsonElement e : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = e.getAsJsonObject().deepCopy();
                    ep.addProperty("episode_name", ep.get("name").getAsString());
                    ep.addProperty("embed", "0");
                    animeEpisodes.add(ep);
                }
            }
        }
        o.add("mediaItems", array(animeEpisodes.subList(Math.max(0, animeEpisodes.size() - 6), animeEpisodes.size())));
        // The latest series episodes (Home's row of EpisodeAdapter, whose tap asks series/showEpisodeNotif/{id}).
        List<JsonObject> episodes = new ArrayList<>();
        for (JsonObject show : items.get("series")) {
            for (JsonElement se : show.getAsJsonArray("seasons")) {
                for (JsonElement e : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    JsonObject ep = e.getAsJsonObject().deepCopy();
                    ep.addProperty("embed", "0");
                    // Here "id" is the series' (the row's poster opens the series by it); the episode's is "episode_id".
                    ep.addProperty("id", show.get("id").getAsInt());
                    // And "name" is the series' too (the row's title is name : S0xEy : episode_name), the episode's "episode_name".
                    ep.addProperty("episode_name", ep.get("name").getAsString());
                    ep.addProperty("name", show.get("name").getAsString());
                    // The episode's tmdb id, which the row's history entry keeps to fetch the episode again (series/episodeshow).
                    ep.addProperty("episode_tmdb", ep.get("tmdb_id").getAsString());
                    // Its premium flag is the series' (the row's tap keeps a premium-only series' episode for subscribers).
                    ep.addProperty("premuim", show.get("premuim").getAsInt());
                    episodes.add(ep);
                }
            }
        }
        o.add("episodes", array(episodes.subList(Math.max(0, episodes.size() - 6), episodes.size())));
        o.add("streamingItems", array(of("streaming")));
        JsonArray cast = new JsonArray();
        data.getAsJsonArray("cast").forEach(c -> cast.add(person(c.getAsJsonObject().get("id").getAsString())));
        o.add("castMembers", cast);
        o.add("genres", data.get("genres"));
        o.add("genreEntries", data.get("genres"));
        JsonObject genreRows = new JsonObject();
        for (JsonElement g : data.getAsJsonArray("genres")) {
            genreRows.add(g.getAsJsonObject().get("name").getAsString(),
                    array(filter(of("media"), x -> hasGenre(x, y -> y.get("id").equals(g.getAsJsonObject().get("id"))))));
        }
        o.add("genreRows", genreRows);
        // Home's second custom rows are networks' (rv_homecontent_network), its third languages' (rv_homecontent_langs),
        // each under the name that its see-all asks networks/ and languages/media/names/{name} for.
        JsonObject movieRows = new JsonObject();
        for (JsonElement n : data.getAsJsonArray("networks")) {
            movieRows.add(n.getAsJsonObject().get("name").getAsString(),
                    array(filter(of("media"), x -> x.has("network") && x.get("network").getAsString().equals(n.getAsJsonObject().get("id").getAsString()))));
        }
        o.add("movieRows", movieRows);
        JsonObject castRows = new JsonObject();
        for (JsonElement l : data.getAsJsonArray("languages")) {
            castRows.add(l.getAsJsonObject().get("english_name").getAsString(),
                    array(filter(of("media"), x -> x.get("language").equals(l.getAsJsonObject().get("iso_639_1")))));
        }
        o.add("castRows", castRows);
        // section8 (Home's most popular row) holds the movies by views, the list its see-all opens ("popularmovies", movies/byviews).
        Object[][] sections = {{"movies", by("views")}, {"series", by("vote_average")}, {"animes", LATEST}, {"movies", by("vote_average")},
                {"series", LATEST}, {"movies", BY_YEAR}, {"animes", by("vote_average")}, {"movies", by("views")}, {"series", by("views")},
                {"media", LATEST}, {"animes", by("views")}, {"media", BY_YEAR}};
        for (int i = 0; i < sections.length; i++) {
            @SuppressWarnings("unchecked")
            Comparator<JsonObject> order = (Comparator<JsonObject>) sections[i][1];
            o.add("section" + (i + 1), array(sorted((String) sections[i][0], order)));
        }
        return o;
    }

    /** OpenSubtitles search: the title or episode with this IMDb number, one entry a language. */
    private StubServer.Res subtitleSearch(String imdb, String season, String episode) {
        String digits = imdb.replaceAll("\\D", "").replaceFirst("^0+", "");
        JsonArray out = new JsonArray();
        for (String kind : season == null ? new String[]{"movies", "series", "animes"} : new String[]{"series", "animes"}) {
            for (JsonObject o : items.get(kind)) {
                if (!o.get("imdb_external_id").getAsString().replaceAll("\\D", "").replaceFirst("^0+", "").equals(digits)) {
                    continue;
                }
                String key = kind + "-" + o.get("id").getAsString();
                if (season != null) {
                    JsonObject ep = null;
                    for (JsonElement se : o.getAsJsonArray("seasons")) {
                        for (JsonElement ee : se.getAsJsonObject().getAsJsonArray("episodes")) {
                            if (ee.getAsJsonObject().get("season_number").getAsString().equals(season)
                                    && ee.getAsJsonObject().get("episode_number").getAsString().equals(episode)) {
                                ep = ee.getAsJsonObject();
                            }
                        }
                    }
                    if (ep == null) {
                        continue;
                    }
                    key = kind + "-episode-" + ep.get("id").getAsString();
                }
                for (JsonElement lang : o.getAsJsonArray("subtitles")) {
                    String iso = lang.getAsString();
                    JsonObject sub = new JsonObject();
                    sub.addProperty("IDSubtitleFile", key + "-" + iso);
                    sub.addProperty("SubFileName", o.get("name").getAsString() + "." + iso + ".srt");
                    sub.addProperty("ISO639", iso);
                    sub.addProperty("LanguageName", language(iso));
                    sub.addProperty("SubFormat", "srt");
                    sub.addProperty("SubEncoding", "UTF-8");
                    sub.addProperty("SubDownloadLink", s.base + "/files/subtitles/" + key + "-" + iso + ".srt");
                    sub.addProperty("IDMovieImdb", digits);
                    sub.addProperty("SeriesSeason", season == null ? "0" : season);
                    sub.addProperty("SeriesEpisode", episode == null ? "0" : episode);
                    out.add(sub);
                }
            }
        }
        return ok(out);
    }

    private static StubServer.Res tmdbMissing() {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", 34);
        o.addProperty("status_message", "The resource you requested could not be found.");
        return StubServer.json(404, o);
    }

    /**
     * Unlike TMDB, which refuses any request without a valid api_key (status_code 7, HTTP 401),
     * these credits ignore the query's key. In this stub only person/{id}/external_ids checks it.
     */
    private StubServer.Res credits(String[] kinds, String tmdb) {
        for (String kind : kinds) {
            JsonObject o = find(kind, tmdb);
            if (o != null && o.get("tmdb_id").getAsString().equals(tmdb)) {
                JsonObject c = new JsonObject();
                c.addProperty("id", Integer.parseInt(tmdb));
                JsonArray cast = castOf(o);
                // TMDB gives profile paths relative to the image base (the settings' imdb_cover_path).
                cast.forEach(m -> m.getAsJsonObject().addProperty("profile_path", "/person-" + m.getAsJsonObject().get("id").getAsString() + ".png"));
                c.add("cast", cast);
                // Crew is always an empty array here, while TMDB lists the crew it holds for a
                // title beside its cast.
                c.add("crew", new JsonArray());
                return ok(c);
            }
        }
        return tmdbMissing();
    }

    private byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.75f);
            for (int x = 0; x < 60; x++) {
                for (int y = 0; y < 90; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    /** One second of silence, 8 kHz mono 8-bit PCM: a media file any player can open. */
    private static byte[] silence() {
        int n = 8000;
        byte[] w = new byte[44 + n];
        String[] tags = {"RIFF", "WAVE", "fmt ", "data"};
        int[] at = {0, 8, 12, 36};
        for (int t = 0; t < 4; t++) {
            System.arraycopy(tags[t].getBytes(StandardCharsets.US_ASCII), 0, w, at[t], 4);
        }
        int[][] ints = {{4, 36 + n, 4}, {16, 16, 4}, {20, 1, 2}, {22, 1, 2}, {24, 8000, 4}, {28, 8000, 4}, {32, 1, 2}, {34, 8, 2}, {40, n, 4}};
        for (int[] v : ints) {
            for (int b = 0; b < v[2]; b++) {
                w[v[0] + b] = (byte) (v[1] >>> (8 * b));
            }
        }
        java.util.Arrays.fill(w, 44, w.length, (byte) 128);
        return w;
    }

    void register() {
        JsonObject settings = s.settings;
        s.api("GET", "settings/{code}", r -> ok(settings.get("config")));
        s.api("GET", "params", r -> ok(settings.get("params")));
        s.api("GET", "ads", r -> ok(settings.get("ads")));
        s.api("GET", "plans/plans/{code}", r -> ok(wrap("plans", settings.get("plans"))));
        s.api("GET", "installs/store", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", ++installs);
            o.addProperty("message", "Install recorded");
            return ok(o);
        });
        s.api("POST", "checkHash", r -> {
            String expected = settings.getAsJsonObject("config").get("hash256").getAsString();
            return !expected.isEmpty() && expected.equals(r.f("signature")) ? ok(settings.get("config")) : error(403, "Invalid signature");
        });
        for (String[] k : KINDS) {
            String kind = k[0];
            if (kind.equals("streaming")) {
                continue;
            }
            s.api("GET", kind + "/byrating/{code}", r -> ok(page(sorted(kind, by("vote_average")), r)));
            s.api("GET", kind + "/latestadded/{code}", r -> ok(page(sorted(kind, LATEST), r)));
            s.api("GET", kind + "/byviews/{code}", r -> ok(page(sorted(kind, by("views")), r)));
            s.api("GET", kind + "/byyear/{code}", r -> ok(page(sorted(kind, BY_YEAR), r)));
            s.api("GET", kind + "/relateds/{id}/{code}", r -> {
                JsonObject o = find(kind, r.p(0));
                return o == null ? error(404, "No such title") : ok(wrap("relateds", array(related(kind, o))));
            });
        }
        s.api("GET", "streaming/relateds/{id}/{code}", r -> {
            JsonObject o = find("streaming", r.p(0));
            return o == null ? error(404, "No such stream") : ok(wrap("relateds", array(related("streaming", o))));
        });
        s.api("GET", "media/relateds/{id}/{code}", r -> {
            JsonObject o = find("movies", r.p(0));
            return o == null ? error(404, "No such title") : ok(wrap("relateds", array(related("movies", o))));
        });
        s.api("GET", "media/detail/{tmdb}/{code}", r -> detail("movies", r.p(0)));
        s.api("GET", "series/show/{tmdb}/{code}", r -> detail("series", r.p(0)));
        s.api("GET", "animes/show/{id}/{code}", r -> detail("animes", r.p(0)));
        s.api("GET", "stream/show/{id}/{code}", r -> detail("streaming", r.p(0)));
        for (String kind : new String[]{"series", "animes"}) {
            s.api("GET", kind + "/season/{id}/{code}", r -> season(kind, r.p(0)));
            s.api("GET", kind + "/episodeshow/{episode}/{code}", r -> episodeShow(kind, r.p(0)));
            s.api("GET", kind + "/showEpisodeNotif/{id}/{code}", r -> episodeShow(kind, r.p(0)));
            s.api("GET", kind + "/episode/{episode}/{code}", r -> {
                JsonObject[] e = episode(kind, r.p(0));
                return e == null ? error(404, "No such episode") : ok(e[0].getAsJsonArray("videos").get(0));
            });
            s.api("GET", kind + "/substitle/{episode}/{code}", r -> {
                JsonObject[] e = episode(kind, r.p(0));
                return e == null ? error(404, "No such episode") : ok(wrap("substitles", e[0].get("substitles")));
            });
        }
        s.api("GET", "animes/seasons/{id}/{code}", r -> season("animes", r.p(0)));
        s.api("GET", "genres/list/{code}", r -> ok(wrap("genres", data.get("genres"))));
        s.api("GET", "networks/lists/{code}", r -> ok(wrap("networks", data.get("networks"))));
        s.api("GET", "categories/list/{code}", r -> ok(wrap("genres", data.get("categories"))));
        s.api("GET", "languages/data/{code}", r -> ok(data.get("languages")));
        s.api("GET", "languages/datalibrary/{code}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement l : data.getAsJsonArray("languages")) {
                JsonObject o = l.getAsJsonObject().deepCopy();
                String iso = o.get("iso_639_1").getAsString();
                o.addProperty("media_count", filter(of("media"), x -> x.get("language").getAsString().equals(iso)).size());
                out.add(o);
            }
            return ok(out);
        });
        s.api("GET", "genres/media/names/{name}/{code}", r -> ok(page(filter(of("media"),
                o -> hasGenre(o, g -> g.get("name").getAsString().equalsIgnoreCase(r.p(0)))), r)));
        s.api("GET", "genres/media/type/{type}/{code}", r -> kind(r.p(0)) == null ? error(404, "No such type") : ok(page(of(r.p(0)), r)));
        s.api("GET", "genres/mediaLibrary/show/{id}/{type}/{code}", r -> ok(page(filter(of(r.p(1)),
                o -> hasGenre(o, g -> g.get("id").getAsString().equals(r.p(0)))), r)));
        // A genre's movies (the Movies tab's genre pick, the app's "movie" genre lists): "media" names the movies here, as in media/detail.
        s.api("GET", "genres/media/show/{id}/{code}", r -> ok(page(filter(of("movies"),
                o -> hasGenre(o, g -> g.get("id").getAsString().equals(r.p(0)))), r)));
        for (String show : new String[]{"show", "showPlayer"}) {
            s.api("GET", "genres/{type}/" + show + "/{id}/{code}", r -> ok(page(filter(of(r.p(0)),
                    o -> hasGenre(o, g -> g.get("id").getAsString().equals(r.p(1)))), r)));
        }
        s.api("GET", "genres/{type}/all/{code}", r -> ok(page(of(r.p(0)), r)));
        s.api("GET", "networks/media/show/{id}/{code}", r -> ok(page(filter(of("media"),
                o -> o.has("network") && o.get("network").getAsString().equals(r.p(0))), r)));
        s.api("GET", "networks/media/names/{name}/{code}", r -> ok(page(filter(of("media"),
                o -> o.has("networks") && o.getAsJsonArray("networks").get(0).getAsJsonObject().get("name").getAsString().equalsIgnoreCase(r.p(0))), r)));
        s.api("GET", "languages/media/show/{id}/{code}", r -> {
            JsonObject l = byId(data.getAsJsonArray("languages"), r.p(0));
            return l == null ? error(404, "No such language")
                    : ok(page(filter(of("media"), o -> o.get("language").equals(l.get("iso_639_1"))), r));
        });
        s.api("GET", "languages/media/names/{name}/{code}", r -> ok(page(filter(of("media"), o -> {
            for (JsonElement l : data.getAsJsonArray("languages")) {
                JsonObject lang = l.getAsJsonObject();
                boolean named = lang.get("iso_639_1").getAsString().equalsIgnoreCase(r.p(0))
                        || lang.get("english_name").getAsString().equalsIgnoreCase(r.p(0)) || lang.get("name").getAsString().equalsIgnoreCase(r.p(0));
                if (named && o.get("language").equals(lang.get("iso_639_1"))) {
                    return true;
                }
            }
            return false;
        }), r)));
        s.api("GET", "categories/streaming/show/{id}/{code}", r -> ok(page(filter(of("streaming"),
                o -> o.get("category").getAsString().equals(r.p(0))), r)));
        s.api("GET", "collections/data/{code}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("collections")) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.addProperty("poster_path", s.base + "/files/images/collection-" + o.get("id").getAsString() + ".png");
                o.addProperty("total", o.getAsJsonArray("movies").size());
                o.remove("movies");
                out.add(o);
            }
            return ok(out);
        });
        s.api("GET", "collections/media/show/{id}", r -> {
            JsonObject c = byId(data.getAsJsonArray("collections"), r.p(0));
            if (c == null) {
                return error(404, "No such collection");
            }
            List<JsonObject> list = new ArrayList<>();
            c.getAsJsonArray("movies").forEach(id -> list.add(find("movies", id.getAsString())));
            return ok(page(list, r));
        });
        s.api("GET", "media/mobile/{code}", r -> ok(home()));
        s.api("GET", "media/suggestedcontent/{code}", r -> {
            List<JsonObject> all = sorted("media", by("vote_average"));
            return ok(wrap("suggested", array(all.subList(0, Math.min(6, all.size())))));
        });
        // The list of Home's top row (its see-all's "topteen"): the titles of that row, section4.
        s.api("GET", "media/topteen/{code}", r -> ok(page(sorted("movies", by("vote_average")), r)));
        // The list of Home's recommended row (its see-all's "recommended"): the titles of that row, section2.
        s.api("GET", "media/recommended/{code}", r -> ok(page(sorted("series", by("vote_average")), r)));
        // The list of Home's chosen-for-you row (its see-all's "choosed"): the titles of that row, section6.
        s.api("GET", "media/choosed/{code}", r -> ok(page(sorted("movies", BY_YEAR), r)));
        // Home's trending and latest-added lists (the drawer's trending icon, the header's buttons): the trending row's titles
        // (section1, movies by views), every title newest first.
        s.api("GET", "media/trending/{code}", r -> ok(page(sorted("movies", by("views")), r)));
        s.api("GET", "media/latestadded/{code}", r -> ok(page(sorted("media", LATEST), r)));
        s.api("GET", "media/{type}/{code}", r -> kind(r.p(0)) == null ? error(404, "No such type") : ok(page(of(r.p(0)), r)));
        s.api("GET", "upcoming/latest/{code}", r -> ok(wrap("upcoming", data.get("upcoming"))));
        s.api("GET", "upcoming/show/{id}/{code}", r -> {
            JsonObject o = byId(data.getAsJsonArray("upcoming"), r.p(0));
            if (o == null) {
                return error(404, "No such title");
            }
            o = o.deepCopy();
            o.addProperty("poster_path", s.base + "/files/images/upcoming-" + r.p(0) + "-poster.png");
            o.addProperty("backdrop_path", s.base + "/files/images/upcoming-" + r.p(0) + "-backdrop.png");
            return ok(o);
        });
        s.api("GET", "search/{query}/{code}", r -> {
            String q = r.p(0).toLowerCase(Locale.ROOT).trim();
            List<JsonObject> all = of("media");
            // The search answer types a live stream "Streaming", as the app's search rows compare it.
            for (JsonObject o : items.get("streaming")) {
                JsonObject stream = o.deepCopy();
                stream.addProperty("type", "Streaming");
                all.add(stream);
            }
            return ok(wrap("search", array(filter(all, o -> !q.isEmpty() && o.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q)))));
        });
        s.api("GET", "filmographie/detail/{id}/{code}", r -> ok(page(filter(of("media"),
                o -> playsIn(o, r.p(0))), r)));
        s.api("GET", "cast/detail/{id}/{code}", r -> {
            JsonObject p = person(r.p(0));
            return p == null ? error(404, "No such person") : ok(p);
        });
        s.external("GET", "movie/{id}/credits", r -> credits(new String[]{"movies"}, r.p(0)));
        s.external("GET", "tv/{id}/credits", r -> credits(new String[]{"series", "animes"}, r.p(0)));
        s.external("GET", "tv/{id}/external_ids", r -> {
            for (String kind : new String[]{"series", "animes"}) {
                JsonObject o = find(kind, r.p(0));
                if (o != null && o.get("tmdb_id").getAsString().equals(r.p(0))) {
                    // The answer holds only id and imdb_id, while TMDB's external ids for a show
                    // also carry fields such as tvdb_id. As with the credits, no api_key is
                    // checked on this path.
                    JsonObject x = new JsonObject();
                    x.addProperty("id", Integer.parseInt(r.p(0)));
                    x.addProperty("imdb_id", o.get("imdb_external_id").getAsString());
                    return ok(x);
                }
            }
            return tmdbMissing();
        });
        s.external("GET", "person/{id}/external_ids", r -> {
            // As TMDB does, a person's ids are refused to a request that names another key than the settings' tmdb_api_key.
            if (!s.settings.getAsJsonObject("config").get("tmdb_api_key").getAsString().equals(r.query.get("api_key"))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("status_code", 7);
                refused.addProperty("status_message", "Invalid API key: You must be granted a valid key.");
                return StubServer.json(401, refused);
            }
            JsonObject p = byId(data.getAsJsonArray("cast"), r.p(0));
            if (p == null) {
                return tmdbMissing();
            }
            // TMDB's person external ids also include imdb_id and other ids. This stub copies only
            // the three social ids from the cast data.
            JsonObject x = new JsonObject();
            x.addProperty("id", p.get("id").getAsInt());
            for (String f : new String[]{"facebook_id", "instagram_id", "twitter_id"}) {
                x.add(f, p.get(f));
            }
            return ok(x);
        });
        // No api_key is checked here either, unlike TMDB, which refuses a configuration request
        // without a valid key.
        s.external("GET", "configuration/languages", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement l : data.getAsJsonArray("languages")) {
                JsonObject o = l.getAsJsonObject().deepCopy();
                o.remove("id");
                out.add(o);
            }
            return ok(out);
        });
        s.external("GET", "search/imdbid-{imdb}", r -> subtitleSearch(r.p(0), null, null));
        s.external("GET", "search/episode-{episode}/imdbid-{imdb}/season-{season}", r -> subtitleSearch(r.p(1), r.p(2), r.p(0)));
        for (String method : new String[]{"GET", "POST"}) {
            s.external(method, "purchase/status/{code}", r -> {
                // The purchase-code status service of this machine verifies no code: every answer
                // names no item (id 0) and no licence.
                JsonObject item = new JsonObject();
                item.addProperty("id", 0);
                JsonObject o = new JsonObject();
                o.addProperty("code", r.p(0));
                o.add("item", item);
                o.addProperty("license", "");
                o.addProperty("buyer", "");
                o.addProperty("error", "This purchase code is not valid");
                return ok(o);
            });
        }
        s.api("GET", "image/minilogo", r -> new StubServer.Res(200, "image/png", image("minilogo")));
        s.files("images/{name}", r -> new StubServer.Res(200, "image/png", image(r.p(0))));
        byte[] wav = silence();
        s.files("media/{name}", r -> new StubServer.Res(200, "audio/wav", wav));
        s.files("embed/{name}", r -> new StubServer.Res(200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><body><video controls autoplay src=\"" + s.base + "/files/media/"
                        + r.p(0).replaceAll("\\.html$", "") + ".wav\"></video></body></html>").getBytes(StandardCharsets.UTF_8)));
        s.files("my.mail/{name}", r -> qualityPage(r.p(0)));
        s.files("subtitles/{name}", r -> new StubServer.Res(200, "application/x-subrip; charset=utf-8",
                ("1\n00:00:00,000 --> 00:00:01,000\n" + r.p(0).replaceAll("\\.srt$", "") + "\n").getBytes(StandardCharsets.UTF_8)));
    }

    private List<JsonObject> sorted(String kind, Comparator<JsonObject> order) {
        List<JsonObject> list = of(kind);
        list.sort(order);
        return list;
    }
}
