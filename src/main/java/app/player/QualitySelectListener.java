/*
 * Handles a tap in the quality dialog opened by StreamLinkCallback. It holds the stream details
 * captured when the dialog was built and turns the tapped option into a URL. It passes that URL
 * and the captured details, together with the title's id, premium flag, subtitle and type and the
 * controller's media key, to MediaLinkFactory.create. It then starts the stream on the player
 * activity.
 */
package app.player;

import android.content.DialogInterface;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import media.MediaTitle;

import app.util4.QualityOption;

import api.model.MediaLinkFactory;

public final class QualitySelectListener implements DialogInterface.OnClickListener {
    /**
     * Callback that opened the dialog; its controller supplies the context and the media key.
     */
    public final StreamLinkCallback callback;
    public final MediaTitle media;
    public final String backdropUrl;
    public final String cookie;
    public final Integer endOffset;
    public final String episodeTitle;
    public final String genre;
    public final String headers;
    /**
     * Options in the order their labels were shown, so dialog index i maps to element i.
     */
    public final ArrayList qualities;
    public final String quality;
    public final String referer;
    public final String subtitleUrl;
    public final String year;
    public final Integer seasonNumber;
    public final String serverName;
    public final String position;
    public final int linkType;
    public final String sourceName;
    public final Integer startOffset;
    public final float playbackSpeed;
    public final int mode;

    /**
     * Arguments arrive in the order StreamLinkCallback passes them, so a change to either
     * parameter list needs the other to match.
     */
    public QualitySelectListener(StreamLinkCallback streamLinkCallback, MediaTitle mediaTitle, String str, String str2, ArrayList arrayList, String str3, Integer num, String str4, String str5, String str6, String str7, String str8, String str9, int i, String str10, Integer num2, Integer num3, float f, String str11, String str12, int i2) {
        this.callback = streamLinkCallback;
        this.media = mediaTitle;
        this.backdropUrl = str;
        this.position = str2;
        this.qualities = arrayList;
        this.quality = str3;
        this.seasonNumber = num;
        this.episodeTitle = str4;
        this.serverName = str5;
        this.subtitleUrl = str6;
        this.headers = str7;
        this.referer = str8;
        this.cookie = str9;
        this.linkType = i;
        this.sourceName = str10;
        this.startOffset = num2;
        this.endOffset = num3;
        this.playbackSpeed = f;
        this.genre = str11;
        this.year = str12;
        this.mode = i2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        StreamController streamController = this.callback.controller;
        MediaTitle mediaTitle = this.media;
        String seasons = mediaTitle.getId();
        String url = ((QualityOption) this.qualities.get(i)).url;
        Integer premium = mediaTitle.getPremium();
        String mediaSubtitleUrl = mediaTitle.getSubtitle();
        // Both offsets are unboxed to int here, so they must be non-null when the listener is
        // built.
        int start = this.startOffset;
        int end = this.endOffset;
        String key = streamController.mediaKey;
        String type = mediaTitle.getType();
        // Every argument except the URL is fixed when the dialog is built, so choosing between two
        // options changes only the sixth slot.
        MediaLinkFactory create = MediaLinkFactory.create(seasons, null, this.backdropUrl, "1", this.position, url, this.quality, null, this.seasonNumber, this.episodeTitle, this.serverName, this.subtitleUrl, this.headers, this.referer, null, this.cookie, premium, this.linkType, mediaSubtitleUrl, this.sourceName, start, end, key, type, this.playbackSpeed, this.genre, this.year, this.mode);
        ((EasyPlexMainPlayer) streamController.context).playStream(create);
    }
}
