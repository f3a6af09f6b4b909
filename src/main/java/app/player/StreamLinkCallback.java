/*
 * Receives the qualities a link resolver found for a title's stream and starts playback of one of
 * them. When the flag asks for a choice, it shows a dialog of labels, and QualitySelectListener
 * handles the tap with all stream details carried over. Otherwise it builds a MediaLinkFactory
 * request from the first option's URL, the title's id, premium flag, subtitle and type, and the
 * controller's media key. It then calls playStream on the player activity. A failure shows a short
 * toast.
 */
package app.player;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import media.MediaTitle;

import app.util4.QualityOption;

import resolver.LinkResolver;

import api.model.MediaLinkFactory;

public final class StreamLinkCallback implements LinkResolver.QualityCallback {
    /**
     * Supplies the player context, which must be the player activity, and the media key used in
     * each request.
     */
    public final StreamController controller;
    public final String endOffset;
    public final String episodeName;
    public final String genre;
    public final Integer headers;
    public final MediaTitle media;
    public final int mode;
    public final String position;
    public final float playbackSpeed;
    public final String referer;
    public final String serverName;
    public final String startOffset;
    public final String streamType;
    public final String timer;
    public final String year;
    public final String cookie;
    public final int linkType;
    public final String sourceName;
    public final Integer startPosition;
    public final Integer endPosition;

    /**
     * Positional arguments are kept as fields, and a field's name need not match the factory slot
     * it later fills, so trace a value through to create() before changing it.
     */
    public StreamLinkCallback(StreamController streamController, MediaTitle mediaTitle, String str, String str2, String str3, Integer num, String str4, String str5, String str6, String str7, String str8, String str9, int i, String str10, Integer num2, Integer num3, float f, String str11, String str12, int i2) {
        this.controller = streamController;
        this.media = mediaTitle;
        this.timer = str;
        this.position = str2;
        this.startOffset = str3;
        this.headers = num;
        this.episodeName = str4;
        this.serverName = str5;
        this.streamType = str6;
        this.endOffset = str7;
        this.referer = str8;
        this.cookie = str9;
        this.linkType = i;
        this.sourceName = str10;
        this.startPosition = num2;
        this.endPosition = num3;
        this.playbackSpeed = f;
        this.genre = str11;
        this.year = str12;
        this.mode = i2;
    }

    /**
     * The same callback for a server picked in the player's movie list (settings.ui.VideoSourceClickListener):
     * the list's player screen plays the chosen quality, carrying the list's cast name.
     */
    public StreamLinkCallback(PlaybackHelper helper, MediaTitle mediaTitle, String str, String str2, String str3, Integer num, String str4, String str5, String str6, String str7, String str8, String str9, int i, String str10, Integer num2, Integer num3, float f, String str11, String str12, int i2) {
        // The media key is set after the delegated constructor because the controller exists only
        // once this() has run.
        this(new StreamController((EasyPlexMainPlayer) helper.context), mediaTitle, str, str2, str3, num, str4, str5, str6, str7, str8, str9, i, str10, num2, num3, f, str11, str12, i2);
        this.controller.mediaKey = helper.castName;
    }

    @Override // resolver.LinkResolver.QualityCallback
    public final void onFailure() {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.controller.context, "Error", 0).show();
    }

    @Override // resolver.LinkResolver.QualityCallback
    public final void onQualities(ArrayList<QualityOption> arrayList, boolean z) {
        StreamController streamController = this.controller;
        Context context = streamController.context;
        String cookie = this.cookie;
        String streamType = this.streamType;
        String serverName = this.serverName;
        Integer headers = this.headers;
        int i = 0;
        // true lets the user choose from a dialog; false plays the first option right away.
        if (z) {
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                // Labels are copied in list order, so dialog item i is element i of the same list
                // handed to the listener.
                for (; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives the same values in the same order, and each value lands in
                // the same MediaLinkFactory.create slot as on the direct path below. A quality
                // picked from the dialog therefore yields the same request, apart from the URL.
                builder.setItems(charSequenceArr, new QualitySelectListener(this, this.media, this.timer, this.position, arrayList, this.startOffset, headers, this.episodeName, serverName, streamType, this.endOffset, this.referer, cookie, this.linkType, this.sourceName, this.startPosition, this.endPosition, this.playbackSpeed, this.genre, this.year, this.mode));
                builder.show();
                return;
            }
            // A choice was asked for but no list came back: a toast is shown and nothing plays.
            Toast.makeText(context, "NULL", 0).show();
            return;
        }
        MediaTitle mediaTitle = this.media;
        String seasons = mediaTitle.getId();
        String url = arrayList.get(0).url;
        Integer premium = mediaTitle.getPremium();
        String subtitleUrl = mediaTitle.getSubtitle();
        // Start and end positions are unboxed to int here, so both must be non-null.
        int start = this.startPosition;
        int end = this.endPosition;
        String key = streamController.mediaKey;
        String type = mediaTitle.getType();
        String year = this.year;
        int mode = this.mode;
        // Example: with options [A, B] and the flag false, A's URL fills the sixth slot, and the
        // rest comes from values captured at construction and from the title.
        MediaLinkFactory create = MediaLinkFactory.create(seasons, null, this.timer, "1", this.position, url, this.startOffset, null, headers, this.episodeName, serverName, streamType, this.endOffset, this.referer, null, cookie, premium, this.linkType, subtitleUrl, this.sourceName, start, end, key, type, this.playbackSpeed, this.genre, year, mode);
        ((EasyPlexMainPlayer) context).playStream(create);
    }
}
