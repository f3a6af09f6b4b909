package app.home;

import android.view.View;
import android.widget.Toast;

import media.MediaTitle;

/**
 * In the top-ten row: a long press on a movie shows its title. The press is left unconsumed, as the
 * other title long-press listeners of the rows do.
 */
public final class TopTenMovieLongClickListener implements View.OnLongClickListener {
    public final MovieRowAdapter adapter;
    public final MediaTitle item;

    public TopTenMovieLongClickListener(MovieRowAdapter adapter, MediaTitle item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        Toast.makeText(adapter.context, item.getTitle() + "", Toast.LENGTH_SHORT).show();
        return false;
    }
}
