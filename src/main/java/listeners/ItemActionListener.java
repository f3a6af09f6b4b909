package listeners;

import android.view.View;

import app.ui.listeners.DialogActionListener;

/**
 * The remove button of a watching-history row: DialogActionListener kind 1 (the remove-from-history
 * dialog of FavoritesAdapter2), delegating.
 */
public final class ItemActionListener implements View.OnClickListener {
    private final DialogActionListener listener;

    public ItemActionListener(int kind, Object holder, Object item) {
        this.listener = new DialogActionListener(kind, holder, item);
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
