// Stand-in server (stubs/server): accounts, favourites, comments, ratings, reports, suggestions and resume points.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

/**
 * Account part of the stand-in server, all state in memory: login against the stored users
 * (salted SHA-256, a wrong password is refused), register, password reset (the token is printed
 * and kept for {@link StubServer#resetToken}, nothing is mailed), the signed-in user with profiles
 * and devices, favourites, comments, ratings, reports, suggestions, resume points and logout.
 * Billing is not served: cancellations are refused, and so is a plan's payment (updatePaypal) unless
 * its transaction is one that a test's own call completed at the provider
 * ({@link StubServer#paidAtProvider}), which records that plan of the settings' list for its
 * duration; a coupon of the settings' list gives premium for its days (the list ships with none that
 * is valid).
 */
final class Accounts {
    /**
     * Every stored time uses this pattern: a user's expired_in and created_at, a comment's
     * created_at and a coupon's expires_at. Any value in another shape makes LocalDateTime.parse
     * throw where it is read.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * One shared generator supplies access tokens, refresh tokens, reset tokens and password
     * salts.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The owning server: routes are added through it, and its settings, catalog and base address
     * are read on each request.
     */
    private final StubServer s;
    /**
     * Seeded from the data's "users" array. The routes change these objects in place; the app only
     * ever receives copies made by view().
     */
    private final List<JsonObject> users = new ArrayList<>();
    /**
     * Maps an issued access token to a user id. An entry is removed only by logout, a password
     * reset or deleting the account; the advertised expires_in is never checked.
     */
    private final Map<String, Integer> tokens = new HashMap<>();
    /**
     * Maps the lowercased stored email to the latest reset token. A new request for the same email
     * replaces the old token. The field is package-visible so the server can read it.
     */
    final Map<String, String> resetTokens = new HashMap<>();
    /**
     * The key is "userId/kind", for example "7/movies". The value holds catalogue ids in the order
     * they were added.
     */
    private final Map<String, Set<String>> favourites = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    /**
     * The key is "kind/titleId/userId", so each user has one rating per title and a new rating
     * replaces the old one.
     */
    private final Map<String, Double> ratings = new HashMap<>();
    /**
     * Holds the catalogue's own vote_average and vote_count for a title, captured at its first
     * rating. Later averages start from this base instead of from the rewritten catalogue values.
     */
    private final Map<String, double[]> baseVotes = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> suggestions = new ArrayList<>();
    private final List<JsonObject> resumes = new ArrayList<>();
    /**
     * Uploaded image bytes by key. They are served under files/avatars/ and are never removed,
     * even when a newer upload replaces the link.
     */
    private final Map<String, byte[]> avatars = new HashMap<>();
    /** The users who applied each coupon. */
    private final Map<String, Set<Integer>> redeemed = new HashMap<>();
    /** The transactions that the provider completed and no plan was recorded for yet. */
    final Set<String> paidTransactions = new java.util.HashSet<>();
    /**
     * Transactions whose subscription the provider ended. checkexpiration consumes each one once.
     */
    final Set<String> endedTransactions = new java.util.HashSet<>();
    /**
     * One counter serves comments, profiles, devices, avatar keys, resume points and notes. It is
     * pre-incremented, so the first id handed out is 101.
     */
    private int nextId = 100;

    /**
     * Users must load before the comments, because each seeded comment looks up its author. A seed
     * whose user_id matches no user makes addComment throw NullPointerException.
     */
    Accounts(StubServer s, JsonObject data) throws IOException {
        this.s = s;
        data.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
        JsonObject catalog = s.data("catalog.json");
        for (JsonElement c : catalog.getAsJsonArray("comments")) {
            JsonObject seed = c.getAsJsonObject();
            addComment(user(seed.get("user_id").getAsInt()), seed.get("kind").getAsString(), seed.get("target").getAsString(),
                    seed.get("comment").getAsString(), seed.get("created_at").getAsString());
        }
    }

    /**
     * Linear scan by numeric id; returns null when no user has it.
     */
    private JsonObject user(int id) {
        for (JsonObject u : users) {
            if (u.get("id").getAsInt() == id) {
                return u;
            }
        }
        return null;
    }

