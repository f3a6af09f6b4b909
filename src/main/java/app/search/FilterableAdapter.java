/*
 * An array adapter that keeps the full item list and a visible subset, serving counts and items
 * from the subset. Its filter keeps items whose toString contains the query, after both sides are
 * normalized and lower-cased. It then swaps in the result and notifies the adapter.
 */
package app.search;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.text.TextNormalizer;

public class FilterableAdapter<T> extends ArrayAdapter<T> implements Filterable {

    public final List<T> allItems;
    public List<T> visibleItems;

    public FilterableAdapter(int resource, Context context, List items) {
        super(context, resource, items);
        // Both fields start as the list passed in, so before any filtering the visible list is the
        // full list.
        this.allItems = items;
        this.visibleItems = items;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty.
        return visibleItems != null ? visibleItems.size() : 0;
    }


    @Override
    public final T getItem(int pos) {
        return visibleItems != null ? visibleItems.get(pos) : null;
    }


    @Override
    public final Filter getFilter() {
        return new Filter() {
            // Android runs performFiltering on a worker thread and publishResults on the main
            // thread, so only the latter changes visibleItems.
            @Override
            public final FilterResults performFiltering(CharSequence constant) {

                String searchQuery = constant != null ? constant.toString() : null;


                List<T> result;
                // A null or empty query restores the full list.
                if (searchQuery == null || searchQuery.isEmpty()) {
                    result = allItems;
                }
                else {
                    // Match on normalized, lower-cased text of each item
                    List<T> itemVisible = new ArrayList<>();
                    String constantLowerCase = TextNormalizer.normalize(searchQuery).toLowerCase(
                            Locale.getDefault());
                    // Example: the query "Man" becomes "man" and keeps "Batman" and "Man of
                    // Steel", whose lower-cased text contains it.
                    for (T item : allItems) {
                        if (TextNormalizer.normalize(item.toString()).toLowerCase(
                                Locale.getDefault()).contains(constantLowerCase)) {
                            itemVisible.add(item);
                        }
                    }
                    result = itemVisible;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                filterResults.count = result.size();
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // getCount and getItem read this list, so the swap together with the notify is
                // what makes the filtered items appear.
                visibleItems = (List<T>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
