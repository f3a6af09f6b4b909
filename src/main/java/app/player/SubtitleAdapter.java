/*
 * A RecyclerView adapter that lists MediaSource entries as "quality - label" rows in the
 * row_substitle layout. Callers assign the public items field directly, and a null list counts as
 * zero rows. Each row's title passes its holder and source to a SourceClickListener with kind 0.
 * The holder exposes the adapter, whose player, settings and context fields callers set.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import app.databinding.TextPairBinding;
import androidx.databinding.DataBindingUtil;
import java.util.List;
import api.model.MediaLinkFactory;
import settings.AppSettings2;
import app.stream2.MediaSource;

public final class SubtitleAdapter extends RecyclerView.Adapter {
    public List<MediaSource> items;
    public MediaLinkFactory lastRequest;
    public EasyPlexMainPlayer player;
    public AppSettings2 settings;
    public Context context;

    // -------------------------------------------------------------------------
    // RecyclerView.Adapter implementation
    // -------------------------------------------------------------------------

    @Override
    public final int getItemCount() {
        List<MediaSource> list = this.items;
        // A null items list gives a count of 0, so no rows are bound before data is assigned.
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubtitleViewHolder h = (SubtitleViewHolder) holder;
        MediaSource item = this.items.get(position);
        TextPairBinding b = h.binding;
        // For example, quality "1080p" and label "Server 2" show as "1080p - Server 2".
        b.titleView.setText(item.getQuality() + " - " + item.getLabel());
        // A new listener on every bind ties the row to the source now at this position, so a
        // recycled row does not keep its old source.
        b.titleView.setOnClickListener(new SourceClickListener(h, item, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int bindingId = TextPairBinding.BINDING_ID;
        // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
        TextPairBinding binding = (TextPairBinding) DataBindingUtil.inflate(
                inflater,
                R.layout.row_substitle, parent, false, null);
        return new SubtitleViewHolder(binding);
    }

    // -------------------------------------------------------------------------
    // Inner view holder
    // -------------------------------------------------------------------------

    public final class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding binding;
        /**
         * The outer adapter, exposed for the row's click listener.
         */
        public final SubtitleAdapter adapter = SubtitleAdapter.this;

        public SubtitleViewHolder(TextPairBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
