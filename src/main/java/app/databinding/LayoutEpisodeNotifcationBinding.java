/*
 * Base binding for an episode details layout. It stores the sixteen views its constructor receives
 * in public fields, plus posterView, which the constructor points at the same view as ratingIcon.
 * It tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutEpisodeNotifcationBinding extends ViewDataBinding {
   public final FrameLayout headerContainer;
   public final ImageView headerImage;
   public final ImageView favoriteIcon;
   public final FrameLayout playerContainer;
   public final ImageView playIcon;
   public final FrameLayout progressContainer;
   public final RatingBar ratingBar;
   public final ProgressBar loadingBar;
   public final LinearLayout infoLayout;
   public final TextView titleView;
   public final TextView genreView;
   public final ImageView ratingIcon;
   public final TextView yearView;
   public final TextView durationView;
   public final TextView overviewView;
   public final TextView ratingText;
   /** The episode screen's second still image (EpisodeDetailsActivity.bindEpisode): the one image view it binds under no other name. */
   public final ImageView posterView;

   /**
    * The parameter order differs from the field order, and several parameters share a type, so a
    * subclass must pass views in exactly this order; a swap still compiles and binds the wrong
    * view.
    */
   public LayoutEpisodeNotifcationBinding(DataBindingComponent bindingComponent, View root, FrameLayout headerContainer, ImageView headerImage, FrameLayout playerContainer, ImageView playIcon, LinearLayout infoLayout, ImageView favoriteIcon, ImageView ratingIcon, FrameLayout progressContainer, ProgressBar loadingBar, RatingBar ratingBar, TextView titleView, TextView genreView, TextView yearView, TextView durationView, TextView overviewView, TextView ratingText) {
      // No observable fields are tracked.
      super(bindingComponent, root, 0);
      this.headerContainer = headerContainer;
      this.headerImage = headerImage;
      this.playerContainer = playerContainer;
      this.playIcon = playIcon;
      this.infoLayout = infoLayout;
      this.favoriteIcon = favoriteIcon;
      this.ratingIcon = ratingIcon;
      this.progressContainer = progressContainer;
      this.loadingBar = loadingBar;
      this.ratingBar = ratingBar;
      this.titleView = titleView;
      this.genreView = genreView;
      this.yearView = yearView;
      this.durationView = durationView;
      this.overviewView = overviewView;
      this.ratingText = ratingText;
      // posterView and ratingIcon are one object, so changing the image, the visibility or a
      // listener through either name changes what the other shows.
      this.posterView = ratingIcon;
   }
}
