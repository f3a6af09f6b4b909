/*
 * Holds final references to the eleven views of a movie detail block, from titles and images to
 * the rating and info rows, which the constructor fills once. Zero is passed to the base class as
 * the observable field count, so there is nothing to watch.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MovieInfoBinding extends ViewDataBinding {
    /**
     * Holds zero, the same number passed to the base class as its field count.
     */
    public static final int DEFAULT_FLAG = 0;
    public final TextView ageText;
    public final TextView durationText;
    public final TextView genreText;
    public final LinearLayout infoRow;
    public final ImageView posterImage;
    public final AppCompatRatingBar ratingBar;
    public final CardView ratingCard;
    public final TextView subtitleText;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    public final TextView yearText;

    /**
     * Arguments are stored by position without checks. Their order differs from the field
     * declarations, so subclasses must pass views in this exact sequence.
     */
    public MovieInfoBinding(DataBindingComponent dataBindingComponent, View view, TextView titleText, TextView subtitleText, ImageView posterImage, ImageView thumbnailImage, LinearLayout infoRow, TextView durationText, AppCompatRatingBar ratingBar, CardView ratingCard, TextView genreText, TextView yearText, TextView ageText) {
        super(dataBindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.posterImage = posterImage;
        this.thumbnailImage = thumbnailImage;
        this.infoRow = infoRow;
        this.durationText = durationText;
        this.ratingBar = ratingBar;
        this.ratingCard = ratingCard;
        this.genreText = genreText;
        this.yearText = yearText;
        this.ageText = ageText;
    }
}
