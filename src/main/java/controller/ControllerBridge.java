package controller;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import api.model.MediaLinkFactory;

/**
 * Connects the player screen's state (player.PlayerController) to the running player and its view:
 * it is active while the screen is started, shows and hides the controls, stops, resumes and
 * switches the subtitle track, and keeps the last position reported for the current link.
 */
public class ControllerBridge {

    private final Player player;
    private final PlayerView view;
    private boolean active;
    public MediaLinkFactory media;
    public long position;

    public ControllerBridge(Player player, PlayerView view) {
        this.player = player;
        this.view = view;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void show() {
        view.showController();
    }

    public void hide() {
        view.hideController();
    }

    public void stop() {
        player.stop();
    }

    public void resume() {
        player.prepare();
        player.play();
    }

    public void play() {
        player.play();
    }

    /** Starts or pauses playback. */
    public void setPlaying(boolean playing) {
        player.setPlayWhenReady(playing);
    }

    /** The link shown changed state (e.g. muted): it becomes the current one. */
    public void refresh(MediaLinkFactory media) {
        this.media = media;
    }

    /** A seek of the link is about to happen. */
    public void prepareSeek(MediaLinkFactory media) {
        this.media = media;
    }

    public void setProgress(MediaLinkFactory media, long position) {
        this.media = media;
        this.position = position;
    }

    /** Shows or hides the subtitle track of the player. */
    public void switchTrack(boolean visible) {
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !visible).build());
    }
}
