/*
 * Holds the views of an item detail row for data binding, storing each view from the constructor
 * in a final field under a new name. Some views are stored more than once. The button is
 * actionButton, secondaryView and actionView; the icon is iconImage and watchlistIcon; and the
 * duration text is subtitleText and watchlistText. Each of these groups is a single view object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsator.util.GridItemImageView;

public abstract class ItemDetailBinding extends ViewDataBinding {
    /**
     * DEFAULT_INDEX is passed as the base class's local field count, so this binding tracks no
     * observable fields.
     */
    public static final int DEFAULT_INDEX = 0;
    public final GridItemImageView coverImage;
    public final LinearLayout detailLayout;
    public final TextView durationText;
    public final TextView footerText;
    public final Button actionButton;
    public final GridItemImageView thumbImage;
    public final TextView labelText;
    public final ImageView iconImage;
    public final TextView firstText;
    public final LinearLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final TextView secondText;
    public final TextView thirdText;
    public final FrameLayout overlayFrame;
    public final TextView headerText;
    public final TextView subtitleText;
    public final LinearLayout listLayout;
    public final TextView valueText;

    /**
     * Parameters keep their layout names while fields use other names. For example, releaseYear is
     * stored as thumbImage and qualities as durationText, so match arguments by position, not by
     * name.
     */
    public ItemDetailBinding(final DataBindingComponent bindingComponent, final View view, final TextView level, final LinearLayout blocAutourDeLaBarreDeLecture, final ImageView icon, final TextView duration, final Button magDetail, final RelativeLayout container, final LinearLayout titleLayout, final GridItemImageView itemMovieImage, final LinearLayout thumbnailList, final TextView qualities, final GridItemImageView releaseYear, final TextView view_movie_rating, final TextView movie_premuim, final TextView movietitle, final FrameLayout mgenres, final TextView firstText, final TextView secondText, final TextView thirdText) {
        super(bindingComponent, view, DEFAULT_INDEX);
        this.headerText = level;
        this.listLayout = blocAutourDeLaBarreDeLecture;
        this.iconImage = icon;
        this.subtitleText = duration;
        this.actionButton = magDetail;
        this.bodyLayout = container;
        this.headerLayout = titleLayout;
        this.coverImage = itemMovieImage;
        this.detailLayout = thumbnailList;
        this.durationText = qualities;
        this.thumbImage = releaseYear;
        this.labelText = view_movie_rating;
        this.valueText = movie_premuim;
        this.footerText = movietitle;
        this.overlayFrame = mgenres;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        // Three fields reference magDetail, so a click listener set through any of them is set on
        // the same Button.
        this.secondaryView = magDetail;
        this.actionView = magDetail;
        this.watchlistIcon = icon;
        this.watchlistText = duration;
    }

    /** The my-list icon and its label (iconImage, subtitleText as FavoriteStateObserver sets them), under app.home.WatchlistToggleCallback's names. */
    public final ImageView watchlistIcon;
    public final TextView watchlistText;

    /** The row's button (magDetail), under the name ViewClickDispatcher forwards a click to. */
    public final Button secondaryView;
    /** The same button under the name the episode row's forwarding listener clicks. */
    public final Button actionView;
}
