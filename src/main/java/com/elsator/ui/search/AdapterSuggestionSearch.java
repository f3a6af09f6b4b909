package com.elsator.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.elsator.R;

import app.ui.listeners.ConfirmActionListener;

/**
 * The search history shown as suggestions under the search box. The history is kept in the app's
 * preferences under "_SEARCH_HISTORY_KEY", oldest first, one query a line; a tap on a row searches
 * that query again (ConfirmActionListener kind 1 through suggestionListener).
 */
public class AdapterSuggestionSearch extends RecyclerView.Adapter<AdapterSuggestionSearch.SuggestionHolder> {
    public static final String HISTORY_KEY = "_SEARCH_HISTORY_KEY";
    /** The most queries the history keeps. */
    public static final int MAX_HISTORY = 20;

    public final SharedPreferences preferences;
    public List<String> items;
    public SuggestionListener suggestionListener;

    public AdapterSuggestionSearch(Context context) {
        this.preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        this.items = getHistory();
    }

    /** The stored queries, oldest first. */
    public List<String> getHistory() {
        String stored = preferences.getString(HISTORY_KEY, "");
        List<String> history = new ArrayList<>();
        if (!stored.isEmpty()) {
            history.addAll(Arrays.asList(stored.split("\n")));
        }
        return history;
    }

    /** The history under the name the discover screen reads. */
    public List<String> getSuggestions() {
        return getHistory();
    }

    /** Stores a query as the newest; an earlier copy of it is dropped, and the oldest beyond the limit. */
    public void addSuggestion(String query) {
        String trimmed = query.trim();
        if (trimmed.isEmpty()) {
            return;
        }
        List<String> history = getHistory();
        history.remove(trimmed);
        history.add(trimmed);
        while (history.size() > MAX_HISTORY) {
            history.remove(0);
        }
        preferences.edit().putString(HISTORY_KEY, String.join("\n", history)).apply();
    }

    public SuggestionListener getClickListener() {
        return suggestionListener;
    }

    public void setClickListener(SuggestionListener listener) {
        this.suggestionListener = listener;
    }

    @Override
    public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuggestionHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(SuggestionHolder holder, int position) {
        String query = items.get(position);
        holder.text.setText(query);
        holder.text.setOnClickListener(new ConfirmActionListener(this, query, 1));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class SuggestionHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public SuggestionHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    /** The type of the listeners handed a suggestion row's events (com.elsator.ui.search.CallbackDispatcher). */
    public interface OnItemClickListener {
    }
}
