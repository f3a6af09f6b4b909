/*
 * Defines an abstract binding for a related-titles card that keeps an image, title, subtitle, info
 * and extra text, a container and a CardView, plus a movie model set through setMovie(). After
 * storing each view, the constructor also assigns detail from title and releaseDateText from
 * extraText. Both aliases are final, so they keep pointing at those same two TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util2.HomeViewModel2;

public abstract class ItemRelatedsBinding extends androidx.databinding.ViewDataBinding {
    public HomeViewModel2 movie;
    public final com.elsator.util.GridItemImageView image;
    public final TextView info;
    public final LinearLayout container;
    public final CardView cardView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView extraText;

    public ItemRelatedsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, com.elsator.util.GridItemImageView image, LinearLayout container, TextView title, TextView subtitle, TextView info, CardView cardView, TextView extraText) {
        // Reserves two local field slots for observables that a subclass may register.
        super(_bindingComponent, _root, 2);
        this.image = image;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.cardView = cardView;
        this.extraText = extraText;
        this.detail = title;
        this.releaseDateText = extraText;
    }

    /** The related-titles row's names (RelatedItemsAdapter): detail = the title line (the item's subtitle), releaseDateText = the extra line. */
    public final TextView detail;
    public final TextView releaseDateText;

    /**
     * This is abstract; the concrete card binding decides how the item is stored and bound.
     */
    public abstract void setMovie(HomeViewModel2 item);

    public static final int NONE = 0;
}
