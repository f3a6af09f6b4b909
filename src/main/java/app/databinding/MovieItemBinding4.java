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
public abstract class MovieItemBinding4 extends ViewDataBinding {

    /**
     * Holds the view model given to bindItem. It stays null until bindItem is called.
     */
    public HomeViewModel2 itemViewModel;
    public final LinearLayout rootLayout;
    public final GridItemImageView thumbnailView;
    public final LinearLayout infoLayout;
    public final TextView nameView;
    public final TextView durationView;
    public final TextView ratingView;
    public final CardView cardView;
    public final TextView countView;

    public MovieItemBinding4(DataBindingComponent _defaultType, View _root, LinearLayout rootLayout, GridItemImageView thumbnailView, LinearLayout infoLayout, TextView nameView, TextView durationView, TextView ratingView, CardView cardView, TextView countView
) {
        super(_defaultType, _root, 2);

        this.rootLayout = rootLayout;

        this.thumbnailView = thumbnailView;

        this.infoLayout = infoLayout;

        this.nameView = nameView;

        this.durationView = durationView;

        this.ratingView = ratingView;

        this.cardView = cardView;

        this.countView = countView;

    }

    public static final int defaultType = 0;

    public abstract void bindItem(HomeViewModel2 itemViewModel);

}
