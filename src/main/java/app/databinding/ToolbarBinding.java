/*
 * Holds a toolbar layout's views and tracks no observable fields. It stores the seven views passed
 * in, keeps two of them again as movieTitle and overview, and looks up two more by id from the
 * root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ImageView menuIcon;

    public final TextView subtitleText;

    public final Toolbar toolbar;

    public final TextView secondaryText;

    public final TextView primaryText;

    public final ImageView backIcon;

    public final TextView titleText;

    /**
     * Argument order doesn't follow the field names. textView2 becomes secondaryText and
     * movieTitle, and textView3 becomes subtitleText and overview.
     */
    public ToolbarBinding(final DataBindingComponent bindingComponent, final View view, final ImageView imageView, final TextView textView, final ImageView imageView2, final TextView textView2, final TextView textView3, final TextView textView4, final Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.backIcon = imageView;
        this.titleText = textView;
        this.menuIcon = imageView2;
        this.subtitleText = textView3;
        this.primaryText = textView4;
        this.secondaryText = textView2;
        this.toolbar = toolbar;
        this.movieTitle = textView2;
        this.overview = textView3;
        // findViewById returns null when the id isn't in this view's hierarchy, so movieRating and
        // movieRatingLayout may be null and callers must check before use.
        this.movieRating = view.findViewById(com.elsator.R.id.rating_bar);
        this.movieRatingLayout = view.findViewById(com.elsator.R.id.linearrating);
    }

    /** The trailer screen's title, overview and rating views under the names observer.SwitchingObserver reads. */
    public final TextView movieTitle;

    public final TextView overview;

    public final View movieRating;

    public final View movieRatingLayout;

}
