/*
 * On a long press, shows a short toast with the movie's title in the owning MovieRowAdapter's
 * context, and returns false so the press is not reported as consumed.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import media.MediaTitle;

public final class MovieTitleLongClickListener implements View.OnLongClickListener {
    public final MovieRowAdapter holder;
    public final MediaTitle movie;

    public MovieTitleLongClickListener(MovieRowAdapter holderRef, MediaTitle mediaTitle) {
        this.holder = holderRef;
        this.movie = mediaTitle;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The "" + concatenation turns a null title into the text "null".
        Toast.makeText(this.holder.context, "" + this.movie.getTitle(), 0).show();
        return false;
    }
}
