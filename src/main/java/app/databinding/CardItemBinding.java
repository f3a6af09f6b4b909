/*
 * Declares the abstract binding for a card item. The constructor takes the inflated card's views,
 * keeps each one in a final field, and then exposes five of them again under other names, so both
 * names reach the same view object. The 2 passed to ViewDataBinding is the number of local
 * observable slots the base class keeps. Subclasses supply setData to bind a HomeViewModel2.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elsator.util.Outline;

import app.util2.HomeViewModel2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    /** The root view under the name its callers read it as (getRoot()). */
    public final android.view.View root;
    // The card's views under the names MovieRowAdapter's top-ten row reads: the clickable card, the
    // rank, the premium mark, the poster and the release date.
    public final CardView itemLayout;
    public final TextView rankText;
    public final TextView premiumBadge;
    public final ImageView posterImage;
    public final TextView previewImage;
    public static final int DEFAULT_VALUE = 0;

    public final ImageView coverImage;

    public final FrameLayout overlayFrame;

    public final Outline outline;

    public final FrameLayout contentFrame;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView metaText;

    public final CardView cardView;

    public final TextView footerText;

    public HomeViewModel2 data;

    public CardItemBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            ImageView coverImage,
            FrameLayout overlayFrame,
            Outline outline,
            FrameLayout contentFrame,
            TextView titleText,
            TextView subtitleText,
            TextView metaText,
            CardView cardView,
            TextView footerText
    ) {
        // The last argument sizes the base class's local observable slots, so subclasses can
        // register observables only in slots 0 and 1.
        super(_bindingComponent, _root, 2);
        // getRoot returns the view handed to super, so this line must follow the super call, and
        // root is that same object.
        this.root = getRoot();
        this.coverImage = coverImage;
        this.overlayFrame = overlayFrame;
        this.outline = outline;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.metaText = metaText;
        this.cardView = cardView;
        this.footerText = footerText;
        // Each alias is assigned from a constructor parameter, so itemLayout/cardView,
        // rankText/metaText, premiumBadge/footerText, posterImage/coverImage and
        // previewImage/subtitleText are pairwise the same object. Note that previewImage is the
        // TextView subtitleText.
        this.itemLayout = cardView;
        this.rankText = metaText;
        this.premiumBadge = footerText;
        this.posterImage = coverImage;
        this.previewImage = subtitleText;
    }

    /**
     * Subclasses implement this to bind a HomeViewModel2, and this class never reads or writes the
     * data field itself.
     */
    public abstract void setData(HomeViewModel2 data);
}
