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

import f1.j;
import f1.k_2;
import f1.l_2;
import f1.m_2;

import i2.c0_2;
import i2.f0_2;
import i2.f_2;
import i2.g0_2;
import i2.k0_2;
import i2.t_2;
import i2.v_2;
import i2.w_2;
import i2.y_2;
import i2.z_2;

import java.util.List;
import java.util.Objects;
import java.util.Observable;

import app.util2.AppUtils;

import media.MediaLinkFactory;

import animation.OverlayAnimator;

import controller.ControllerBridge;
import controller.PlayerScreenState;

/**
 * Holds the observable state of the player screen and reacts to player and seek bar events.
 */
@SuppressLint("UnsafeOptInUsageError")
public final class PlayerController extends Observable implements PlayerScreenState, z_2.c_2, SeekBar.OnSeekBarChangeListener {

    public float videoAspectRatio;
    public OverlayAnimator overlayAnimator;
    public ExoPlayer player;
    public MediaLinkFactory mediaSession;
    public ControllerBridge controller;
    public EasyPlexPlayerView playerView;
    public SharedPreferences preferences;
    public boolean seeking;

    public final k_2<Boolean> lockEnabled = new k_2<>(false);

    public final k_2<Boolean> lockApplied = new k_2<>(false);

    private final k_2<Boolean> lockHidden = new k_2<>(false);

    public final m_2 playWhenReady = new m_2();

    public final k_2<String> subtitleLabel = new k_2<>();

    public final k_2<String> episodeName = new k_2<>();

    public final m_2 bufferingState = new m_2();

    public final m_2 playbackState = new m_2(1);

    public final j mutedState = new j(false);

    public final j fullscreenState = new j(false);

    public final k_2<String> speedLabel = new k_2<>(EasyPlexApp.appContext.getString(R.string.speed_normal));

    public final j castingState = new j(false);

    public final l_2 playbackSpeed = new l_2(0.0f);

    public final k_2<String> title = new k_2<>("");

    public final k_2<String> durationText = new k_2<>("");

    public final k_2<String> elapsedText = new k_2<>("");

    public final k_2<String> nextUpLabel = new k_2<>("");

    public final k_2<String> aspectLabel = new k_2<>("");

    public final k_2<String> castLabel = new k_2<>("");

    public final k_2<String> subtitleUrl = new k_2<>("");

    public final k_2<String> fileName = new k_2<>("");

    public final m_2 trackSelection = new m_2();

    public final k_2<Uri> subtitleUri = new k_2<>();

    public final k_2<String> subtitlesLabel = new k_2<>(EasyPlexApp.appContext.getString(R.string.player_substitles));

    public final k_2<String> castTitle = new k_2<>(EasyPlexApp.appContext.getString(R.string.add_to_my_list_player));

    public final k_2<String> selectSubsText = new k_2<>(EasyPlexApp.appContext.getString(R.string.select_subs_player));

    public final k_2<String> subtitleFileName = new k_2<>("");

    public final k_2<String> aspectRatioText = new k_2<>("");

    public final k_2<String> subtitleDelay = new k_2<>("");

    public final k_2<String> controlsHintText = new k_2<>("");

    public final k_2<String> statusText = new k_2<>("");

    public final k_2<Boolean> isLoading = new k_2<>(false);

    private final k_2<Boolean> isInitialLoading = new k_2<>(true);

    public final k_2<String> streamName = new k_2<>("");

    private final k_2<String> product = new k_2<>();

    public final k_2<String> quality = new k_2<>("");

    public final k_2<Uri> subtitleSource = new k_2<>();

    public final k_2<Long> durationMs = new k_2<>(0L);

    public final k_2<Long> positionMs = new k_2<>(0L);

    private final k_2<Long> startPositionMs = new k_2<>(0L);

    public final k_2<Long> bufferedMs = new k_2<>(0L);

    public final k_2<String> remainingText = new k_2<>("");

    public final k_2<String> positionText = new k_2<>("");

    public final k_2<Boolean> isNextUpVisible = new k_2<>(false);

    public final k_2<Boolean> isSkipVisible = new k_2<>(false);

