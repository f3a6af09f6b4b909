/*
 * On a long press, shows a short toast with the movie's name in the owning MovieRowAdapter's
 * context, and returns false so the press is not reported as consumed.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import media.MediaTitle;

public final class MovieYearLongClickListener implements View.OnLongClickListener {
    public final MovieRowAdapter holder;
    public final MediaTitle movie;

    public MovieYearLongClickListener(MovieRowAdapter holderRef, MediaTitle mediaTitle) {
        this.holder = holderRef;
        this.movie = mediaTitle;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The "" + concatenation turns a null name into the text "null".
        Toast.makeText(this.holder.context, "" + this.movie.getName(), 0).show();
        return false;
    }
}