    /**
     * The requested email is trimmed and compared ignoring case; a null email matches nobody.
     */
    private JsonObject userByEmail(String email) {
        for (JsonObject u : users) {
            if (email != null && u.get("email").getAsString().equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** The user of the first "Authorization: Bearer TOKEN" header that this server issued. */
    private JsonObject signedIn(StubServer.Req r) {
        for (String h : r.header("Authorization")) {
            Integer id = h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
            if (id != null && user(id) != null) {
                return user(id);
            }
        }
        return null;
    }

    /** A bcrypt hash, as the profile editor sends a new password (hashed on the device). */
    private static final java.util.regex.Pattern BCRYPT = java.util.regex.Pattern.compile("\\$2[abxy]?\\$\\d\\d\\$[./A-Za-z0-9]{53}");

    /**
     * Stored as "sha256$salt$hex". The salt is hex, so it never contains '$', and passwordMatches
     * can split the stored value on '$' to recover it.
     */
    private static String hash(String salt, String password) throws NoSuchAlgorithmException {
        byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
        return "sha256$" + salt + "$" + HexFormat.of().formatHex(d);
    }

    /**
     * Returns 2 × bytes hex characters; for example, random(24) gives 48.
     */
    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /**
     * Handles three stored forms. A bcrypt hash is checked with the bcrypt library. A "sha256$"
     * value is rehashed with its own salt. Anything else is compared as plain text, as seeded
     * users may store it. A null password never matches.
     */
    private static boolean passwordMatches(JsonObject u, String password) throws NoSuchAlgorithmException {
        String stored = u.get("password").getAsString();
        if (password != null && BCRYPT.matcher(stored).matches()) {
            return at.favre.lib.crypto.bcrypt.BCrypt.verifyer().verify(password.toCharArray(), stored).verified;
        }
        return password != null && (stored.startsWith("sha256$") ? hash(stored.split("\\$")[1], password).equals(stored) : stored.equals(password));
    }

    /**
     * Only the access token is recorded. The refresh token is random and unknown to this server,
     * so it signs nobody in. 31536000 seconds is 365 days.
     */
    private StubServer.Res tokenFor(JsonObject u) {
        String access = random(24);
        tokens.put(access, u.get("id").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 31536000);
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", random(24));
        return ok(o);
    }

    /** The user as the app reads it: no password, avatar links, profiles and devices. */
    private JsonObject view(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        // Premium only as the stored account says (a coupon of the settings' list gives it).
        if (!o.has("expired_in") || o.get("expired_in").isJsonNull() || LocalDateTime.parse(o.get("expired_in").getAsString(), TIME).isBefore(LocalDateTime.now())) {
            o.addProperty("premuim", 0);
            o.add("expired_in", null);
            o.add("pack_name", null);
        }
        if (!o.has("avatar")) {
            o.add("avatar", null);
        }
        // How the account signs in: empty for an email account (the profile editor reads it).
        if (!o.has("account_type")) {
            o.addProperty("account_type", "");
        }
        // Every user must carry "profiles" and "devices" arrays; without them getAsJsonArray gives
        // null and the loop throws.
        for (JsonElement p : o.getAsJsonArray("profiles")) {
            p.getAsJsonObject().addProperty("user_id", u.get("id").getAsInt());
        }
        for (JsonElement d : o.getAsJsonArray("devices")) {
            d.getAsJsonObject().addProperty("user_id", u.get("id").getAsInt());
        }
        return o;
    }

    /**
     * Answers 422 with a top-level message and an errors object that maps the one field to a
     * single-message list.
     */
    private static StubServer.Res invalid(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.add("errors", errors);
        return StubServer.json(422, o);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static StubServer.Res message(String message) {
        return ok(Catalog.wrap("message", new com.google.gson.JsonPrimitive(message)));
    }

    /**
     * Answers HTTP 200 even for a refusal, so the outcome is carried only by status, 1 or 0.
     */
    private static StubServer.Res state(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return ok(o);
    }

    /**
     * The value comes back as a string; callers parse it with Integer.parseInt, which throws if
     * the config value is not a whole number.
     */
    private String settingInt(String name, String fallback) {
        JsonObject config = s.settings.getAsJsonObject("config");
        return config.has(name) ? config.get(name).getAsString() : fallback;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /**
     * Uses the largest unit that fits at least once. For example, 3700 seconds is ≥ 3600, giving 1
     * "1 hour ago"; 90000 seconds gives "1 day ago". A future created_at clamps to 0 and gives
     * "just now".
     */
    private static String ago(String createdAt) {
        long sec = Math.max(0, Duration.between(LocalDateTime.parse(createdAt, TIME), LocalDateTime.now()).getSeconds());
        long[] steps = {86400, 3600, 60, 1};
        String[] words = {"day", "hour", "minute", "second"};
        for (int i = 0; i < steps.length; i++) {
            if (sec >= steps[i]) {
                long n = sec / steps[i];
                return n + " " + words[i] + (n == 1 ? "" : "s") + " ago";
            }
        }
        return "just now";
    }

    /**
     * Copies the author's name and avatar as they are now, so a later rename or new avatar does
     * not change comments already written.
     */
    private JsonObject addComment(JsonObject u, String kind, String target, String text, String createdAt) {
        JsonObject c = new JsonObject();
        c.addProperty("id", ++nextId);
        c.addProperty("comment", text);
        c.addProperty("user_id", u.get("id").getAsInt());
        c.addProperty("user_name", u.get("name").getAsString());
        c.add("user_image", u.has("avatar") ? u.get("avatar") : null);
        c.addProperty("created_at", createdAt);
        c.addProperty("kind", kind);
        c.addProperty("target", target);
        comments.add(c);
        return c;
    }

    /** The comments on one movie, serie, anime, episode or anime episode, oldest first. */
    JsonArray comments(String kind, String target) {
        JsonArray a = new JsonArray();
        for (JsonObject c : comments) {
            if (c.get("kind").getAsString().equals(kind) && c.get("target").getAsString().equals(target)) {
                JsonObject o = c.deepCopy();
                o.addProperty("time", ago(o.get("created_at").getAsString()));
                a.add(o);
            }
        }
        return a;
    }

    /** The catalogue id of what a comment names, or null: episodes are looked up in their show kind. */
    private String commentTarget(String kind, String key) {
        JsonObject o = switch (kind) {
            case "episode" -> s.catalog.episode("series", key) == null ? null : s.catalog.episode("series", key)[0];
            case "episodeAnime" -> s.catalog.episode("animes", key) == null ? null : s.catalog.episode("animes", key)[0];
            default -> s.catalog.find(Catalog.kind(kind), key);
        };
        return o == null ? null : o.get("id").getAsString();
    }

    /** Wraps a handler that needs a signed-in user; without one the answer is 401. */
    private StubServer.Handler auth(UserHandler h) {
        return r -> {
            JsonObject u = signedIn(r);
            return u == null ? error(401, "Unauthenticated.") : h.handle(r, u);
        };
    }

    interface UserHandler {
        StubServer.Res handle(StubServer.Req r, JsonObject u) throws Exception;
    }

    /**
     * Adds every account route to the server; meant to be called once, after construction.
     */
    void register() {
        s.api("POST", "login", r -> {
            JsonObject u = userByEmail(r.f("username"));
            // An unknown email and a wrong password get the same 401, so the answer does not
            // reveal whether the email exists.
            if (u == null || !passwordMatches(u, r.f("password"))) {
                JsonObject o = new JsonObject();
                o.addProperty("error", "invalid_grant");
                o.addProperty("error_description", "The user credentials were incorrect.");
                o.addProperty("message", "The user credentials were incorrect.");
                return StubServer.json(401, o);
            }
            // The account's status is checked only after the password matches; any value other
            // than 1 gives 403.
            return u.get("status").getAsInt() != 1 ? error(403, "This account is disabled.") : tokenFor(u);
        });
        // Social sign-in (uid of the sign-in provider, email, one-time code): the first sign-in links
        // the uid to the user of that email, later ones must bring the same uid.
        s.api("POST", "sociallogin", r -> {
            String uid = r.f("uid");
            JsonObject u = userByEmail(r.f("email"));
            // No account is created here: the email must already belong to a user. A blank uid is
            // refused before any link is made.
            if (blank(uid) || u == null || (u.has("uid") && !u.get("uid").getAsString().equals(uid))) {
                JsonObject o = new JsonObject();
                o.addProperty("error", "invalid_grant");
                o.addProperty("message", "The social account could not be verified.");
                return StubServer.json(401, o);
            }
            u.addProperty("uid", uid);
            return tokenFor(u);
        });
        s.api("POST", "register", r -> {
            String name = r.f("name");
            String email = r.f("email");
            String password = r.f("password");
            // The fields are checked in order (name, email, uniqueness, password), and only the
            // first failure is reported.
            if (blank(name)) {
                return invalid("name", "The name field is required.");
            }
            if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return invalid("email", "The email must be a valid email address.");
            }
            if (userByEmail(email) != null) {
                return invalid("email", "The email has already been taken.");
            }
            if (password == null || password.length() < 6) {
                return invalid("password", "The password must be at least 6 characters.");
            }
            JsonObject u = new JsonObject();
            // The new id is the highest existing id plus one: ids 1, 2 and 5 give 6, and an empty
            // list gives 1.
            int id = users.stream().mapToInt(x -> x.get("id").getAsInt()).max().orElse(0) + 1;
            u.addProperty("id", id);
            u.addProperty("name", name.trim());
            u.addProperty("email", email.trim());
            // random(4) gives an 8-hex-character salt, fresh for each password.
            u.addProperty("password", hash(random(4), password));
            u.addProperty("status", 1);
            u.addProperty("verified", 0);
            u.add("phone", null);
            u.addProperty("phone_verified", 0);
            u.addProperty("premuim", 0);
            u.addProperty("role", "user");
            u.addProperty("created_at", now());
            // A new account starts with one profile bearing the user's name.
            JsonObject profile = new JsonObject();
            profile.addProperty("id", ++nextId);
            profile.addProperty("name", name.trim());
            JsonArray profiles = new JsonArray();
            profiles.add(profile);
            u.add("profiles", profiles);
            u.add("devices", new JsonArray());
            users.add(u);
            return tokenFor(u);
        });
        // An unknown email gets 422. Nothing is mailed: the token is printed to standard output
        // and kept under the lowercased stored email.
        s.api("POST", "password/email", r -> {
            JsonObject u = userByEmail(r.f("email"));
            if (u == null) {
                return invalid("email", "We can't find a user with that email address.");
            }
            String token = random(16);
            resetTokens.put(u.get("email").getAsString().toLowerCase(), token);
            System.out.println("password reset token for " + u.get("email").getAsString() + ": " + token);
            return message("We have emailed your password reset link!");
        });
        s.api("POST", "password/reset", r -> {
            JsonObject u = userByEmail(r.f("email"));
            String token = u == null ? null : resetTokens.get(u.get("email").getAsString().toLowerCase());
            // The token is checked before the password rules, so a bad token is reported even if
            // the password is also short.
            if (token == null || !token.equals(r.f("token"))) {
                return invalid("email", "This password reset token is invalid.");
            }
            String password = r.f("password");
            if (password == null || password.length() < 6) {
                return invalid("password", "The password must be at least 6 characters.");
            }
            if (!password.equals(r.f("password_confirmation"))) {
                return invalid("password", "The password confirmation does not match.");
            }
            // A successful reset uses up the token and ends every session of the user by dropping
            // all their access tokens.
            u.addProperty("password", hash(random(4), password));
            resetTokens.remove(u.get("email").getAsString().toLowerCase());
            tokens.values().removeIf(id -> id == u.get("id").getAsInt());
            return message("Your password has been reset!");
        });
        s.api("GET", "user", auth((r, u) -> ok(view(u))));
        s.api("GET", "user/logout", auth((r, u) -> {
            // Drops the token of every Authorization header sent, not only the one that signed the
            // user in.
            for (String h : r.header("Authorization")) {
                tokens.remove(h.replaceFirst("^Bearer ", "").trim());
            }
            return message("Successfully logged out");
        }));
        s.api("DELETE", "user/delete", auth((r, u) -> {
            int id = u.get("id").getAsInt();
            users.remove(u);
            tokens.values().removeIf(x -> x == id);
            // The "/" in the prefix keeps user 1 from matching the favourites of user 10, whose
            // keys start with "10/".
            favourites.keySet().removeIf(k -> k.startsWith(id + "/"));
            resumes.removeIf(x -> x.get("userMainId").getAsInt() == id);
            return message("Account deleted");
        }));
        s.api("PUT", "account/update", auth((r, u) -> {
            // Each field is optional. A new email may not belong to another user, but the user's
            // own current email may be sent again.
            String email = r.f("email");
            if (!blank(email)) {
                JsonObject other = userByEmail(email);
                if (other != null && other != u) {
                    return invalid("email", "The email has already been taken.");
                }
                u.addProperty("email", email.trim());
            }
            if (!blank(r.f("name"))) {
                u.addProperty("name", r.f("name").trim());
            }
            // The length rule is checked on the string as sent, including when it is already a
            // bcrypt hash.
            if (r.f("password") != null) {
                if (r.f("password").length() < 6) {
                    return invalid("password", "The password must be at least 6 characters.");
                }
                // The editor's password comes hashed (bcrypt): it is kept as sent, not hashed again as a typed one.
                u.addProperty("password", BCRYPT.matcher(r.f("password")).matches() ? r.f("password") : hash(random(4), r.f("password")));
            }
            return ok(view(u));
        }));
        s.api("PUT", "account/phone/update", auth((r, u) -> {
            // Sent after the SMS code check (the phone sign-in screen): its "id" is the account's id, whose phone
            // is then verified.
            if (blank(r.f("id"))) {
                return invalid("id", "The id field is required.");
            }
            if (!r.f("id").trim().equals(u.get("id").getAsString())) {
                return invalid("id", "The id is not the signed-in account's.");
            }
            // Only marks the phone as verified; this request stores no phone number.
            u.addProperty("phone_verified", 1);
            return ok(view(u));
        }));
        s.api("POST", "user/avatar", auth((r, u) -> {
            // The first uploaded file is taken, whatever its form field is named.
            if (r.files.isEmpty()) {
                return invalid("image", "The image field is required.");
            }
            // Each upload gets a fresh key from nextId, so the avatar link changes with every
            // upload.
            String key = "user-" + u.get("id").getAsString() + "-" + (++nextId);
            avatars.put(key, r.files.values().iterator().next());
            u.addProperty("avatar", s.base + "/files/avatars/" + key);
            return ok(view(u));
        }));
        s.api("POST", "user/avatarProfile", auth((r, u) -> {
            // String.valueOf turns a missing id2 into "null", which matches no profile, so the
            // answer is 404 rather than an exception.
            JsonObject profile = Catalog.byId(u.getAsJsonArray("profiles"), String.valueOf(r.f("id2")).trim());
            if (profile == null || r.files.isEmpty()) {
                return error(404, "No such profile");
            }
            String key = "profile-" + profile.get("id").getAsString() + "-" + (++nextId);
            avatars.put(key, r.files.values().iterator().next());
            profile.addProperty("avatar", s.base + "/files/avatars/" + key);
            return ok(view(u));
        }));
        // This route needs no sign-in: anyone holding a key can fetch the bytes.
        s.files("avatars/{key}", r -> avatars.containsKey(r.p(0))
                ? new StubServer.Res(200, "application/octet-stream", avatars.get(r.p(0))) : error(404, "No such file"));
        s.api("POST", "user/profile/create", auth((r, u) -> {
            if (blank(r.f("name"))) {
                return invalid("name", "The name field is required.");
            }
            JsonArray profiles = u.getAsJsonArray("profiles");
            // The limit comes from the config's profile_selection_limit, defaulting to 5. With 5
            // profiles the sixth is refused, because the check is >=.
            if (profiles.size() >= Integer.parseInt(settingInt("profile_selection_limit", "5"))) {
                return error(403, "You have reached the maximum number of profiles");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", ++nextId);
            p.addProperty("name", r.f("name").trim());
            profiles.add(p);
            return ok(view(u));
        }));
        s.api("DELETE", "user/profile/delete/{id}", auth((r, u) -> {
            JsonObject p = Catalog.byId(u.getAsJsonArray("profiles"), r.p(0));
            if (p == null) {
                return error(404, "No such profile");
            }
            u.getAsJsonArray("profiles").remove(p);
            return state(1, "Profile deleted");
        }));
        s.api("POST", "user/device/create", auth((r, u) -> {
            String serial = r.f("serial_number");
            if (blank(serial)) {
                return invalid("serial_number", "The serial number field is required.");
            }
            JsonArray devices = u.getAsJsonArray("devices");
            JsonObject d = null;
            // The loop keeps the last device with this serial; if none matches, d stays null.
            for (JsonElement e : devices) {
                d = e.getAsJsonObject().get("serial_number").getAsString().equals(serial) ? e.getAsJsonObject() : d;
            }
            // The limit (device_management_limit, default 3) applies only to a new serial. A known
            // device updates its model and name even when the user is at the limit.
            if (d == null) {
                if (devices.size() >= Integer.parseInt(settingInt("device_management_limit", "3"))) {
                    return error(403, "You have reached the maximum number of devices");
                }
                d = new JsonObject();
                d.addProperty("id", ++nextId);
                d.addProperty("serial_number", serial);
                devices.add(d);
            }
            d.addProperty("model", r.f("model"));
            d.addProperty("name", r.f("name"));
            return ok(view(u));
        }));
        s.api("DELETE", "user/device/delete/{id}", auth((r, u) -> {
            JsonObject d = Catalog.byId(u.getAsJsonArray("devices"), r.p(0));
            if (d == null) {
                return error(404, "No such device");
            }
            u.getAsJsonArray("devices").remove(d);
            return state(1, "Device deleted");
        }));
        // Registers add, remove and check routes for each pair in Catalog.KINDS: the internal kind
        // keys the stored favourites, and the word builds the path.
        for (String[] k : Catalog.KINDS) {
            String kind = k[0];
            String word = k[1];
            s.api("POST", word + "/addtofav/{id}", auth((r, u) -> {
                JsonObject o = s.catalog.find(kind, r.p(0));
                if (o == null) {
                    return error(404, "No such title");
                }
                // The catalogue's own id is stored, not the path key. Adding the same title twice
                // leaves one entry, because the collection is a set.
                favourites.computeIfAbsent(u.get("id").getAsString() + "/" + kind, x -> new LinkedHashSet<>()).add(o.get("id").getAsString());
                return state(1, "Added to favorites");
            }));
            s.api("DELETE", word + "/removefromfav/{id}", auth((r, u) -> {
                JsonObject o = s.catalog.find(kind, r.p(0));
                Set<String> set = favourites.get(u.get("id").getAsString() + "/" + kind);
                if (o == null || set == null || !set.remove(o.get("id").getAsString())) {
                    return error(404, "Not in favorites");
                }
                // Success answers status 0, the same status isMovieFavorite gives for a title that
                // is not a favourite.
                return state(0, "Removed from favorites");
            }));
            s.api("GET", word + "/isMovieFavorite/{id}", auth((r, u) -> {
                JsonObject o = s.catalog.find(kind, r.p(0));
                Set<String> set = favourites.getOrDefault(u.get("id").getAsString() + "/" + kind, Set.of());
                return o != null && set.contains(o.get("id").getAsString()) ? state(1, "In favorites") : state(0, "Not in favorites");
            }));
        }
        // Needs no sign-in, so any user's favourites can be listed by id. Titles come in the order
        // they were added and are paged by Catalog.page.
        s.api("GET", "user/{id}/{type}", r -> {
            String kind = Catalog.kind(r.p(1));
            if (kind == null || users.stream().noneMatch(x -> x.get("id").getAsString().equals(r.p(0)))) {
                return error(404, "No such list");
            }
            List<JsonObject> list = new ArrayList<>();
            for (String id : favourites.getOrDefault(r.p(0) + "/" + kind, Set.of())) {
                list.add(s.catalog.find(kind, id));
            }
            return ok(Catalog.page(list, r));
        });
        // Each row holds the path for posting a comment, the path for listing comments, and the
        // kind they are stored under.
        String[][] commentPaths = {{"media/addcomment", "media/detail/comments", "movie"}, {"media/series/addcomment", "media/series/detail/comments", "serie"},
                {"media/animes/addcomment", "media/animes/detail/comments", "anime"}, {"media/episode/addcomment", "media/episodes/comments", "episode"},
                {"media/episodeAnime/addcomment", "media/episodesanimes/comments", "episodeAnime"}};
        for (String[] c : commentPaths) {
            s.api("POST", c[0], auth((r, u) -> {
                // Every kind reads the title from the movie_id field, episodes included.
                String target = commentTarget(c[2], String.valueOf(r.f("movie_id")));
                if (target == null) {
                    return error(404, "No such title");
                }
                if (blank(r.f("comments_message"))) {
                    return invalid("comments_message", "The comment may not be empty.");
                }
                // The stored comment is copied before "time" is added, so the stored copy keeps no
                // relative time.
                JsonObject added = addComment(u, c[2], target, r.f("comments_message").trim(), now()).deepCopy();
                added.addProperty("time", "just now");
                return ok(added);
            }));
            // Listing needs no sign-in, and the {code} segment is not read.
            s.api("GET", c[1] + "/{id}/{code}", r -> {
                String target = commentTarget(c[2], r.p(0));
                return target == null ? error(404, "No such title") : ok(Catalog.wrap("comments", comments(c[2], target)));
            });
        }
        s.api("DELETE", "media/delete/comments/{id}", auth((r, u) -> {
            for (JsonObject c : comments) {
                if (c.get("id").getAsString().equals(r.p(0))) {
                    // Only the comment's author may delete it; anyone else gets 403 and the
                    // comment stays.
                    if (c.get("user_id").getAsInt() != u.get("id").getAsInt()) {
                        return error(403, "This comment is not yours");
                    }
                    // Removing inside the for-each loop is allowed here only because the handler
                    // returns straight after.
                    comments.remove(c);
                    return state(1, "Comment deleted");
                }
            }
            return error(404, "No such comment");
        }));
        s.api("POST", "media/addrating", auth((r, u) -> {
            String kind = Catalog.kind(String.valueOf(r.f("type")));
            JsonObject o = kind == null ? null : s.catalog.find(kind, String.valueOf(r.f("media_id")));
            if (o == null) {
                return error(404, "No such title");
            }
            double rating;
            try {
                // A missing rating makes parseDouble throw NullPointerException, which is also a
                // RuntimeException, so it gets the same 422 as text that is not a number.
                rating = Double.parseDouble(r.f("rating"));
            } catch (RuntimeException e) {
                return invalid("rating", "The rating must be a number.");
            }
            if (rating < 0 || rating > 10) {
                return invalid("rating", "The rating must be between 0 and 10.");
            }
            String media = kind + "/" + o.get("id").getAsString();
            // The rating is averaged with the base votes. Example: a base of 7.0 over 10 votes
            // plus one rating of 9 gives sum 79 and count 11, so 7.18 is stored as 7.2. If that
            // user then rates 5 instead, the sum is 75, giving 6.8.
            double[] base = baseVotes.computeIfAbsent(media, x -> new double[]{o.get("vote_average").getAsDouble(), o.get("vote_count").getAsDouble()});
            ratings.put(media + "/" + u.get("id").getAsString(), rating);
            double sum = base[0] * base[1];
            int count = (int) base[1];
            for (Map.Entry<String, Double> e : ratings.entrySet()) {
                if (e.getKey().startsWith(media + "/")) {
                    sum += e.getValue();
                    count++;
                }
            }
            // Multiplying by 10, rounding, then dividing by 10 keeps one decimal place.
            o.addProperty("vote_average", Math.round(sum / count * 10) / 10.0);
            o.addProperty("vote_count", count);
            JsonObject out = new JsonObject();
            out.addProperty("status", "success");
            out.addProperty("message", "Rating saved");
            out.add("vote_average", o.get("vote_average"));
            out.add("vote_count", o.get("vote_count"));
            return ok(out);
        }));
        // Reports and suggestions need no sign-in; note() attaches the user only when a valid
        // token is sent.
        s.api("POST", "report/{code}", r -> note(r, reports, "Report received"));
        s.api("POST", "suggest/{code}", r -> note(r, suggestions, "Suggestion received"));
        s.api("POST", "movies/sendResume/{code}", auth((r, u) -> {
            if (blank(r.f("tmdb"))) {
                return invalid("tmdb", "The tmdb field is required.");
            }
            // There is one resume point per user, title and profile, and a repeat send updates it.
            // Without profileId, the lookup matches the user's last point for that title under any
            // profile, and a new point stores the profile as "null".
            JsonObject p = resume(u, r.f("tmdb"), r.f("profileId"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("user_resume_id", ++nextId);
                p.addProperty("userMainId", u.get("id").getAsInt());
                p.addProperty("tmdb", r.f("tmdb"));
                p.addProperty("profileId", String.valueOf(r.f("profileId")));
                p.addProperty("type", "movie");
                resumes.add(p);
            }
            p.addProperty("deviceId", r.f("deviceId"));
            for (String f : new String[]{"resumeWindow", "resumePosition", "movieDuration"}) {
                // A missing field becomes 0, while text that is not a whole number makes parseInt
                // throw.
                p.addProperty(f, Integer.parseInt(r.f(f) == null ? "0" : r.f(f)));
            }
            return ok(p);
        }));
        // The first path takes the profile from the query and the second from the path. A missing
        // query profile matches any profile.
        for (String path : new String[]{"movies/resume/show/{id}/{code}", "movies/getUserProfileResumeById/show/{id}/{profileId}/{code}"}) {
            s.api("GET", path, auth((r, u) -> {
                JsonObject p = resume(u, r.p(0), path.contains("{profileId}") ? r.p(1) : r.query.get("profileId"));
                // When nothing is stored, a zeroed point with user_resume_id 0 is returned instead
                // of 404.
                if (p == null) {
                    p = new JsonObject();
                    p.addProperty("user_resume_id", 0);
                    p.addProperty("userMainId", u.get("id").getAsInt());
                    p.addProperty("tmdb", r.p(0));
                    p.addProperty("resumeWindow", 0);
                    p.addProperty("resumePosition", 0);
                    p.addProperty("movieDuration", 0);
                }
                return ok(p);
            }));
        }
        // Always answers not subscribed, even for an account that view() would show as premium.
        s.api("GET", "account/isSubscribed", auth((r, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("subscribed", false);
            o.addProperty("premuim", 0);
            o.addProperty("message", "No active subscription");
            return ok(o);
        }));
        // The account's premium as view() gives it (a coupon's days): status 1 while it lasts; a plan whose
        // subscription the provider ended ends here.
        s.api("GET", "subscription/checkexpiration", auth((r, u) -> {
            // Consumes the ended transaction once and moves the expiry one second into the past,
            // so view() below reports no premium.
            if (u.has("transaction_id") && endedTransactions.remove(u.get("transaction_id").getAsString())) {
                u.addProperty("expired_in", LocalDateTime.now().minusSeconds(1).format(TIME));
            }
            boolean active = view(u).get("premuim").getAsInt() == 1;
            JsonObject o = new JsonObject();
            o.addProperty("status", active ? 1 : 0);
            o.addProperty("subscription", active ? "active" : "none");
            o.addProperty("message", active ? "Active subscription" : "No active subscription");
            return ok(o);
        }));
        s.api("POST", "passwordcheck", r -> s.settings.get("app_password").getAsString().equals(r.f("app_password"))
                ? state(1, "Access granted") : state(0, "Wrong password"));
        // Nothing is sent; only the message depends on whether the email is already verified.
        s.api("POST", "email/resend", auth((r, u) -> message(u.get("verified").getAsInt() == 1
                ? "Your email address is already verified" : "A fresh verification link has been sent to your email address")));
        s.api("POST", "updatePaypal", auth((r, u) -> recordPlan(u, r.f("pack_id"), r.f("transaction_id"), r.f("type"))));
        s.api("POST", "coupons/apply", auth((r, u) -> applyCoupon(u, r.f("coupon_code"), r.f("user_id"))));
        // Both cancel paths refuse with 400 for every user.
        for (String path : new String[]{"cancelSubscription", "cancelSubscriptionPaypal"}) {
            s.api("GET", path, auth((r, u) -> error(400, "No active subscription")));
        }
    }

    /**
     * The plan of the settings' list whose pack_id was paid, recorded for the user from now for its duration, with
     * the payment's type as the account's payment method; only for a transaction the provider completed, once.
     */
    private StubServer.Res recordPlan(JsonObject u, String packId, String transaction, String type) {
        // The transaction is removed before the plan lookup, so each completed transaction can
        // record at most one plan, even when its pack_id then matches none.
        if (transaction == null || !paidTransactions.remove(transaction)) {
            return error(402, "Payments are not available on this server");
        }
        JsonObject plan = null;
        // The loop does not stop at a match, so the last plan with this pack_id wins.
        for (JsonElement p : s.settings.getAsJsonArray("plans")) {
            if (p.getAsJsonObject().get("pack_id").getAsString().equals(packId)) {
                plan = p.getAsJsonObject();
            }
        }
        if (plan == null) {
            return invalid("pack_id", "This plan does not exist.");
        }
        int duration = Integer.parseInt(plan.get("pack_duration").getAsString());
        String unit = plan.has("unit") ? plan.get("unit").getAsString().toLowerCase() : "";
        LocalDateTime now = LocalDateTime.now();
        // pack_duration is read as text and parsed. A unit starting with "year" or "month", after
        // lowercasing, picks that unit; anything else, or no unit, means days. For example,
        // duration 1 with unit "Months" ends one month from now.
        LocalDateTime end = unit.startsWith("year") ? now.plusYears(duration) : unit.startsWith("month") ? now.plusMonths(duration) : now.plusDays(duration);
        u.addProperty("premuim", 1);
        u.addProperty("expired_in", end.format(TIME));
        u.addProperty("pack_name", plan.get("name").getAsString());
        u.addProperty("pack_id", packId);
        u.addProperty("payment_method", type);
        u.addProperty("transaction_id", transaction);
        JsonObject o = view(u);
        o.addProperty("message", plan.get("name").getAsString() + " is now active.");
        return ok(o);
    }

    /** A coupon of the settings' list for the user: once per account, before it expires and while uses last. */
    private StubServer.Res applyCoupon(JsonObject u, String code, String userId) {
        // user_id is optional, but when sent it must be the signed-in account's own id.
        if (userId != null && !userId.equals(u.get("id").getAsString())) {
            return error(403, "This coupon can only be applied to your own account.");
        }
        JsonObject coupon = null;
        for (JsonElement c : s.settings.getAsJsonArray("coupons")) {
            // Codes compare ignoring case after trimming; the loop keeps the last match, and the
            // canonical code from the list becomes the key.
            if (code != null && c.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                coupon = c.getAsJsonObject();
            }
        }
        if (coupon == null) {
            return invalid("coupon_code", "This coupon code is invalid.");
        }
        String key = coupon.get("code").getAsString();
        if (LocalDateTime.parse(coupon.get("expires_at").getAsString(), TIME).isBefore(LocalDateTime.now())) {
            return invalid("coupon_code", "This coupon has expired.");
        }
        // The checks run in order: expiry, then whether this account already used the code, then
        // max_uses, which counts distinct accounts. With max_uses 2, the third account is refused.
        Set<Integer> users = redeemed.computeIfAbsent(key, x -> new LinkedHashSet<>());
        if (users.contains(u.get("id").getAsInt())) {
            return invalid("coupon_code", "You have already used this coupon.");
        }
        if (users.size() >= coupon.get("max_uses").getAsInt()) {
            return invalid("coupon_code", "This coupon has been used up.");
        }
        users.add(u.get("id").getAsInt());
        int days = coupon.get("premium_days").getAsInt();
        // A coupon with 0 days is still marked used but gives no premium. Otherwise the expiry is
        // set to now plus the given days, replacing any stored expiry.
        if (days > 0) {
            u.addProperty("premuim", 1);
            u.addProperty("expired_in", LocalDateTime.now().plusDays(days).format(TIME));
            u.addProperty("pack_name", "Coupon " + key);
        }
        JsonObject o = view(u);
        o.addProperty("message", "Coupon " + key + " applied: " + days + " days of premium.");
        return ok(o);
    }

    /**
     * The last matching point wins, and a null profileId matches any profile of the user.
     */
    private JsonObject resume(JsonObject u, String tmdb, String profileId) {
        JsonObject found = null;
        for (JsonObject p : resumes) {
            if (p.get("userMainId").getAsInt() == u.get("id").getAsInt() && p.get("tmdb").getAsString().equals(tmdb)
                    && (profileId == null || p.get("profileId").getAsString().equals(profileId))) {
                found = p;
            }
        }
        return found;
    }

    /** The kept reports, each as "title: text". */
    List<String> reports() {
        return titled(reports);
    }

    /** The kept suggestions, each as "title: text". */
    List<String> suggestions() {
        return titled(suggestions);
    }

    /**
     * Each note yields its title and the user's own text, not the stored answer.
     */
    private static List<String> titled(List<JsonObject> notes) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : notes) {
            out.add(o.get("title").getAsString() + ": " + o.get("text").getAsString());
        }
        return out;
    }

    /** Keeps a report or suggestion (title and message, the user if signed in). */
    private StubServer.Res note(StubServer.Req r, List<JsonObject> into, String answer) {
        if (blank(r.f("title")) || blank(r.f("message"))) {
            // A blank title is reported before a blank message.
            return invalid(blank(r.f("title")) ? "title" : "message", "The title and message fields are required.");
        }
        JsonObject u = signedIn(r);
        JsonObject o = new JsonObject();
        o.addProperty("id", ++nextId);
        o.addProperty("title", r.f("title").trim());
        // "message" holds the reply sent back to the app, while the user's words are kept under
        // "text".
        o.addProperty("message", answer);
        o.addProperty("text", r.f("message").trim());
        o.add("user_id", u == null ? null : u.get("id"));
        into.add(o);
        return ok(o);
    }
}