    public final k_2<String> videoUrl = new k_2<>("");

    public final k_2<Boolean> isLandscape = new k_2<>(false);

    private final k_2<Boolean> isSuggestionPosted = new k_2<>(false);

    public final k_2<Boolean> isPipMode = new k_2<>(false);

    public final k_2<Boolean> isSeekEnabled = new k_2<>(false);

    private final k_2<Boolean> isUnlockVisible = new k_2<>(false);

    public final k_2<String> aspectMode = new k_2<>("4:3");

    public final k_2<String> ratioOverlay = new k_2<>("");

    public final k_2<String> nextEpisodeName = new k_2<>("");

    public final m_2 selectedTrack = new m_2();

    public final k_2<Boolean> subtitleVisible = new k_2<>(false);

    public final k_2<Boolean> isCastConnected = new k_2<>(false);

    public final k_2<Boolean> isAutoPlay = new k_2<>(false);

    public final k_2<String> subtitleStyle = new k_2<>("");

    public final m_2 resizeMode = new m_2(0);

    public final k_2<Boolean> controlsVisible = new k_2<>(false);

    private final k_2<Boolean> isNextEpisodeExists = new k_2<>(false);

    public final k_2<Boolean> isAudioOnly = new k_2<>(false);

    public final k_2<Boolean> subtitleEnabled = new k_2<>(false);

    public final k_2<Boolean> isHdr = new k_2<>(false);

    private final k_2<Boolean> isLoadingNextEpisode = new k_2<>(false);

    public final k_2<String> upNextText = new k_2<>("");

    public final k_2<String> subtitleCodec = new k_2<>("");

    public final m_2 bookmarks = new m_2();

    public final m_2 seekStep = new m_2(0);

    public final k_2<Boolean> isSubtitleShown = new k_2<>(false);

    public final k_2<Boolean> isLandscapeLocked = new k_2<>(false);

    public final k_2<Boolean> isPictureInPicture = new k_2<>(false);

    /**
     * Bound to the main looper, so progress refreshes and their reposting always run on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance so removeCallbacks in updateProgress can cancel a pending post before a
     * new one is queued.
     */
    public final ProgressUpdater progressUpdater = new ProgressUpdater(this);

    /**
     * Two-step lock: the first call only enables the lock, the second clears both the applied and
     * enabled flags together.
     */
    public void toggleLock() {
        Boolean enabled = lockEnabled.b;
        if (Boolean.TRUE.equals(enabled)) {
            lockApplied.g(false);
            lockEnabled.g(false);
        } else {
            lockEnabled.g(true);
        }
    }

    /**
     * Marks the lock as applied before showing the second unlock control, so observers see the
     * locked state while it animates in.
     */
    public void showUnlockButton() {
        lockApplied.g(true);
        View unlockSecond = playerView.getControlView().findViewById(R.id.unlock_btn_second);
        overlayAnimator.showUnlockControl(unlockSecond);
    }

    public String getSubtitleLabel() {
        return subtitleLabel.b;
    }

    public String getEpisodeName() {
        return episodeName.b;
    }

    /**
     * The mute flag is written and notified only when it changes, so observers get no repeat
     * notice for the same value; with no player nothing is muted or recorded.
     */
    public void setMuted(boolean muted) {
        if (player != null) {
            player.r(muted);
            if (muted != mutedState.b) {
                mutedState.b = muted;
                mutedState.d();
            }
        }
        if (controller != null && controller.isActive()) {
            controller.refresh(mediaSession);
        }
    }

    public String getTitle() {
        return title.b;
    }

    public String getDurationText() {
        return durationText.b;
    }

    public String getNextUpLabel() {
        return nextUpLabel.b;
    }

    public String getAspectLabel() {
        return aspectLabel.b;
    }

    public String getSubtitleUrl() {
        return subtitleUrl.b;
    }

    public String getFileName() {
        return fileName.b;
    }

    public Uri getSubtitleUri() {
        return subtitleUri.b;
    }

    public void setSubtitlesLabel(String label) {
        this.subtitlesLabel.g(label);
    }

    public String getSelectSubsText() {
        return selectSubsText.b;
    }

