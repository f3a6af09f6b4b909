/*
 * Defines an abstract episode-row binding that keeps cover, title, subtitle, play, download,
 * progress and remaining-time views, plus an episode model that subclasses set through
 * setEpisode(). The constructor stores each view it is given and then exposes three of them again
 * under a second name each. An alias and its source are final and always refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.HomeViewModel2;

public abstract class EpisodeItemBinding5 extends androidx.databinding.ViewDataBinding {
    public HomeViewModel2 episode;
    public final TextView remainingText;
    public final ImageButton downloadButton;
    public final ImageView coverImage;
    public final TextView subtitleText;
    public final ImageView playIcon;
    public final FrameLayout cardLayout;
    public final ImageButton coverButton;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;

    public EpisodeItemBinding5(androidx.databinding.DataBindingComponent _bindingComponent, View _root, FrameLayout cardLayout, ImageButton coverButton, ConstraintLayout contentLayout, ImageView coverImage,
        ImageView playIcon, TextView titleText, TextView subtitleText, ImageButton downloadButton, ProgressBar progressBar, TextView remainingText) {
        // Reserves two local field slots for observables that a subclass may register through
        // updateRegistration().
        super(_bindingComponent, _root, 2);
        this.cardLayout = cardLayout;
        this.coverButton = coverButton;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.downloadButton = downloadButton;
        this.progressBar = progressBar;
        this.remainingText = remainingText;
        // The row's click target and resume views under the names the series rows' listeners read.
        this.primaryView = cardLayout;
        this.resumeProgress = progressBar;
        this.resumeProgressLayout = remainingText;
    }

    /**
     * These are assigned once in the constructor, so they always equal cardLayout, progressBar and
     * remainingText in that order.
     */
    public final FrameLayout primaryView;
    public final ProgressBar resumeProgress;
    public final TextView resumeProgressLayout;

    /**
     * This is abstract; each concrete row binding decides how the episode item is stored and
     * bound.
     */
    public abstract void setEpisode(HomeViewModel2 item);

    public static final int NONE = 0;
}
