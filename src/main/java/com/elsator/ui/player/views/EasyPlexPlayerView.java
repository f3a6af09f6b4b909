package com.elsator.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import controller.PlayerScreenState;

/**
 * The player screen's video view: Media3's PlayerView that also carries the screen state it shows
 * ({@link PlayerScreenState}, a player.PlayerController) and lets the aspect ratio be set.
 */
@OptIn(markerClass = UnstableApi.class)
public class EasyPlexPlayerView extends PlayerView {

    private PlayerScreenState playerController;

    public EasyPlexPlayerView(Context context) {
        super(context);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerScreenState getPlayerController() {
        return playerController;
    }

    public void setPlayerController(PlayerScreenState playerController) {
        this.playerController = playerController;
    }

    /** The control bar of the view (the view itself when it has none). */
    public View getControlView() {
        View controls = findViewById(androidx.media3.ui.R.id.exo_controller);
        return controls != null ? controls : this;
    }

    /** Fixes the video frame to the given width/height ratio. */
    public void setAspectRatio(float ratio) {
        AspectRatioFrameLayout frame = findViewById(androidx.media3.ui.R.id.exo_content_frame);
        if (frame != null) {
            frame.setAspectRatio(ratio);
        }
    }
}
