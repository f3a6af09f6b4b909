package app.home;

import android.view.View;
import android.widget.Toast;

import media.MediaTitle;

/**
 * A home row card of a serie: a long press shows the serie's name (unconsumed, as the other
 * title long-press listeners of the rows).
 */
public class DialogObserver implements View.OnLongClickListener {
    public final MovieRowAdapter adapter;
    public final MediaTitle item;

    public DialogObserver(MovieRowAdapter adapter, MediaTitle item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        Toast.makeText(adapter.context, item.getName() + "", Toast.LENGTH_SHORT).show();
        return false;
    }
}
