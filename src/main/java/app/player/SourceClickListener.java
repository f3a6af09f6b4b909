package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The name SubtitleAdapter uses for {@link MultiActionClickListener}: a source row's click (mode 0
 * plays the picked source: embed page, resolved link or the link itself).
 */
public final class SourceClickListener implements View.OnClickListener {
    private final MultiActionClickListener listener;

    public SourceClickListener(RecyclerView.ViewHolder holder, Object item, int mode) {
        this.listener = new MultiActionClickListener(holder, item, mode);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
