package app.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util2.AppUtils;
import media.MediaTitle;
import media.RecordItem;

/**
 * A tap on a stored notification in Home's notifications dialog (NavHeaderState.onItemClickListener):
 * a title notification (type movie, serie, anime or streaming) opens that title's details by its id; any
 * other notification with a link opens the link.
 */
public final class NotificationClickListener {
    public final HomeFragment fragment;

    public NotificationClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(RecordItem item) {
        Context context = fragment.requireActivity();
        String type = item.note;
        if ("movie".equals(type) || "serie".equals(type) || "anime".equals(type) || "streaming".equals(type)) {
            MediaTitle title = new MediaTitle();
            title.setId(String.valueOf(item.rank));
            title.setType(type);
            title.setTitle(item.label);
            title.setBackdropPath(item.detail);
            AppUtils.openDetails(context, title, null, type);
        } else if (item.tag != null && !item.tag.isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.tag)));
        }
    }
}
