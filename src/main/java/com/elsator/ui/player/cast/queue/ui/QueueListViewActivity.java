/*
 * The list is rebuilt from the remote client's current MediaStatus each time the screen resumes,
 * so it shows the queue as it is then. The fields items and adapter are filled in step, so a
 * tapped row's position indexes straight into items. remoteMediaClient is looked up again for
 * every load and every tap. It returns null when there is no connected session.
 */
package com.elsator.ui.player.cast.queue.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of the media playing on the Cast device: one line per item (its title), the playing
 * one marked; a tap plays that item. Without a Cast session the list is empty.
 */
public class QueueListViewActivity extends AppCompatActivity {

    /**
     * Kept parallel to the adapter: entry i is the queue item shown on row i.
     */
    private final List<MediaQueueItem> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            RemoteMediaClient client = remoteMediaClient();
            // A tap does nothing when the session has ended or the position is past the loaded
            // items.
            if (client != null && position < items.size()) {
                client.queueJumpToItem(items.get(position).getItemId(), null);
            }
        });
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are emptied before the status is read, so when there is no session the screen
        // shows an empty list and no stale rows.
        items.clear();
        adapter.clear();
        RemoteMediaClient client = remoteMediaClient();
        MediaStatus status = client == null ? null : client.getMediaStatus();
        if (status == null) {
            return;
        }
        for (MediaQueueItem item : status.getQueueItems()) {
            items.add(item);
            MediaMetadata metadata = item.getMedia() == null ? null : item.getMedia().getMetadata();
            String title = metadata == null ? null : metadata.getString(MediaMetadata.KEY_TITLE);
            // An item with no media, metadata or title is shown by its numeric item id.
            String line = title == null ? String.valueOf(item.getItemId()) : title;
            // The row whose item id matches the status's current item id gets a play-triangle
            // prefix.
            adapter.add(item.getItemId() == status.getCurrentItemId() ? "\u25B6 " + line : line);
        }
    }

    private static RemoteMediaClient remoteMediaClient() {
        CastContext castContext = CastContext.getSharedInstance();
        // The session is null when there is no CastContext or no session is running.
        CastSession session = castContext == null ? null : castContext.getSessionManager().getCurrentCastSession();
        return session == null || !session.isConnected() ? null : session.getRemoteMediaClient();
    }
}
