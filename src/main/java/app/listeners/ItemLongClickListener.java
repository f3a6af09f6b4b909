/*
 * Shows the item's details in a short toast on long press, using the adapter's context. Returning
 * false reports the long click as not consumed, so the view's regular click handling may still
 * follow.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import media.SerieItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MovieListAdapter.RewardHandler holder;
    public final SerieItem item;

    public ItemLongClickListener(MovieListAdapter.RewardHandler rewardHandler, SerieItem serieItem) {
        this.holder = rewardHandler;
        this.item = serieItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.item.getDetails());
        Toast.makeText(this.holder.adapter.context, sb.toString(), 0).show();
        return false;
    }
}
