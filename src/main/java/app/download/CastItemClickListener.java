/*
 * Opens the details screen of one cast member when its row is tapped, passing the member as the
 * "cast" extra, unless the row was built as disabled.
 */
package app.download;

import android.content.Intent;
import android.view.View;

import app.download.CastListAdapter.CastViewHolder;
import app.model.credits.CastMember;

import com.elsator.ui.casts.CastDetailsActivity;

public final class CastItemClickListener implements View.OnClickListener {

    public final CastViewHolder holder;
    public final boolean disabled;
    public final CastMember cast;

    public CastItemClickListener(CastViewHolder holder, boolean disabled, CastMember cast) {
        this.holder = holder;
        this.disabled = disabled;
        this.cast = cast;
    }

    @Override
    public void onClick(View view) {
        CastListAdapter adapter = this.holder.adapter();

        // The adapter marks a row disabled when the cast option setting is something other than
        // "IMDB", so taps on those rows do nothing.
        if (this.disabled) {
            return;
        }

        Intent intent = new Intent(adapter.context, CastDetailsActivity.class);
        intent.putExtra("cast", this.cast);
        intent.setFlags(268435456);
        adapter.context.startActivity(intent);
    }
}
