package app.player;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeItemBinding;
import app.prefs.AppSettings;
import model2.Episode;
import model2.StreamSource;

/**
 * The episodes list of the player screen (StreamListAdapter) as the server-pick listeners see it
 * (ServerPickListener2, RewardAdClickListener2, ProgressUpdateListener): the adapter's context and
 * settings, and each row's binding and playServer. StreamListAdapter fills these in its
 * constructors.
 */
public abstract class ServerPickerPresenter extends RecyclerView.Adapter {
    public Context context;
    public AppSettings settings;

    /** One episode row: its binding, its adapter, and the playback of a chosen server. */
    public abstract class ServerPickerHolder extends RecyclerView.ViewHolder {
        public final ServerPickerPresenter presenter = ServerPickerPresenter.this;
        public EpisodeItemBinding binding;

        public ServerPickerHolder(View itemView) {
            super(itemView);
        }

        /** Plays url (a server of the episode, already resolved) as the episode at position index. */
        public abstract void startPlayback(int index, String url, Episode episode, StreamSource streamSource);

        public void playServer(int index, String url, Episode episode, StreamSource streamSource) {
            startPlayback(index, url, episode, streamSource);
        }
    }
}
