/*
 * Keeps the player screen's data-binding observables in step with an ExoPlayer, a seek bar and a
 * ControllerBridge. Some player callbacks and reloadMedia copy the playback state and call
 * updateProgress: onPositionDiscontinuity, onMediaItemTransition and onDeviceVolumeChanged.
 * updateProgress fills the position, duration, buffer and time-text observables, passes the
 * position to the controller, and re-posts progressUpdater on mainHandler once a second while
 * playback continues. A seek-bar drag sets seeking, which stops updateProgress from overwriting
 * the position fields until the release seeks the player. The media getters read fields of
 * mediaSession and fall back to "" or 0 when it is null. The caller must assign the public player,
 * playerView, controller, mediaSession and overlayAnimator fields before any method that
 * dereferences them runs.
 */
package player;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import com.elsator.EasyPlexApp;
import com.elsator.R;
import com.elsator.ui.player.views.EasyPlexPlayerView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.VideoSize;
import androidx.media3.common.Timeline;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Tracks;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import java.util.List;
import java.util.Objects;
import java.util.Observable;

import app.util2.AppUtils;

import api.model.MediaLinkFactory;

import animation.OverlayAnimator;

import controller.ControllerBridge;
import controller.PlayerScreenState;

/**
 * Holds the observable state of the player screen and reacts to player and seek bar events.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class PlayerController extends Observable implements PlayerScreenState, Player.Listener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set only by onVideoSizeChanged as display width over height, with the pixel aspect ratio
     * applied. For example, 1920×1080 with square pixels gives about 1.778.
     */
    public float videoAspectRatio;
    public OverlayAnimator overlayAnimator;
    public ExoPlayer player;
    public MediaLinkFactory mediaSession;
    public ControllerBridge controller;
    public EasyPlexPlayerView playerView;
    public SharedPreferences preferences;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, updateProgress
     * leaves the position, duration and text observables alone, so periodic updates do not pull
     * the thumb away from the user's finger.
     */
    public boolean seeking;

    /**
     * Together with lockApplied, this tracks the screen lock. toggleLock flips this flag.
     * showUnlockButton sets lockApplied.
     */
    public final ObservableField<Boolean> lockEnabled = new ObservableField<>(false);

    public final ObservableField<Boolean> lockApplied = new ObservableField<>(false);

    private final ObservableField<Boolean> lockHidden = new ObservableField<>(false);

    public final ObservableInt playWhenReady = new ObservableInt();

    public final ObservableField<String> subtitleLabel = new ObservableField<>();

    public final ObservableField<String> episodeName = new ObservableField<>();

    public final ObservableInt bufferingState = new ObservableInt();

    /**
     * Starts at 1, the idle state. It is overwritten only when a listener callback or reloadMedia
     * reads it from the player. updateProgress uses it to decide whether to keep rescheduling.
     */
    public final ObservableInt playbackState = new ObservableInt(1);

    public final ObservableBoolean mutedState = new ObservableBoolean(false);

    public final ObservableBoolean fullscreenState = new ObservableBoolean(false);

    /**
     * The field initializers read strings through EasyPlexApp.appContext, so that context must
     * exist before a PlayerController is constructed.
     */
    public final ObservableField<String> speedLabel = new ObservableField<>(EasyPlexApp.appContext.getString(R.string.speed_normal));

    public final ObservableBoolean castingState = new ObservableBoolean(false);

    public final ObservableFloat playbackSpeed = new ObservableFloat(0.0f);

    public final ObservableField<String> title = new ObservableField<>("");

    public final ObservableField<String> durationText = new ObservableField<>("");

    public final ObservableField<String> elapsedText = new ObservableField<>("");

    public final ObservableField<String> nextUpLabel = new ObservableField<>("");

    public final ObservableField<String> aspectLabel = new ObservableField<>("");

    public final ObservableField<String> castLabel = new ObservableField<>("");

    public final ObservableField<String> subtitleUrl = new ObservableField<>("");

    public final ObservableField<String> fileName = new ObservableField<>("");

    public final ObservableInt trackSelection = new ObservableInt();

    public final ObservableField<Uri> subtitleUri = new ObservableField<>();

    public final ObservableField<String> subtitlesLabel = new ObservableField<>(EasyPlexApp.appContext.getString(R.string.player_substitles));

    public final ObservableField<String> castTitle = new ObservableField<>(EasyPlexApp.appContext.getString(R.string.add_to_my_list_player));

    public final ObservableField<String> selectSubsText = new ObservableField<>(EasyPlexApp.appContext.getString(R.string.select_subs_player));

    public final ObservableField<String> subtitleFileName = new ObservableField<>("");

    public final ObservableField<String> aspectRatioText = new ObservableField<>("");

    public final ObservableField<String> subtitleDelay = new ObservableField<>("");

    public final ObservableField<String> controlsHintText = new ObservableField<>("");

    public final ObservableField<String> statusText = new ObservableField<>("");

    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);

    private final ObservableField<Boolean> isInitialLoading = new ObservableField<>(true);

    public final ObservableField<String> streamName = new ObservableField<>("");

    private final ObservableField<String> product = new ObservableField<>();

    public final ObservableField<String> quality = new ObservableField<>("");

    public final ObservableField<Uri> subtitleSource = new ObservableField<>();

    public final ObservableField<Long> durationMs = new ObservableField<>(0L);

    public final ObservableField<Long> positionMs = new ObservableField<>(0L);

    private final ObservableField<Long> startPositionMs = new ObservableField<>(0L);

    public final ObservableField<Long> bufferedMs = new ObservableField<>(0L);

    public final ObservableField<String> remainingText = new ObservableField<>("");

    public final ObservableField<String> positionText = new ObservableField<>("");

    public final ObservableField<Boolean> isNextUpVisible = new ObservableField<>(false);

    public final ObservableField<Boolean> isSkipVisible = new ObservableField<>(false);

    public final ObservableField<String> videoUrl = new ObservableField<>("");

    public final ObservableField<Boolean> isLandscape = new ObservableField<>(false);

    private final ObservableField<Boolean> isSuggestionPosted = new ObservableField<>(false);

    public final ObservableField<Boolean> isPipMode = new ObservableField<>(false);

    public final ObservableField<Boolean> isSeekEnabled = new ObservableField<>(false);

    private final ObservableField<Boolean> isUnlockVisible = new ObservableField<>(false);

    /**
     * Initial value shown until other code sets an aspect mode.
     */
    public final ObservableField<String> aspectMode = new ObservableField<>("4:3");

    public final ObservableField<String> ratioOverlay = new ObservableField<>("");

    public final ObservableField<String> nextEpisodeName = new ObservableField<>("");

    public final ObservableInt selectedTrack = new ObservableInt();

    public final ObservableField<Boolean> subtitleVisible = new ObservableField<>(false);

    public final ObservableField<Boolean> isCastConnected = new ObservableField<>(false);

    public final ObservableField<Boolean> isAutoPlay = new ObservableField<>(false);

    public final ObservableField<String> subtitleStyle = new ObservableField<>("");

    public final ObservableInt resizeMode = new ObservableInt(0);

    public final ObservableField<Boolean> controlsVisible = new ObservableField<>(false);

    private final ObservableField<Boolean> isNextEpisodeExists = new ObservableField<>(false);

    public final ObservableField<Boolean> isAudioOnly = new ObservableField<>(false);

    public final ObservableField<Boolean> subtitleEnabled = new ObservableField<>(false);

    public final ObservableField<Boolean> isHdr = new ObservableField<>(false);

    private final ObservableField<Boolean> isLoadingNextEpisode = new ObservableField<>(false);

    public final ObservableField<String> upNextText = new ObservableField<>("");

    public final ObservableField<String> subtitleCodec = new ObservableField<>("");

    public final ObservableInt bookmarks = new ObservableInt();

    public final ObservableInt seekStep = new ObservableInt(0);

    public final ObservableField<Boolean> isSubtitleShown = new ObservableField<>(false);

    public final ObservableField<Boolean> isLandscapeLocked = new ObservableField<>(false);

    public final ObservableField<Boolean> isPictureInPicture = new ObservableField<>(false);

    /**
     * Bound to the main looper, so progressUpdater always runs on the main thread, where the
     * player and the views are read.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance. This lets updateProgress cancel the pending run with
     * removeCallbacks before posting again, so at most one progress update is queued.
     */
    public final ProgressUpdater progressUpdater = new ProgressUpdater(this);

    /**
     * Turning the lock off clears both flags, so no applied lock survives. Turning it on sets only
     * lockEnabled; lockApplied becomes true later, through showUnlockButton.
     */
    public void toggleLock() {
        Boolean enabled = lockEnabled.get();
        if (Boolean.TRUE.equals(enabled)) {
            lockApplied.set(false);
            lockEnabled.set(false);
        } else {
            lockEnabled.set(true);
        }
    }

    /**
     * Marks the lock as applied, then lets overlayAnimator reveal the second unlock button found
     * inside the player view's control view. playerView and overlayAnimator must be non-null.
     */
    public void showUnlockButton() {
        lockApplied.set(true);
        View unlockSecond = playerView.getControlView().findViewById(R.id.unlock_btn_second);
        overlayAnimator.showUnlockControl(unlockSecond);
    }

    public String getSubtitleLabel() {
        return subtitleLabel.get();
    }

    public String getEpisodeName() {
        return episodeName.get();
    }

    /**
     * Mutes the device through the player and updates mutedState only when the value differs,
     * notifying bound views explicitly. The controller refresh runs even when no player is set.
     */
    public void setMuted(boolean muted) {
        if (player != null) {
            player.setDeviceMuted(muted);
            if (muted != mutedState.get()) {
                mutedState.set(muted);
                mutedState.notifyChange();
            }
        }
        if (controller != null && controller.isActive()) {
            controller.refresh(mediaSession);
        }
    }

    public String getTitle() {
        return title.get();
    }

    public String getDurationText() {
        return durationText.get();
    }

    public String getNextUpLabel() {
        return nextUpLabel.get();
    }

    public String getAspectLabel() {
        return aspectLabel.get();
    }

    public String getSubtitleUrl() {
        return subtitleUrl.get();
    }

    public String getFileName() {
        return fileName.get();
    }

    public Uri getSubtitleUri() {
        return subtitleUri.get();
    }

    public void setSubtitlesLabel(String label) {
        this.subtitlesLabel.set(label);
    }

    public String getSelectSubsText() {
        return selectSubsText.get();
    }

    public String getSubtitleFileName() {
        return subtitleFileName.get();
    }

    public String getAspectRatioText() {
        return aspectRatioText.get();
    }

    public String getSubtitleDelay() {
        return subtitleDelay.get();
    }

    public String getControlsHintText() {
        return controlsHintText.get();
    }

    public String getStreamName() {
        return streamName.get();
    }

    public String getQuality() {
        return quality.get();
    }

    public Uri getVideoUri() {

        return Uri.parse(videoUrl.get());
    }

    public String getAspectMode() {
        return aspectMode.get();
    }

    public String getNextEpisodeName() {
        return nextEpisodeName.get();
    }

    public Integer getSelectedTrack() {
        return selectedTrack.get();
    }

    /**
     * Does nothing, not even update the observable, when playerView is null. INVISIBLE hides the
     * subtitle view but keeps its layout space. An active controller is told to switch the track
     * to match.
     */
    public void setSubtitleVisible(boolean visible) {
        if (playerView == null) return;
        playerView.getSubtitleView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (controller != null && controller.isActive()) {
            controller.switchTrack(visible);
        }
        subtitleVisible.set(visible);
    }

    public void checkSubtitleVisible() {
    }

    public boolean isControlsVisible() {
        return Boolean.TRUE.equals(controlsVisible.get());
    }

    public boolean isSubtitleEnabled() {
        return subtitleEnabled.get();
    }

    public String getSubtitleCodec() {
        return subtitleCodec.get();
    }

    /**
     * Forwards to controller without a null check, so controller must already be assigned. The
     * same holds for hideOverlay and stopPlayback.
     */
    public void showControls() {
        controller.show();
    }

    public void hideOverlay() {
        controller.hide();
    }

    /**
     * Clamps the target position to the range from 0 to the player's duration. For example,
     * position 5000 with timeDiff -10000 gives -5000, which is clamped to 0. Position 95000 with
     * +10000 and duration 100000 gives 100000. An active controller gets prepareSeek first. The
     * seek then stays inside the current media item.
     */
    public void seekBy(long timeDiff) {
        if (player == null) return;
        long newPosition = player.getCurrentPosition() + timeDiff;
        newPosition = Math.min(newPosition < 0 ? 0 : newPosition, player.getDuration());
        if (controller != null && controller.isActive()) {
            controller.prepareSeek(mediaSession);
        }
        if (player != null) {
            int window = player.getCurrentMediaItemIndex();
            player.seekTo(window, newPosition);
        }
    }
    public void stopPlayback() {
        controller.stop();
    }
    /**
     * Reads position, duration and buffered position, each 0 without a player. Unless a drag is in
     * progress, it publishes them with the remaining and elapsed texts. It then pushes the
     * position to an active controller and decides whether to run again in one second.
     */
    public void updateProgress() {
        long currentPosition = (player == null) ? 0 : player.getCurrentPosition();
        long duration = (player == null) ? 0 : player.getDuration();
        long bufferedPosition = (player == null) ? 0 : player.getBufferedPosition();

        if (!seeking) {
            positionMs.set(currentPosition);
            durationMs.set(duration);
            bufferedMs.set(bufferedPosition);
            // Time left in the item. For example, duration 600000 and position 150000 leave 450000
            // ms, which is formatted for both remainingText and the up-next text.
            long remaining = duration - currentPosition;
            remainingText.set(AppUtils.formatTime(remaining, true));
            // The up-next text is the localized prefix followed directly by the formatted
            // remaining time, with no separator added here.
            String text = EasyPlexApp.appContext.getString(R.string.up_next) +
                    AppUtils.formatTime(remaining, true);
            upNextText.set(text);
            positionText.set(AppUtils.formatTime(currentPosition, false));
        }

        Objects.toString(this.positionMs.get());

        if (controller != null && controller.isActive()) {
            controller.setProgress(mediaSession, currentPosition);

            // Cancelling before any re-post keeps progressUpdater from being queued twice. Its run
            // calls this method again, which forms a one-second loop. The loop ends once the
            // controller is inactive, the state is idle or ended, or the player is not playing. A
            // later callback or reloadMedia starts it again.
            mainHandler.removeCallbacks(progressUpdater);
            int playbackState = this.playbackState.get();
            // 1 = idle, 4 = ended
            if (playbackState != 1 && playbackState != 4 && controller.isActive()) {
                long delayMs;
                // Reschedules once per second only when there is no player or player.isPlaying() is true,
                // and never in the idle or ended states.
                if (player == null || player.isPlaying()) {
                    delayMs = 1000;
                    mainHandler.postDelayed(progressUpdater, delayMs);
                }
            }
        }
    }
    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }
    /**
     * After a seek or other jump, the state is re-read from the player (1 when there is none)
     * before the refresh. This also restarts the progress loop if it had stopped.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        int state = player == null ? 1 : player.getPlaybackState();
        playbackState.set(state);
        updateProgress();
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters deviceInfo) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    /**
     * A new media item changes the duration and position, so the state and progress are re-read in
     * the same way as after a discontinuity.
     */
    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        int state = player == null ? 1 : player.getPlaybackState();
        playbackState.set(state);
        updateProgress();
    }

    @Override
    public void onCues(List metadata) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    /**
     * The boolean argument is the device's muted flag in Player.Listener. It updates mutedState
     * only when it differs, so a mute made outside setMuted still reaches the bound views.
     * Progress is then refreshed.
     */
    @Override
    public void onDeviceVolumeChanged(int playWhenReady, boolean playbackSuppressionReason) {
        playbackState.set(playWhenReady);
        if (playbackSuppressionReason != mutedState.get()) {
            mutedState.set(playbackSuppressionReason);
            mutedState.notifyChange();
        }
        updateProgress();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isPlaying) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onSurfaceSizeChanged(int autoRepeat, int audioSessionId) {

    }

    @Override
    public void onTracksChanged(Tracks trackSelectionParameters) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int resource) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo info) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean isAvailable) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int error) {

    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {

    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes cueGroup) {

    }

    @Override
    public void onAudioSessionIdChanged(int count) {

    }

    @Override
    public void onPlaybackStateChanged(int volumeControlType) {

    }

    /**
     * A zero height would make the division undefined, so it yields 1.0 instead. For example,
     * 1280×720 with a pixel ratio of 1.0 gives about 1.778.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        float width = videoSize.width;
        float height = videoSize.height;
        float pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio;
        videoAspectRatio = height == 0 ? 1.0f : width * pixelWidthHeightRatio / height;
    }

    @Override
    public void onCues(androidx.media3.common.text.CueGroup metadata) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

    }

    /**
     * Freezes the position observables for the length of the drag (see seeking).
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    /**
     * Converts the thumb fraction into a position in the current item. For example, duration
     * 120000 with progress 250 of max 1000 gives 30000 ms. A duration below 1 ms is treated as
     * unset and seeks to 0. Multiplying before dividing keeps the result from rounding down to 0
     * in integer division. seeking is cleared even without a player, so updateProgress resumes
     * after any drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            long duration = player.getDuration();
            // durations below 1 ms count as unset
            long selectedDuration = duration < 1 ? -9223372036854775807L : duration;

            long newPosition = selectedDuration == -9223372036854775807L ? 0 : selectedDuration * seekBar.getProgress() / seekBar.getMax();
            if (controller != null && controller.isActive()){
                if (player != null) {
                    long position = player.getCurrentPosition();
                }
                // An active controller is prepared before the player seeks, the same order that
                // seekBy uses.
                controller.prepareSeek(mediaSession);
            }
            if (player != null) {
                int window = player.getCurrentMediaItemIndex();
                player.seekTo(window, newPosition);
            }
        }
        seeking = false;
    }

    // The link's values as the helpers read them back when they build the next link (the slots
    // they pass them into: title = media id, category = kind, quality = name shown, language =
    // video link, size = premium flag, mime = subtitle source). Empty or null with no link.

    private String slot(String value) {
        // Turns a missing slot into "" so none of the string getters below ever returns null.
        return value == null ? "" : value;
    }

    public String getMediaId() {
        return mediaSession == null ? "" : slot(mediaSession.title);
    }

    public String getSeasonId() {
        return mediaSession == null ? "" : slot(mediaSession.subtitle);
    }

    public String getEpisodeNumber() {
        return mediaSession == null ? "" : slot(mediaSession.tag);
    }

    public String getMediaType() {
        return mediaSession == null ? "" : slot(mediaSession.category);
    }

    public String getMediaName() {
        return mediaSession == null ? "" : slot(mediaSession.quality);
    }

    /**
     * Same value as getMediaName, the quality slot.
     */
    public String getMediaTitle() {
        return getMediaName();
    }

    public String getMediaUrl() {
        return mediaSession == null ? "" : slot(mediaSession.language);
    }

    public String getPosterPath() {
        return mediaSession == null ? "" : slot(mediaSession.host);
    }

    /** The episode id as text; "0" when the link holds none, so callers can parse it. */
    public String getEpisodeId() {
        return mediaSession == null || mediaSession.count == null ? "0" : String.valueOf(mediaSession.count);
    }

    public String getSeasonNumber() {
        return mediaSession == null ? "" : slot(mediaSession.description);
    }

    public String getBackdropPath() {
        return mediaSession == null ? "" : slot(mediaSession.caption);
    }

    public String getGenre() {
        return mediaSession == null ? "" : slot(mediaSession.summary);
    }

    public String getSeasonName() {
        return mediaSession == null ? "" : slot(mediaSession.remark);
    }

    /**
     * The rank slot, or 0 when there is no link or the slot is null.
     */
    public Integer getEpisodeIndex() {
        return mediaSession == null || mediaSession.rank == null ? 0 : mediaSession.rank;
    }

    /** The premium flag of the media (1 = premium only); 0 with no link. */
    public Integer getPremium() {
        return mediaSession == null || mediaSession.size == null ? 0 : mediaSession.size;
    }

    public String getExternalId() {
        return mediaSession == null ? "" : slot(mediaSession.note);
    }

    public String getSubtitleSource() {
        return mediaSession == null ? "" : slot(mediaSession.mime);
    }

    public String getSerieName() {
        return mediaSession == null ? "" : slot(mediaSession.label);
    }

    public String getUserAgent() {
        return mediaSession == null ? "" : slot(mediaSession.region);
    }

    public String getSourceHeader() {
        return mediaSession == null ? "" : slot(mediaSession.format);
    }

    /**
     * Returns the same value as getUserAgent, the region slot. getDrmUuid likewise mirrors
     * getSourceHeader, the format slot.
     */
    public String getDrm() {
        return getUserAgent();
    }

    public String getDrmUuid() {
        return getSourceHeader();
    }

    /**
     * The speed slot as text, or "0" with no link.
     */
    public String getRating() {
        return mediaSession == null ? "0" : String.valueOf(mediaSession.speed);
    }

    public String getCastTitle() {
        return castTitle.get();
    }

    /** A new subtitle file starts in sync: the delay shown goes back to none. */
    public void resetSubtitleDelay() {
        subtitleDelay.set("");
    }

    /** Shows the subtitle that the new media source carries. */
    public void applySubtitle() {
        // The enabled flag is set first. setSubtitleVisible returns early without a playerView,
        // and in that case only subtitleEnabled changes.
        subtitleEnabled.set(true);
        setSubtitleVisible(true);
    }

    /** Re-reads the player's state after the media was replaced and refreshes the progress. */
    public void reloadMedia() {
        // Re-reading the state matters because updateProgress reschedules only outside the idle
        // and ended states. Without it, a stale idle value left from before the reload would keep
        // the progress loop stopped.
        playbackState.set(player == null ? 1 : player.getPlaybackState());
        updateProgress();
    }

}
