/*
 * Abstract binding for a movie card holding poster and backdrop images, title, subtitle and rating
 * views, with a HomeViewModel2 item set through the abstract setItem. The constructor stores each
 * view as given and makes rootLayout the same card layout as cardLayout.
 */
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

public abstract class MovieItemBinding6 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ConstraintLayout cardLayout;

    public final FrameLayout rootFrame;

    public final RatingBar ratingBar;

    public final GridItemImageView backdropImage;

    /**
     * mItem and item are separate fields, so setting one does not update the other.
     */
    public HomeViewModel2 mItem;

    // The names MovieGridItemBinding2 binds: the bound item (its setItem keeps it here) and the root card layout.
    public HomeViewModel2 item;

    public final ConstraintLayout rootLayout;

    public final GridItemImageView posterImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public MovieItemBinding6(
            DataBindingComponent _bindingComponent,
            View _root,
            FrameLayout rootFrame,
            GridItemImageView posterImage,
            GridItemImageView backdropImage,
            TextView titleText,
            RatingBar ratingBar,
            ConstraintLayout cardLayout,
            TextView subtitleText
    ) {
        // The 2 is the number of observable field slots ViewDataBinding reserves.
        super(_bindingComponent, _root, 2);
        this.rootFrame = rootFrame;
        this.posterImage = posterImage;
        this.backdropImage = backdropImage;
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.cardLayout = cardLayout;
        this.subtitleText = subtitleText;
        // rootLayout is an alias, not a separate view, so a change made through either name
        // affects the same ConstraintLayout.
        this.rootLayout = cardLayout;
    }

    public abstract void setItem(HomeViewModel2 item);

}
