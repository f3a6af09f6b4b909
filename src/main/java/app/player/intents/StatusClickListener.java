/*
 * Handles a tap on a finished download's card. It reaches the adapter's ItemManager through the
 * holder, parses the item's media id, asks the download scheduler for that media as LiveData, and
 * observes it with a MediaObserver that gets the same context, item and holder.
 */
package app.player.intents;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.elsator.ui.base.BaseActivity;

import app.catalog.ItemManager;

public final class StatusClickListener implements View.OnClickListener {

    public final DownloadListAdapter.FinishedViewHolder holder;

    public final DownloadItem item;

    public final Context context;

    public StatusClickListener(Context context, DownloadItem downloadItem, DownloadListAdapter.FinishedViewHolder finishedViewHolder) {
        this.holder = finishedViewHolder;
        this.item = downloadItem;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadListAdapter.FinishedViewHolder holder = this.holder;
        ItemManager helper = holder.adapter().helper;
        DownloadItem item = this.item;
        // parseInt throws NumberFormatException when mediaId is not a decimal integer, and it also
        // throws on an empty or null string.
        int mediaId = Integer.parseInt(item.info.mediaId);
        LiveData liveData = helper.downloadScheduler.load(mediaId);
        Context context = this.context;
        // The context must be a BaseActivity, which acts as the LifecycleOwner, so observation
        // ends when that activity is destroyed. Each tap registers another observer.
        liveData.observe((BaseActivity) context, new MediaObserver(context, item, holder));
    }
}
