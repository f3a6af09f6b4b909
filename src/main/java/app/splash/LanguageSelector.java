package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.listeners.ActionClickListener2;

/**
 * The first launch's language list: a tap applies the language and stores it under
 * "selectedLanguage" (ActionClickListener2 kind 1), a long tap shows its code.
 */
public final class LanguageSelector extends RecyclerView.Adapter<LanguageSelector.OptionHolder> {
    public List<String> languages = new ArrayList<>();
    public Activity activity;
    public SharedPreferences.Editor editor;
    public final Context context;
    public final ChangeHandler changeHandler = new ChangeHandler(this);

    public LanguageSelector(Context context) {
        this.context = context;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new OptionHolder(this, view);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        String name = languages.get(position);
        String code = codeOf(name);
        holder.label.setText(name);
        holder.itemView.setOnClickListener(new ActionClickListener2(1, changeHandler, code));
        holder.itemView.setOnLongClickListener(new LanguageLongClickListener(holder, code));
    }

    @Override
    public int getItemCount() {
        return languages == null ? 0 : languages.size();
    }

    /** The language code of an entry: the entry itself when it is a code, else the code of the language of that English name. */
    public static String codeOf(String name) {
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(name)) {
                return locale.getLanguage();
            }
        }
        return name;
    }

    /** A row of the list. */
    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final LanguageSelector outer;
        public final TextView label;

        public OptionHolder(LanguageSelector outer, View view) {
            super(view);
            this.outer = outer;
            this.label = view.findViewById(android.R.id.text1);
        }
    }

    /** The target of the rows' click listener: the list whose activity and editor apply the choice. */
    public static final class ChangeHandler {
        public final LanguageSelector selector;

        public ChangeHandler(LanguageSelector selector) {
            this.selector = selector;
        }
    }
}
