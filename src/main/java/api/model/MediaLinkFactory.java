/*
 * Builds immutable link records that hold about thirty descriptive values plus a player source
 * that is not serialized. Every factory below ends in the 28-argument newInstance, which fills the
 * constructor with a null token and enabled set to false, so only a direct constructor call can
 * set either. The overloads differ only in which slots accept text or boxed numbers, and they
 * convert those before forwarding, with text going through wholeNumber. Java picks an overload at
 * compile time from the static argument types, so whether a caller holds one value as a String, an
 * Integer or an int decides which conversion runs.
 */
package api.model;

import androidx.media3.exoplayer.source.MediaSource;

import java.io.Serializable;

/**
 * Java serialization writes every field except the transient source, so a deserialized copy has
 * source null.
 */
public final class MediaLinkFactory implements Serializable {
    /**
     * id is a primitive, so the overloads that take it as text or as an Integer store 0 when the
     * value is missing or can't be parsed, never null.
     */
    public final int id;
    public final int bitrate;
    public final int width;
    public final int height;
    public final float speed;
    /**
     * size, rank and count are boxed and can be null, unlike width, height, id and bitrate, which
     * fall back to 0 when an overload can't parse them.
     */
    public final Integer size;
    public final Integer rank;
    public final Integer count;
    public final String category;
    public final String language;
    public final String title;
    public final String subtitle;
    public final String tag;
    public final String host;
    public final String path;
    public final String quality;
    public final String extra;
    public final String label;
    public final String note;
    public final String mime;
    public final String format;
    public final String region;
    public final String origin;
    public final String description;
    public final String caption;
    public final String summary;
    public final String details;
    public final String remark;
    public final String token;
    /**
     * This is the only non-final field and the constructor does not set it, so it starts null and
     * can be assigned after construction; transient keeps it out of the serialized form.
     */
    public transient MediaSource source;
    public final boolean enabled;

    /**
     * The parameter order differs from the field order: id comes first, and token and enabled come
     * right after path. The factories below call this with token null and enabled false.
     */
    public MediaLinkFactory(
            final int id,
            final String title,
            final String subtitle,
            final String tag,
            final String category,
            final String quality,
            final String language,
            final String host,
            final String path,
            final String token,
            final boolean enabled,
            final Integer count,
            final String description,
            final String caption,
            final String summary,
            final String details,
            final String remark,
            final Integer rank,
            final String extra,
            final Integer size,
            final String note,
            final String mime,
            final int width,
            final int height,
            final String origin,
            final String label,
            final float speed,
            final String region,
            final String format,
            final int bitrate) {
        // The values are assigned with no validation, so null strings and null boxed numbers are
        // stored as given.
        this.speed = speed;
        this.label = label;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.quality = quality;
        this.language = language;
        this.host = host;
        this.path = path;
        this.token = token;
        this.enabled = enabled;
        this.category = category;

        this.count = count;
        this.description = description;
        this.caption = caption;
        this.summary = summary;
        this.details = details;
        this.remark = remark;

        this.rank = rank;
        this.extra = extra;
        this.size = size;
        this.note = note;
        this.mime = mime;
        this.width = width;
        this.height = height;
        this.origin = origin;
        this.region = region;
        this.format = format;
        this.bitrate = bitrate;
    }

    // Creates an instance without token and with enabled set to false.
    public static MediaLinkFactory newInstance(final String title,
                                               final String subtitle,
                                               final String tag,
                                               final String category,
                                               final String quality,
                                               final String language,
                                               final String host,
                                               final String path,
                                               final Integer count,
                                               final String description,
                                               final String caption,
                                               final String summary,
                                               final String details,
                                               final String remark,
                                               final Integer rank,
                                               final String extra,
                                               final Integer size,
                                               final int id,
                                               final String note,
                                               final String mime,
                                               final int width,
                                               final int height,
                                               final String origin,
                                               final String label,
                                               final float speed,
                                               final String region,
                                               final String format,
                                               final int bitrate) {
        // Reorders the arguments into the constructor's order: id moves from after size to the
        // front, and null and false are inserted after path for token and enabled.
        return new MediaLinkFactory(id, title, subtitle, tag, category, quality, language, host,
                path, null, false, count, description, caption, summary, details, remark, rank, extra, size, note, mime, width, height, origin, label, speed, region, format, bitrate);
    }

