package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util2.HomeViewModel2;

/**
 * Suggested movie binding; the same view set as the grid item, with movie set through setMovie.
 */
public abstract class SuggestedMovieItemBinding extends androidx.databinding.ViewDataBinding {
    public final com.elsator.util.GridItemImageView image;
    public final TextView info;
    public final LinearLayout container;
    public final CardView cardView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView extraText;
    public HomeViewModel2 movie;

    public SuggestedMovieItemBinding(androidx.databinding.DataBindingComponent component, View root, com.elsator.util.GridItemImageView image, LinearLayout container, TextView title, TextView subtitle,
                                      TextView info, CardView cardView, TextView extraText) {
        // Declares 2 local fields for the implementation to observe.
        super(component, root, 2);
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.cardView = cardView;
        this.extraText = extraText;
    }

    public static final int NONE = 0;

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setMovie(HomeViewModel2 item);
}
