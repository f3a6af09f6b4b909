/*
 * Lists subtitle tracks as tappable text rows. On bind it reads each track's language, name and
 * download URL and gives them, with the row holder, to a new SubtitleClickListener. The holder
 * exposes this adapter, so the listener can reach its context and fields.
 */
package app.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextPairBinding;

import java.util.List;

import subtitles.SubtitleTrack;

public final class SubtitleController extends RecyclerView.Adapter {
    public Context context;
    public List<SubtitleTrack> items;
    public String language;
    public PlayerHost navigator;

    @Override
    public final int getItemCount() {
        // A null list shows as zero rows.
        List<SubtitleTrack> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SubtitleHolder subtitleHolder = (SubtitleHolder) viewHolder;
        SubtitleTrack subtitleTrack = subtitleHolder.controller.items.get(i);
        String language = subtitleTrack.getLanguage();
        String name = subtitleTrack.getName();
        String downloadUrl = subtitleTrack.getDownloadUrl();
        TextPairBinding textPairBinding = subtitleHolder.binding;
        textPairBinding.titleView.setText(subtitleTrack.getName());
        // The values are read before the listener is built, so each click works on the track shown
        // when the row was last bound.
        textPairBinding.titleView.setOnClickListener(new SubtitleClickListener(subtitleHolder, subtitleTrack, downloadUrl, name, language));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses the same row layout and binding as the quality list.
        TextPairBinding textPairBinding = (TextPairBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_substitle, viewGroup, false, null);
        return new SubtitleHolder(textPairBinding);
    }

    public final class SubtitleHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, reached by listeners created for this row
        public final SubtitleController controller = SubtitleController.this;
        public final TextPairBinding binding;

        public SubtitleHolder(TextPairBinding textPairBinding) {
            super(textPairBinding.root);
            this.binding = textPairBinding;
        }
    }
}