    /**
     * The name most callers use for newInstance.
     */
    public static MediaLinkFactory create(final String title,
                                               final String subtitle,
                                               final String tag,
                                               final String category,
                                               final String quality,
                                               final String language,
                                               final String host,
                                               final String path,
                                               final Integer count,
                                               final String description,
                                               final String caption,
                                               final String summary,
                                               final String details,
                                               final String remark,
                                               final Integer rank,
                                               final String extra,
                                               final Integer size,
                                               final int id,
                                               final String note,
                                               final String mime,
                                               final int width,
                                               final int height,
                                               final String origin,
                                               final String label,
                                               final float speed,
                                               final String region,
                                               final String format,
                                               final int bitrate) {
        // This is a plain pass-through with the same signature as newInstance, so any change to
        // the slot order there applies here as well.
        return newInstance(title, subtitle, tag, category, quality, language, host, path, count, description, caption, summary, details, remark, rank, extra, size, id, note, mime, width, height, origin, label, speed, region, format, bitrate);
    }

    /**
     * create with the DRM triple in the order the quality picker of the player's server list
     * passes it (flag, uuid, licence uri) instead of (uuid, licence uri, flag).
     */
    public static MediaLinkFactory create(final String title, final String subtitle, final String tag,
                                          final String category, final String quality, final String language,
                                          final String host, final String path, final Integer count,
                                          final String description, final String caption, final String summary,
                                          final String details, final String remark, final Integer rank,
                                          final String extra, final Integer size, final int id, final String note,
                                          final String mime, final int width, final int height, final String origin,
                                          final String label, final float speed, final int bitrate,
                                          final String region, final String format) {
        // Only the position of bitrate differs in this signature, where it comes before region and
        // format. The forward puts each of the three back in its named slot, so region and format
        // are not shifted.
        return newInstance(title, subtitle, tag, category, quality, language, host, path, count, description, caption, summary, details, remark, rank, extra, size, id, note, mime, width, height, origin, label, speed, region, format, bitrate);
    }

    /**
     * create in the form the latest-anime-episodes row calls it (app.home.VideoAdController): the
     * same slots, with the episode's numbers (hls, recap) as Integers and its intro marks as text.
     * Each value goes to the same slot as in create; numbers are written out as text, and intro
     * marks that aren't whole numbers of seconds count as 0.
     */
    public static MediaLinkFactory create(final String title, final String subtitle, final String tag,
                                          final String category, final String quality, final String language,
                                          final String host, final String path, final Integer count,
                                          final String description, final String caption, final String summary,
                                          final String details, final Integer remark, final Integer rank,
                                          final String extra, final Integer size, final Integer id,
                                          final Integer note, final String mime, final String width,
                                          final String height, final String origin, final String label,
                                          final float speed, final String region, final String format,
                                          final int bitrate) {
        // Example: remark 42 becomes "42", a null note stays null, a null id becomes 0, width
        // "1920" becomes 1920, and height "12.5" becomes 0 because parseInt rejects decimals.
        return newInstance(title, subtitle, tag, category, quality, language, host, path, count, description,
                caption, summary, details, remark == null ? null : String.valueOf(remark), rank, extra, size,
                id == null ? 0 : id, note == null ? null : String.valueOf(note), mime, wholeNumber(width),
                wholeNumber(height), origin, label, speed, region, format, bitrate);
    }

    /**
     * newInstance in the form the player's server list calls it (app.player.StreamListAdapter): the
     * width and height slots get the episode's next-up label and image as text; each is read as a
     * whole number, 0 when it isn't one.
     */
    public static MediaLinkFactory newInstance(final String title, final String subtitle, final String tag,
                                               final String category, final String quality, final String language,
                                               final String host, final String path, final Integer count,
                                               final String description, final String caption, final String summary,
                                               final String details, final String remark, final Integer rank,
                                               final String extra, final Integer size, final int id, final String note,
                                               final String mime, final String width, final String height,
                                               final String origin, final String label, final float speed,
                                               final String region, final String format, final int bitrate) {
        // Width " 720 " is trimmed to 720, while "720p" or null gives 0. A stored 0 therefore
        // can't be told apart from a real zero.
        return newInstance(title, subtitle, tag, category, quality, language, host, path, count, description, caption,
                summary, details, remark, rank, extra, size, id, note, mime, wholeNumber(width), wholeNumber(height),
                origin, label, speed, region, format, bitrate);
    }

