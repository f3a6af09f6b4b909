/*
 * Click listener whose type code chooses the handler: 0 resets the Discover search screen to its
 * browse state and reattaches the results observer, and any other code clears the saved search
 * history from the settings screen and toasts a confirmation.
 */
package com.elsator.ui.search;

import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                DiscoverFragment r = (DiscoverFragment) this.target;

                // Results are hidden, the query is emptied and the discover layout and styles list
                // are shown again, which puts the screen back in its browse state.
                if (r.binding.resultsLayout.getVisibility() == View.VISIBLE) {
                    r.binding.resultsLayout.setVisibility(View.GONE);
                }

                r.binding.clearButton.setVisibility(View.GONE);

                r.binding.searchInput.setText("");

                r.binding.discoverLayout.setVisibility(View.VISIBLE);

                r.binding.searchResultsList.setVisibility(View.GONE);
                r.binding.stylesList.setVisibility(View.VISIBLE);
                r.binding.emptyLayout.setVisibility(View.GONE);

                r.binding.progressBar.setVisibility(View.GONE);

                // After the reset, a SearchObserver with type 0 fills the search adapter again; it
                // is bound to the view lifecycle, so it stops when the fragment's view is
                // destroyed.
                r.searchViewModel.reset();
                r.searchViewModel.results.observe(r.getViewLifecycleOwner(), new SearchObserver(r, 0));

                break;
            default:
                SettingsActivity activity = (SettingsActivity) this.target;
                Toast.makeText(activity.getApplicationContext(), R.string.history_cleared, Toast.LENGTH_SHORT).show();

                // A fresh adapter is built to reach the history preferences; apply() updates the
                // in-memory preferences at once and writes to disk in the background.
                AdapterSuggestionSearch adapter = new AdapterSuggestionSearch(activity.getApplicationContext());
                adapter.preferences.edit().remove("_SEARCH_HISTORY_KEY").apply();

                // History is read again after the removal, copied, reversed and handed to the
                // adapter, which then redraws.
                ArrayList suggestions = new ArrayList<>(adapter.getHistory());
                Collections.reverse(suggestions);
                adapter.items = suggestions;
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
