/*
 * Holds the views of the video player's control overlay: top and bottom frames, LinearLayout rows,
 * playback buttons, time and title texts, a seek bar and a loading view, all supplied by a
 * subclass. Each reference is stored once in the constructor, and a PlayerController slot is left
 * for the subclass to fill through setViewModel. Twenty-five local observable field slots are
 * reserved, so the subclass can watch up to that many observable values and refresh views when
 * they change.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.elsator.ui.player.views.PlayStateImageButton;
import com.elsator.ui.player.views.SubstitleImageButton;
import com.tubitv.ui.TubiLoadingView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import player.PlayerController;

public abstract class PlayerControlsBinding extends ViewDataBinding {


    /**
     * Not final and not set by the constructor, so it is null until the setViewModel
     * implementation or another caller assigns it.
     */
    public PlayerController viewModel;

    public final SwitchCompat switchCompat;
    public final androidx.constraintlayout.widget.ConstraintLayout controlsRoot;

    public final ImageView posterImage;

    public final ImageView thumbImage;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    public final ImageButton backButton;

    /**
     * This ProgressBar and loadingView are independent views, so showing one does not hide the
     * other.
     */
    public final ProgressBar progressBar;

    public final TextView titleText;

    public final Button retryButton;

    /**
     * Each row is typed only as a LinearLayout, so code that needs a child view must find it
     * inside the row.
     */
    public final LinearLayout leftRow;

    public final LinearLayout centerRow;

    public final LinearLayout rightRow;

    public final LinearLayout bottomRow;

    public final TextView timeText;

    public final LinearLayout speedRow;

    public final LinearLayout qualityRow;

    public final LinearLayout captionRow;

    public final LinearLayout audioRow;

    public final LinearLayout volumeRow;

    public final LinearLayout brightnessRow;

    public final LinearLayout lockRow;

    public final LinearLayout nextRow;

    public final LinearLayout previousRow;

    public final LinearLayout settingsRow;

    public final ImageView logoImage;

    public final ImageButton rewindButton;

    public final TextView rewindText;

    public final ImageButton forwardButton;

    public final TextView forwardText;

    public final ImageButton lockButton;

    public final TubiLoadingView loadingView;

    /**
     * PlayStateImageButton and SubstitleImageButton are the app's own view types, so their extra
     * methods are reachable only through these typed fields.
     */
    public final PlayStateImageButton playPauseButton;

    public final TextView durationText;

    public final ImageButton nextButton;

    public final ImageView fullscreenImage;

    public final TextView liveText;

    /**
     * An android.widget.SeekBar; its range and position are set through setMax and setProgress,
     * and user drags are reported to an OnSeekBarChangeListener.
     */
    public final SeekBar seekBar;

    public final ImageButton castButton;

    /**
     * currentTimeText, remainingTimeText, durationText and timeText are separate views; each must
     * be updated on its own, and none is derived from another here.
     */
    public final TextView currentTimeText;

    public final TextView remainingTimeText;

    public final TextView subtitleText;

    public final ImageButton previousButton;

    public final ImageButton settingsButton;

    public final SubstitleImageButton subtitleButton;

    public final TextView qualityText;

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root, SwitchCompat switchCompat,
                                 androidx.constraintlayout.widget.ConstraintLayout controlsRoot, ImageView posterImage,
                                 ImageView thumbImage, FrameLayout topFrame, FrameLayout bottomFrame, ImageButton backButton,
                                 ProgressBar progressBar, TextView titleText, Button retryButton, LinearLayout leftRow,
                                 LinearLayout centerRow, LinearLayout rightRow, LinearLayout bottomRow, TextView timeText,
                                 LinearLayout speedRow, LinearLayout qualityRow, LinearLayout captionRow, LinearLayout audioRow,
                                 LinearLayout volumeRow, LinearLayout brightnessRow, LinearLayout lockRow, LinearLayout nextRow,
                                 LinearLayout previousRow, LinearLayout settingsRow, ImageView logoImage,
                                 ImageButton rewindButton, TextView rewindText, ImageButton forwardButton, TextView forwardText,
                                 ImageButton lockButton, TubiLoadingView loadingView, PlayStateImageButton playPauseButton,
                                 TextView durationText, ImageButton nextButton, ImageView fullscreenImage, TextView liveText,
                                 SeekBar seekBar, ImageButton castButton, TextView currentTimeText, TextView remainingTimeText, TextView subtitleText,
                                 ImageButton previousButton, ImageButton settingsButton,
                                 SubstitleImageButton subtitleButton, TextView qualityText) {
        // Reserves 25 local observable field slots, ids 0 to 24, for the subclass's change
        // tracking.
        super(bindingComponent, root, 25);
        // Assignments follow the parameter list one to one. Since many parameters share a type, a
        // caller passing views in the wrong order still compiles and stores them in the wrong
        // fields.
        this.switchCompat = switchCompat;
        this.controlsRoot = controlsRoot;
        this.posterImage = posterImage;
        this.thumbImage = thumbImage;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.retryButton = retryButton;
        this.leftRow = leftRow;
        this.centerRow = centerRow;
        this.rightRow = rightRow;
        this.bottomRow = bottomRow;
        this.timeText = timeText;
        this.speedRow = speedRow;
        this.qualityRow = qualityRow;
        this.captionRow = captionRow;
        this.audioRow = audioRow;
        this.volumeRow = volumeRow;
        this.brightnessRow = brightnessRow;
        this.lockRow = lockRow;
        this.nextRow = nextRow;
        this.previousRow = previousRow;
        this.settingsRow = settingsRow;
        this.logoImage = logoImage;
        this.rewindButton = rewindButton;
        this.rewindText = rewindText;
        this.forwardButton = forwardButton;
        this.forwardText = forwardText;
        this.lockButton = lockButton;
        this.loadingView = loadingView;
        this.playPauseButton = playPauseButton;
        this.durationText = durationText;
        this.nextButton = nextButton;
        this.fullscreenImage = fullscreenImage;
        this.liveText = liveText;
        this.seekBar = seekBar;
        this.castButton = castButton;
        this.currentTimeText = currentTimeText;
        this.remainingTimeText = remainingTimeText;
        this.subtitleText = subtitleText;
        this.previousButton = previousButton;
        this.settingsButton = settingsButton;
        this.subtitleButton = subtitleButton;
        this.qualityText = qualityText;
    }

    /**
     * Abstract entry point for the PlayerController; the subclass decides how it is stored and
     * bound.
     */
    public abstract void setViewModel(PlayerController viewModel);

}
