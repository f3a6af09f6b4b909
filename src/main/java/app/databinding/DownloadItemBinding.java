/*
 * Holds the views of a download row (a card with an image, texts, two buttons and a progress bar)
 * and binds no variable. The constructor stores each view. It gives the progress bar and status
 * text second names, resumeProgress and remainingTime, that refer to the same objects, so an
 * update through either name changes the same widget.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class DownloadItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_STATE = 0x0;

    public final FrameLayout container;

    public final ConstraintLayout cardContainer;

    public final ImageButton actionButton;

    public final ImageButton closeButton;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    public DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container, ImageButton closeButton, ConstraintLayout cardContainer, ImageView imageView, TextView titleText, TextView subtitleText, ImageButton actionButton, ProgressBar progressBar, TextView statusText) {
        // Zero observable-field slots: nothing in this binding watches data, so views change only
        // when code sets them directly.
        super(bindingComponent, root, 0);
        this.container = container;
        this.closeButton = closeButton;
        this.cardContainer = cardContainer;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.statusText = statusText;
        // The resume bar and text under the names the anime episodes' progress listener reads.
        this.resumeProgress = progressBar;
        this.remainingTime = statusText;
    }

    // Views under the names the anime episodes' progress listener reads (set in the constructor).
    public final ProgressBar resumeProgress;
    public final TextView remainingTime;
}
