/*
 * Handles the choice of a season in the seasons spinner. It stores the position on the player,
 * hides the system UI for 5000 ms, reads the chosen EpisodeGroup and sets up the horizontal
 * episodes list. That list gets a new StreamListAdapter built from the title id, season number,
 * group id and name, and the player's managers and repository. The adapter is stored in the
 * player's streamListAdapter before it is attached. Its episodes are filled only when the title
 * has a non-empty season list.
 */
package app.playback;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import media.MediaTitle;
import app.player.StreamListAdapter;
import seasons.EpisodeGroup;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

public final class SourceSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PlayerDataCallback callback;
    public final MediaTitle media;

    public SourceSelectedListener(PlayerDataCallback playerDataCallback, MediaTitle mediaTitle) {
        this.callback = playerDataCallback;
        this.media = mediaTitle;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The genre callbacks in this package read this same field when they restore their
        // spinner's selection.
        this.callback.player.selectedPosition = i;
        AppUtils.hideSystemUi(this.callback.player, true, 5000);
        EpisodeGroup episodeGroup = (EpisodeGroup) adapterView.getItemAtPosition(i);
        String groupId = String.valueOf(episodeGroup.getId());
        String name = episodeGroup.getName();
        MediaTitle mediaTitle = this.media;
        String mediaId = String.valueOf(mediaTitle.getId());
        String number = String.valueOf(episodeGroup.getNumber());
        this.callback.player.binding.seasonName.setText(episodeGroup.getName());
        this.callback.player.binding.episodesRecyclerView.setHasFixedSize(true);
        this.callback.player.binding.episodesRecyclerView.setNestedScrollingEnabled(false);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout unreversed.
        this.callback.player.binding.episodesRecyclerView.setLayoutManager(new LinearLayoutManager(this.callback.player.binding.episodesRecyclerView.getContext(), 0, false));
        this.callback.player.binding.episodesRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(this.callback.player, 0)));
        this.callback.player.binding.episodesRecyclerView.setItemViewCacheSize(8);
        PlayerDataCallback playerDataCallback = this.callback;
        EasyPlexMainPlayer easyPlexMainPlayer = playerDataCallback.player;
        // A new adapter is built on every selection and replaces the previous one on the player,
        // so no episode state carries over between seasons.
        easyPlexMainPlayer.streamListAdapter = new StreamListAdapter(mediaId, number, groupId, name, easyPlexMainPlayer.clickListener, easyPlexMainPlayer.authManager, easyPlexMainPlayer.settingsManager, easyPlexMainPlayer.tokenManager, easyPlexMainPlayer.repository, playerDataCallback.player);
        // When the title has no seasons, the adapter is attached with no episodes set.
        if (mediaTitle.getSeasons() != null && !mediaTitle.getSeasons().isEmpty()) {
            this.callback.player.streamListAdapter.episodes = episodeGroup.getEpisodes();
            this.callback.player.streamListAdapter.notifyDataSetChanged();
        }
        // The adapter is attached last, so the RecyclerView receives it with the selected group's
        // episodes already in place.
        this.callback.player.binding.episodesRecyclerView.setAdapter(this.callback.player.streamListAdapter);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
