package app.ui.navheader;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import media.RecordItem;
import settings.AppSettings2;

/**
 * The notifications of Home (the stored "notifications" rows): the list the notifications dialog
 * shows, one line each (title and text); onItemClickListener hears a tap on one.
 */
public final class NavHeaderState extends RecyclerView.Adapter<NavHeaderState.NotificationHolder> {
    public Context context;
    public SharedPreferences preferences;
    public AppSettings2 settingsManager;
    public Object onItemClickListener;
    /** Not final: the stored notifications' observer (ObserverDispatcher's Home kind) stores the list it gets as is. */
    public List<RecordItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        RecordItem item = items.get(position);
        holder.title.setText(item.label);
        // label is the notification's title, extra its overview (detail holds the backdrop url).
        holder.text.setText(item.extra);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener instanceof app.ui.home.NotificationClickListener) {
                ((app.ui.home.NotificationClickListener) onItemClickListener).onItemClick(item);
            }
        });
    }

    public static final class NotificationHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView text;

        public NotificationHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            text = view.findViewById(android.R.id.text2);
        }
    }
}
