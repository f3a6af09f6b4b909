package menu;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * A popup menu whose click listener is a property (itemClickListener), as the cast queue popups
 * set it.
 */
public class ActionMenu extends PopupMenu {
    private OnMenuItemClickListener itemClickListener;

    public ActionMenu(Context context, View anchor) {
        super(context, anchor);
    }

    /** The popup's menu (= getMenu()), under the name the player's episode row menu reads it. */
    public final android.view.Menu menu = getMenu();

    public OnMenuItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
        setOnMenuItemClickListener(listener);
    }
}
