/*
 * Lists a title's media sources as tappable text rows. Each bound row gets a click listener of
 * kind 2 that carries its holder and source. The listener reaches back to the adapter through the
 * holder for the context, settings and navigator. The adapter also holds the last link request
 * that the quality callbacks built.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import app.ui.handlers2.EpisodeClickListener;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextPairBinding;

import java.util.List;

import app.prefs.AppSettings;

import app.stream2.MediaSource;

import api.model.MediaLinkFactory;

public final class QualityAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MediaSource> items;
    /**
     * Link request built when a quality is chosen; the quality callbacks write it here before it
     * is played.
     */
    public MediaLinkFactory request;
    public PlayerHost navigator;
    public AppSettings session;
    /** The app settings (resolver key) as the row's click listener reads them (handlers2 EpisodeClickListener kind 2). */
    public settings.AppSettings2 settingsManager;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows until items are set.
        List<MediaSource> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QualityViewHolder qualityViewHolder = (QualityViewHolder) viewHolder;
        MediaSource mediaSource = qualityViewHolder.adapter.items.get(i);
        TextPairBinding textPairBinding = qualityViewHolder.binding;
        textPairBinding.titleView.setText(mediaSource.getName());
        // A new listener is made on each bind, so a recycled row always acts on the source it
        // currently shows.
        textPairBinding.titleView.setOnClickListener(new EpisodeClickListener(2, qualityViewHolder, mediaSource));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TextPairBinding textPairBinding = (TextPairBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_substitle, viewGroup, false, null);
        return new QualityViewHolder(textPairBinding);
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, reached by listeners created for this row
        public final QualityAdapter adapter = QualityAdapter.this;
        public final TextPairBinding binding;

        public QualityViewHolder(TextPairBinding textPairBinding) {
            super(textPairBinding.root);
            this.binding = textPairBinding;
        }
    }
}