    /**
     * create in the form the latest-episodes row's player button calls it (app.home.EpisodeAdapter):
     * the size slot and the height slot get text; each is read as a whole number (size null, height
     * 0 when it isn't one).
     */
    public static MediaLinkFactory create(final String title, final String subtitle, final String tag,
                                          final String category, final String quality, final String language,
                                          final String host, final String path, final Integer count,
                                          final String description, final String caption, final String summary,
                                          final String details, final String remark, final Integer rank,
                                          final String extra, final String size, final int id, final String note,
                                          final String mime, final int width, final String height,
                                          final String origin, final String label, final float speed,
                                          final String region, final String format, final int bitrate) {
        // After trimming, the regex admits only an optional minus sign and digits, so "+5" and
        // "5.0" give null even though parseInt would accept "+5". A digit string past
        // Integer.MAX_VALUE, such as "3000000000", passes the regex but fails parseInt inside
        // wholeNumber, so it becomes 0 rather than null.
        Integer sizeValue = size == null || !size.trim().matches("-?\\d+") ? null : wholeNumber(size);
        return newInstance(title, subtitle, tag, category, quality, language, host, path, count, description, caption,
                summary, details, remark, rank, extra, sizeValue, id, note, mime, width, wholeNumber(height),
                origin, label, speed, region, format, bitrate);
    }

    /**
     * create in the form the home rows' quality pickers call it (app.home.PlayerOptionClickListener,
     * StreamChoiceListener, QualityChoiceListener): the id slot gets the source's quality as text,
     * read as a whole number (0 when it isn't one).
     */
    public static MediaLinkFactory create(final String title, final String subtitle, final String tag,
                                          final String category, final String quality, final String language,
                                          final String host, final String path, final Integer count,
                                          final String description, final String caption, final String summary,
                                          final String details, final String remark, final Integer rank,
                                          final String extra, final Integer size, final String id, final String note,
                                          final String mime, final int width, final int height,
                                          final String origin, final String label, final float speed,
                                          final String region, final String format, final int bitrate) {
        // An id of "12" gives 12, while "HD" or null gives 0, which is the same value a caller
        // passing int 0 would store.
        return newInstance(title, subtitle, tag, category, quality, language, host, path, count, description, caption,
                summary, details, remark, rank, extra, size, wholeNumber(id), note, mime, width, height,
                origin, label, speed, region, format, bitrate);
    }

    /**
     * create in the form the player's episode list calls it (app.player.EpisodeAdapter): the height
     * slot gets the episode's imdb key as text, read as a whole number (0 when it isn't one).
     */
    public static MediaLinkFactory create(final String title, final String subtitle, final String tag,
                                          final String category, final String quality, final String language,
                                          final String host, final String path, final Integer count,
                                          final String description, final String caption, final String summary,
                                          final String details, final String remark, final Integer rank,
                                          final String extra, final Integer size, final int id, final String note,
                                          final String mime, final int width, final String height,
                                          final String origin, final String label, final float speed,
                                          final String region, final String format, final int bitrate) {
        // This overload differs from the one taking size as text only in that size is an Integer
        // here. A caller that holds size as an Integer reaches this overload, and its size is
        // stored unchanged, null included.
        return newInstance(title, subtitle, tag, category, quality, language, host, path, count, description, caption,
                summary, details, remark, rank, extra, size, id, note, mime, width, wholeNumber(height),
                origin, label, speed, region, format, bitrate);
    }

    /**
     * Shared text-to-int conversion for the overloads. Surrounding whitespace is trimmed first, so
     * " -3 " gives -3; null, non-numeric text, decimals and values outside the int range all map
     * to 0.
     */
    private static int wholeNumber(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // Returning 0 instead of propagating the exception means one bad text value does not
            // stop the whole record from being built.
            return 0;
        }
    }
}
