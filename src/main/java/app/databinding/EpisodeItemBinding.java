package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding for an episode list row; every view reference is final and set once in the constructor.
 */
public abstract class EpisodeItemBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final RelativeLayout episodeLayout;

  public final ImageView coverImage;

  public final TextView numberText;

  public final TextView overviewText;

  public final TextView titleText;

  public final ProgressBar resumeProgress;

  public final TextView timeRemaining;

  /** The static id the row adapters read before inflating (no binding id for this layout). */
  public static final int NO_ID = 0;

  /** The row's root view. */
  public final View root;

  /** The names the episode helpers use for the time-remaining text. */
  public final TextView progressText;

  public final TextView resumeText;

  public final TextView remainingText;

  public EpisodeItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      RelativeLayout episodeLayout, ImageView coverImage, TextView numberText, TextView overviewText,
      TextView titleText, ProgressBar resumeProgress, TextView timeRemaining) {
    // The trailing 0 is the local observable field count: this layout listens to no observables.
    super(_bindingComponent, _root, 0);
    this.episodeLayout = episodeLayout;
    this.coverImage = coverImage;
    this.numberText = numberText;
    this.overviewText = overviewText;
    this.titleText = titleText;
    this.resumeProgress = resumeProgress;
    this.timeRemaining = timeRemaining;
    this.root = _root;
    this.progressText = timeRemaining;
    this.resumeText = timeRemaining;
    this.remainingText = timeRemaining;
    // The resume bar under the name the series episodes' progress observer reads.
    this.progressBar = resumeProgress;
  }

  // The resume bar under the name the series episodes' progress observer reads (set in the constructor).
  public final ProgressBar progressBar;
}
