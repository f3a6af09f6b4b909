/*
 * Declares the abstract binding for a poster item. The constructor keeps the poster image, info
 * layout, progress bar, overlay image and bottom layout in final fields, and also exposes
 * infoLayout a second time as contentLayout. Subclasses implement setItem to bind a ProfileState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.profiles.ProfileState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PosterItemBinding extends ViewDataBinding {
    public final ImageView overlayImage;

    public final ImageView posterImage;

    public final LinearLayout bottomLayout;

    public final LinearLayout infoLayout;

    public final ProgressBar progressBar;

    /**
     * The bound ProfileState. This class never assigns it.
     */
    public ProfileState item;

    /** DownloadPageBindingImpl's name for infoLayout (the tagged view of slot 1). */
    public final LinearLayout contentLayout;

    public PosterItemBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            ImageView posterImage,
            LinearLayout infoLayout,
            ProgressBar progressBar,
            ImageView overlayImage,
            LinearLayout bottomLayout
    ) {
        // Passes 1 to the p_2 constructor, the same as ItemMovieDetailBinding, which also binds a
        // ProfileState.
        super(_bindingComponent, _root, 1);
        this.posterImage = posterImage;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.overlayImage = overlayImage;
        this.bottomLayout = bottomLayout;
        // contentLayout and infoLayout are the same view, so a visibility change made through one
        // shows through the other.
        this.contentLayout = infoLayout;
    }

    /**
     * The only data entry point this class declares; subclasses decide how the item reaches the
     * views.
     */
    public abstract void setItem(ProfileState item);
}
