package app.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A player row as app.ui.home.ShortcutClickListener's kind 1 reads it: a shortcut view forwards its
 * press to the row's play button. Only the members that kind uses.
 */
public final class PlaybackController {
    private PlaybackController() {
    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        public final View playButton;

        public PlayerViewHolder(View itemView, View playButton) {
            super(itemView);
            this.playButton = playButton;
        }
    }
}