    public String getSubtitleFileName() {
        return subtitleFileName.b;
    }

    public String getAspectRatioText() {
        return aspectRatioText.b;
    }

    public String getSubtitleDelay() {
        return subtitleDelay.b;
    }

    public String getControlsHintText() {
        return controlsHintText.b;
    }

    public String getStreamName() {
        return streamName.b;
    }

    public String getQuality() {
        return quality.b;
    }

    public Uri getVideoUri() {

        // Uri.parse on the default empty string yields an empty Uri rather than null.
        return Uri.parse(videoUrl.b);
    }

    public String getAspectMode() {
        return aspectMode.b;
    }

    public String getNextEpisodeName() {
        return nextEpisodeName.b;
    }

    public Integer getSelectedTrack() {
        return selectedTrack.b;
    }

    /**
     * Does nothing while there is no player view; otherwise the subtitle view is made INVISIBLE
     * rather than GONE, so it keeps its layout space.
     */
    public void setSubtitleVisible(boolean visible) {
        if (playerView == null) return;
        playerView.getSubtitleView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        if (controller != null && controller.isActive()) {
            controller.switchTrack(visible);
        }
        subtitleVisible.g(visible);
    }

    public void checkSubtitleVisible() {
    }

    public boolean isControlsVisible() {
        return Boolean.TRUE.equals(controlsVisible.b);
    }

    public boolean isSubtitleEnabled() {
        return subtitleEnabled.b;
    }

    public String getSubtitleCodec() {
        return subtitleCodec.b;
    }

    public void showControls() {
        controller.show();
    }

    public void hideOverlay() {
        controller.hide();
    }

    /**
     * Shifts the position by timeDiff and clamps it to the range from 0 to the player's duration,
     * e.g. 5000 minus 10000 gives 0.
     */
    public void seekBy(long timeDiff) {
        if (player == null) return;
        long newPosition = player.Y() + timeDiff;
        // The clamp to 0 runs before the clamp to duration, so a negative duration yields that
        // negative value.
        newPosition = Math.min(newPosition < 0 ? 0 : newPosition, player.getDuration());
        // The bridge is told of the seek before the player moves, so it can prepare for the new
        // position.
        if (controller != null && controller.isActive()) {
            controller.prepareSeek(mediaSession);
        }
        if (player != null) {
            int window = player.Q();
            player.D(window, newPosition);
        }
    }
    public void stopPlayback() {
        controller.stop();
    }
    /**
     * Reads position, duration and buffer from the player, or 0 each with no player, and publishes
     * them unless the user is dragging the seek bar.
     */
    public void updateProgress() {
        long currentPosition = (player == null) ? 0 : player.Y();
        long duration = (player == null) ? 0 : player.getDuration();
        long bufferedPosition = (player == null) ? 0 : player.O();

        // While dragging, the thumb position is not overwritten by playback progress.
        if (!seeking) {
            positionMs.g(currentPosition);
            durationMs.g(duration);
            bufferedMs.g(bufferedPosition);
            // Remaining time, e.g. a duration of 600000 and position of 150000 leaves 450000 ms,
            // shown in both the remaining and up-next labels.
            long remaining = duration - currentPosition;
            remainingText.g(AppUtils.formatTime(remaining, true));
            String text = EasyPlexApp.appContext.getString(R.string.up_next) +
                    AppUtils.formatTime(remaining, true);
            upNextText.g(text);
            positionText.g(AppUtils.formatTime(currentPosition, false));
        }

        Objects.toString(this.positionMs.b);

        // Progress is only pushed and rescheduled while the bridge is active; otherwise the loop
        // stops until another event calls this method.
        if (controller != null && controller.isActive()) {
            controller.setProgress(mediaSession, currentPosition);

            // Any pending run is removed first, so repeated calls keep at most one scheduled
            // refresh.
            mainHandler.removeCallbacks(progressUpdater);
            int playbackState = this.playbackState.b;
            // 1 = idle, 4 = ended
            if (playbackState != 1 && playbackState != 4 && controller.isActive()) {
                long delayMs;
                // Reschedules once per second only when there is no player or player.F() is true,
                // and never in the idle or ended states.
                if (player == null || player.F()) {
                    delayMs = 1000;
                    mainHandler.postDelayed(progressUpdater, delayMs);
                }
            }
        }
    }
    @Override
    public void c0(z_2.a_2 availableCommands) {

    }
    /**
     * On a position change the stored state is re-read from the player, with 1 when none exists,
     * and progress refreshed at once.
     */
    @Override
    public void T(int reason, z_2.d_2 oldPosition, z_2.d_2 newPosition) {
        int state = player == null ? 1 : player.h();
        playbackState.g(state);
        updateProgress();
    }

