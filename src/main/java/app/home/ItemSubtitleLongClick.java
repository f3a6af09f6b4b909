/*
 * A long press toasts the item's name using the adapter's context. It returns false, so the long
 * click counts as not consumed; a null name appears as "null".
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import media.MediaTitle;

public final class ItemSubtitleLongClick implements View.OnLongClickListener {
    public final MovieRowAdapter fragment;
    public final MediaTitle item;

    public ItemSubtitleLongClick(MovieRowAdapter movieStaggerAdapter, MediaTitle streamcontent) {
        this.fragment = movieStaggerAdapter;
        this.item = streamcontent;
    }

    @Override
    public final boolean onLongClick(View view) {
        Toast.makeText(fragment.context, item.getName() + "", Toast.LENGTH_SHORT).show();
        return false;
    }
}
