package app.ui.callbacks;

import android.view.View;

/**
 * The remove button of an anime history row: DialogClickListener kind 0 (the remove-anime dialog),
 * delegating.
 */
public final class AnimeButtonListener implements View.OnClickListener {
    private final DialogClickListener listener;

    public AnimeButtonListener(int kind, Object holder, Object item) {
        this.listener = new DialogClickListener(kind, holder, item);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
