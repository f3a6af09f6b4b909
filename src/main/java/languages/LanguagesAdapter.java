package languages;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.util2.AppUtils;

/**
 * The languages tab's grid: one cell with each language's name. items and host are set together
 * when the list arrives, then h() redraws.
 */
public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguageHolder> {
    public List items;
    public FragmentActivity host;

    /** Redraws the grid with the current items. */
    public final void h() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        int padding = AppUtils.dpToPx(parent.getContext(), 12);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LanguageHolder(cell);
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        holder.name.setText(String.valueOf(items.get(position)));
    }

    public static final class LanguageHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public LanguageHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
