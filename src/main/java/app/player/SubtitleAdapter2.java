/*
 * Lists the media sources in the player's subtitle panel, one row per source, labelled "server -
 * language". A marker is shown only for featured sources. There is no constructor: the fields are
 * public and are set from outside before use. Clicking a row's title is handled by
 * PlayClickListener, and playbackParams holds the media link PlaybackLinkCallback last built for
 * this adapter.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.databinding.TextPairBinding;
import app.ui.handlers2.PlayClickListener;
import androidx.databinding.DataBindingUtil;
import api.model.MediaLinkFactory;
import settings.AppSettings2;
import app.stream2.MediaSource;

public final class SubtitleAdapter2 extends RecyclerView.Adapter {

    public EasyPlexMainPlayer player;
    /**
     * Must be the EasyPlexMainPlayer activity, because PlaybackLinkCallback casts it to that type.
     */
    public Context context;

    public List<MediaSource> subtitles;

    /**
     * Written by PlaybackLinkCallback each time a link is chosen, and then passed to loadSubtitle.
     */
    public MediaLinkFactory playbackParams;
    public AppSettings2 preferences;


    public final class SubtitleViewHolder extends RecyclerView.ViewHolder {

        public final TextPairBinding binding;
        final SubtitleAdapter2 adapter;
        public final SubtitleAdapter2 outer = SubtitleAdapter2.this;

        public SubtitleViewHolder(TextPairBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.adapter = SubtitleAdapter2.this;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int i = TextPairBinding.NO_ID;
        TextPairBinding binding = (TextPairBinding) DataBindingUtil.inflate(inflater,
                R.layout.row_substitle, parent, false, null);

        return new SubtitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder data, final int position) {

        SubtitleViewHolder holder = (SubtitleViewHolder) data;

        MediaSource source = holder.adapter.subtitles.get(position);
        TextPairBinding binding = holder.binding;

        // A source with server "S1" and language "EN" shows as "S1 - EN".
        binding.titleView.setText(source.getServer() + " - " + source.getLang());

        // A featured value of 1 shows the marker and any other value hides it. Both branches set
        // the visibility, so a reused row never keeps the previous source's marker.
        if (source.getFeatured() == 1)
            binding.subtitleView.setVisibility(View.VISIBLE);
        else
            binding.subtitleView.setVisibility(View.GONE);


        // The listener is created fresh on each bind, so it always refers to the source now shown
        // in the row.
        binding.titleView.setOnClickListener(new PlayClickListener(1, holder, source));

    }

    @Override
    public int getItemCount() {
        // A null source list counts as empty, so the panel can appear before the sources are set.
        return subtitles != null ? subtitles.size() : 0;
    }
}
