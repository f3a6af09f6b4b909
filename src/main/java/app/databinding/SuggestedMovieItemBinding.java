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
    /** The root view under the name its callers read it as (getRoot()). */
    public final android.view.View root;
    public final com.elsator.util.GridItemImageView image;
    /** image under the name its callers read it as. */
    public final com.elsator.util.GridItemImageView poster;
    public final TextView info;
    /** info under the name its callers read it as. */
    public final TextView premiumBadge;
    public final LinearLayout container;
    public final CardView cardView;
    /** cardView under the name its callers read it as. */
    public final CardView clickArea;
    public final TextView title;
    public final TextView subtitle;
    /** subtitle under the name its callers read it as. */
    public final TextView episodes;
    public final TextView extraText;
    /** extraText under the name its callers read it as. */
    public final TextView dateText;
    public HomeViewModel2 movie;

    public SuggestedMovieItemBinding(androidx.databinding.DataBindingComponent component, View root, com.elsator.util.GridItemImageView image, LinearLayout container, TextView title, TextView subtitle,
                                      TextView info, CardView cardView, TextView extraText) {
        // Declares 2 local fields for the implementation to observe.
        super(component, root, 2);
        this.root = getRoot();
        this.image = image;
        this.poster = this.image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.episodes = this.subtitle;
        this.info = info;
        this.premiumBadge = this.info;
        this.cardView = cardView;
        this.clickArea = this.cardView;
        this.extraText = extraText;
        this.dateText = this.extraText;
    }

    public static final int NONE = 0;
    /** NONE under the name the filmography adapter reads it as. */
    public static final int BINDING_FLAGS = NONE;

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setMovie(HomeViewModel2 item);
}