    @Override
    public void q(f0_2 deviceInfo) {

    }

    @Override
    public void P(boolean isPlaying) {

    }

    /**
     * Same refresh as on a position change, for a media item transition.
     */
    @Override
    public void W(c0_2 mediaItem, int reason) {
        int state = player == null ? 1 : player.h();
        playbackState.g(state);
        updateProgress();
    }

    @Override
    public void E(List metadata) {

    }

    @Override
    public void m0(z_2.b_2 events) {

    }

    /**
     * Stores the first argument as the playback state and the second as the muted flag, notifying
     * only on change, then refreshes progress.
     */
    @Override
    public void d0(int playWhenReady, boolean playbackSuppressionReason) {
        playbackState.g(playWhenReady);
        if (playbackSuppressionReason != mutedState.b) {
            mutedState.b = playbackSuppressionReason;
            mutedState.d();
        }
        updateProgress();
    }

    @Override
    public void S(int playbackState, boolean playWhenReady) {

    }

    @Override
    public void n0(boolean isPlaying) {

    }

    @Override
    public void e0(y_2 playbackParameters) {

    }

    @Override
    public void x(boolean isLoading) {

    }

    @Override
    public void r(int repeatMode) {

    }

    @Override
    public void K(int autoRepeat, int audioSessionId) {

    }

    @Override
    public void U(w_2 trackSelectionParameters) {

    }

    @Override
    public void Z(g0_2 mediaMetadata) {

    }

    @Override
    public void N(t_2 timeline, int resource) {

    }

    @Override
    public void B(v_2 info) {

    }

    @Override
    public void C(boolean isAvailable) {

    }

    @Override
    public void a0(int error) {

    }

    @Override
    public void J(PlaybackException playbackException) {

    }

    @Override
    public void R(f_2 cueGroup) {

    }

    @Override
    public void s(int count) {

    }

    @Override
    public void k(int volumeControlType) {

    }

    /**
     * Aspect ratio is width times pixel ratio over height, e.g. 1920 by 1080 at 1.0 gives about
     * 1.78; a zero height gives 1.0.
     */
    @Override
    public void a(k0_2 videoSize) {
        float width = videoSize.a;
        float height = videoSize.b;
        float pixelWidthHeightRatio = videoSize.c;
        videoAspectRatio = height == 0 ? 1.0f : width * pixelWidthHeightRatio / height;
    }

    @Override
    public void L(k2.b_2 metadata) {

    }

    @Override
    public void A() {

    }

    @Override
    public void g0(PlaybackException error) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

    }

    /**
     * Pauses progress publishing so the user's drag is not overwritten until touch ends.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    /**
     * Maps the bar's progress onto the duration, e.g. progress 250 of max 1000 on 600000 ms seeks
     * to 150000 ms.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            long duration = player.getDuration();
            // durations below 1 ms count as unset
            long selectedDuration = duration < 1 ? -9223372036854775807L : duration;

            // Multiplying before dividing keeps precision; the marker check avoids scaling a
            // meaningless duration.
            long newPosition = selectedDuration == -9223372036854775807L ? 0 : selectedDuration * seekBar.getProgress() / seekBar.getMax();
            if (controller != null && controller.isActive()){
                if (player != null) {
                    long position = player.Y();
                }
                controller.prepareSeek(mediaSession);
            }
            if (player != null) {
                int window = player.Q();
                player.D(window, newPosition);
            }
        }
        // Cleared even with no player, so progress publishing always resumes after a drag.
        seeking = false;
    }

}
