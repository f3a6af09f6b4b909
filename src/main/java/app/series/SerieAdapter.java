/*
 * Adapts a list of Media to plain TextView rows, each as wide as the list and as tall as its text.
 * items is a public field that is read on every bind and count, so replacing it changes nothing on
 * screen until the adapter is notified.
 */
package app.series;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.media.Media;
import settings.AppSettings2;

/** The list of a title's stream entries (one row per server) of the servers list screen. */
public class SerieAdapter extends RecyclerView.Adapter<SerieAdapter.ViewHolder> {

    public List<Media> items;
    public AppSettings2 settings;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Media media = items.get(position);
        // Labels the row with its server, or with the entry's name when the server is null; an
        // empty server string still wins over the name.
        holder.label.setText(media.getServer() != null ? media.getServer() : media.getName());
    }

    /** A null list shows as empty. */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
