package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.HomeViewModel2;

import com.elsator.util.GridItemImageView;

/**
 * Base for a rating card with two observable local fields.
 */
public abstract class RatingItemBinding extends ViewDataBinding {
    /** The root view under the name its callers read it as (getRoot()). */
    public final android.view.View root;

    /**
     * Not passed to the parent here; the field count is 2.
     */
    public static final int DEFAULT_INDEX = 0;

    @SuppressWarnings("unused")

    public final FrameLayout container;
    public final GridItemImageView posterImage;

    public final GridItemImageView backdropImage;

    public final TextView titleText;

    public final RatingBar ratingBar;

    public final ConstraintLayout rootLayout;

    public final TextView ratingValue;
    /** ratingValue under the name its callers read it as. */
    public final TextView ratingText;

    public HomeViewModel2 ratingViewModel;

    /**
     * Parameter names do not match their fields: cardView is the rating bar and ratingBar the root
     * layout.
     */
    public RatingItemBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout container, final GridItemImageView posterImage, final GridItemImageView liveIcon, final TextView movieTitle, final RatingBar cardView, final ConstraintLayout ratingBar, final TextView ratingValue) {
        super(bindingComponent, root, 2);
        this.root = getRoot();
        this.container = container;
        this.posterImage = posterImage;
        this.backdropImage = liveIcon;
        this.titleText = movieTitle;
        this.ratingBar = cardView;
        this.rootLayout = ratingBar;
        this.ratingValue = ratingValue;
        this.ratingText = this.ratingValue;
        this.anchorView = container;
    }

    /** The row's frame, under the name the cast-queue popup is anchored to (StreamSourceCallback). */
    public final View anchorView;

    /**
     * Subclasses store the model and request a rebind.
     */
    public abstract void updateRatingViewModel(final HomeViewModel2 ratingViewModel);

    /** updateRatingViewModel under the name the row adapters call. */
    public final void setViewModel(HomeViewModel2 viewModel) {
        updateRatingViewModel(viewModel);
    }
}
