package app.ui.callbacks;

import android.view.View;

/**
 * The remove button of a favourites row: ActionClickListener3 kind 0 (the remove-favourite
 * dialog), delegating.
 */
public final class FavoriteButtonListener implements View.OnClickListener {
    private final ActionClickListener3 listener;

    public FavoriteButtonListener(int kind, Object holder, Object item) {
        this.listener = new ActionClickListener3(kind, holder, item);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
