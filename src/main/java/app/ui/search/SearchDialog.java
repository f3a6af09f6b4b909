package app.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A dialog that narrows a list by the text typed into its search field: results holds the entries
 * that match, allItems every entry, and adapter shows results. Its clear button
 * (listeners2.MultiActionClickListener, other kind) empties the field and shows every entry again.
 */
public class SearchDialog extends Dialog {

    /** The dialog's views: the search field. */
    public static final class Binding {
        public final EditText searchInput;

        Binding(EditText searchInput) {
            this.searchInput = searchInput;
        }
    }

    public final Binding binding;
    public final List<Object> results = new ArrayList<>();
    public final List<Object> allItems = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;

    public SearchDialog(Context context) {
        super(context);
        this.binding = new Binding(new EditText(context));
    }

    /** Keeps the entries whose text holds the query, case aside; an empty query keeps them all. */
    public void filter(String query) {
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        results.clear();
        for (Object item : allItems) {
            if (needle.isEmpty() || String.valueOf(item).toLowerCase(Locale.ROOT).contains(needle)) {
                results.add(item);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
