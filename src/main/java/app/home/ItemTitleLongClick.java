/*
 * A long press toasts the item's title rather than its name, using the adapter's context. It
 * returns false so the event is not consumed; a null title shows "null".
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import media.MediaTitle;

public final class ItemTitleLongClick implements View.OnLongClickListener {
    public final MovieRowAdapter fragment;
    public final MediaTitle item;

    public ItemTitleLongClick(MovieRowAdapter movieStaggerAdapter, MediaTitle streamcontent) {
        this.fragment = movieStaggerAdapter;
        this.item = streamcontent;
    }

    @Override
    public final boolean onLongClick(View view) {
        Toast.makeText(fragment.context, item.getTitle() + "", Toast.LENGTH_SHORT).show();
        return false;
    }
}
