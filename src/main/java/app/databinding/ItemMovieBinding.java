package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.HomeViewModel2;

import com.elsator.util.GridItemImageView;

/**
 * Grid movie item binding. The superclass gets 2 observable field slots, and subclasses implement
 * bindItem to supply the view model.
 */
public abstract class ItemMovieBinding extends ViewDataBinding {
    /** The root view under the name its callers read it as (getRoot()). */
    public final android.view.View root;

    /**
     * Holds the view model given to bindItem. It stays null until bindItem is called.
     */
    public HomeViewModel2 itemViewModel;
    public final LinearLayout rootLayout;
    /** rootLayout under the name its callers read it as. */
    public final LinearLayout newEpisodesBadge;
    public final GridItemImageView thumbnailView;
    /** thumbnailView under the name its callers read it as. */
    public final GridItemImageView posterImage;
    public final LinearLayout infoLayout;
    /** infoLayout under the name its callers read it as. */
    public final LinearLayout mainLayout;
    public final TextView nameView;
    /** nameView under the name its callers read it as. */
    public final TextView premiumBadge;
    public final TextView durationView;
    /** durationView under the name its callers read it as. */
    public final TextView titleText;
    public final TextView ratingView;
    /** ratingView under the name its callers read it as. */
    public final TextView previewImage;
    public final CardView cardView;
    public final TextView countView;
    /** countView under the name its callers read it as. */
    public final TextView subtitleText;

    public ItemMovieBinding(DataBindingComponent _defaultType, View _root, LinearLayout rootLayout, GridItemImageView thumbnailView, LinearLayout infoLayout, TextView nameView, TextView durationView, TextView ratingView, CardView cardView, TextView countView
) {
        super(_defaultType, _root, 2);
        this.root = getRoot();

        this.rootLayout = rootLayout;
        this.newEpisodesBadge = this.rootLayout;

        this.thumbnailView = thumbnailView;
        this.posterImage = this.thumbnailView;

        this.infoLayout = infoLayout;
        this.mainLayout = this.infoLayout;

        this.nameView = nameView;
        this.premiumBadge = this.nameView;

        this.durationView = durationView;
        this.titleText = this.durationView;

        this.ratingView = ratingView;
        this.previewImage = this.ratingView;

        this.cardView = cardView;

        this.countView = countView;
        this.subtitleText = this.countView;

    }

    public static final int defaultType = 0;

    public abstract void bindItem(HomeViewModel2 itemViewModel);

    /** The item's view model, which setViewModel stores. */
    public HomeViewModel2 viewModel;

    /** Stores the item's view model and schedules a rebind (the row adapters call it). */
    public abstract void setViewModel(HomeViewModel2 viewModel);

}
