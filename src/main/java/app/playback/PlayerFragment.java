package app.playback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.elsator.ui.player.views.EasyPlexPlayerView;

/**
 * Base of the app's player screen: holds the views of the screen in {@link #binding}, the play
 * control in {@link #controls}, and whether playback goes on after an ad ({@link #resumeAfterAd}).
 */
public abstract class PlayerFragment extends AppCompatActivity {

    public Binding binding;
    public Controls controls;
    public boolean resumeAfterAd = true;
    /** The resume point of the current link (from the stored progress), under both names callers use. */
    public final ResumePoint resumePosition = new ResumePoint();
    public final ResumePoint positionData = resumePosition;

    /** The screen state (a {@link player.PlayerController}), shown by the player view. */
    public controller.PlayerScreenState getPlayerController() {
        return binding == null ? null : binding.playerView.getPlayerController();
    }

    public controller.PlayerScreenState getController() {
        return getPlayerController();
    }

    /** Where a stored resume point is applied to the player of the screen. */
    public final class ResumePoint {
        public long position;

        public void update(long position) {
            this.position = position;
            androidx.media3.common.Player player = binding == null ? null : binding.playerView.getPlayer();
            if (player != null && position > 0) {
                player.seekTo(position);
            }
        }
    }

    /** The controls of the player view that the screen's helpers press. */
    public static class Controls {
        public final View playButton;

        public Controls(PlayerView playerView) {
            View button = playerView.findViewById(androidx.media3.ui.R.id.exo_play_pause);
            playButton = button != null ? button : playerView;
        }
    }

    /**
     * The views of the player screen: the video surface with the panels over it (episodes, seasons,
     * movies, subtitles, the overlay and the side panel). The screen has no layout file; the views
     * are built here, the panels hidden until a list fills them.
     */
    public static class Binding {
        public final FrameLayout root;
        public final EasyPlexPlayerView playerView;
        public final View overlayLayout;
        public final View overlayView;
        public final View closableLayout;
        public final View infoPanel;
        public final View sidePanel;
        public final View bottomActions;
        public final View optionsView;
        public final View playerActionButton;
        /** Opens the subtitle list (the subtitle selector panel). */
        public final TextView subtitlesButton;
        /** Plays the season's next episode; shown while there is one. */
        public final TextView nextEpisodeButton;
        public final View actionButton;
        public final View loadingView;
        public final LinearLayout episodesLayout;
        public final LinearLayout episodesPanel;
        public final LinearLayout moviesLayout;
        public final LinearLayout subtitleSelector;
        public final TextView seasonName;
        public final TextView selectedItemName;
        public final SmartMaterialSpinner genresSpinner;
        public final SmartMaterialSpinner seasonsSpinner;
        public final SmartMaterialSpinner selectionSpinner;
        public final RecyclerView episodesRecyclerView;
        public final RecyclerView seasonRecycler;
        public final RecyclerView mediaRecycler;
        public final RecyclerView recyclerView;
        public final RecyclerView footerRecyclerView;
        /** The title's subtitles (SubtitleController); a picked one is loaded into the player. */
        public final RecyclerView subtitlesRecyclerView;
        /** Closes the subtitle selector panel (DialogClickListener kind 2). */
        public final TextView subtitlesCloseButton;

        public Binding(Context context) {
            root = new FrameLayout(context);
            playerView = new EasyPlexPlayerView(context);
            root.addView(playerView, match());

            overlayLayout = new FrameLayout(context);
            overlayLayout.setBackgroundColor(0x99000000);
            overlayLayout.setVisibility(View.GONE);
            root.addView(overlayLayout, match());
            overlayView = new FrameLayout(context);
            overlayView.setVisibility(View.GONE);
            root.addView(overlayView, match());

            ProgressBar progress = new ProgressBar(context);
            loadingView = progress;
            root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));

            LinearLayout panels = new LinearLayout(context);
            panels.setOrientation(LinearLayout.VERTICAL);
            closableLayout = panels;
            // At the top: the player view's time, time bar and buttons take its foot and middle.
            root.addView(panels, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));

            LinearLayout actions = new LinearLayout(context);
            bottomActions = actions;
            TextView options = button(context, "Options");
            optionsView = options;
            actions.addView(options);
            TextView action = button(context, "Play");
            playerActionButton = action;
            actionButton = action;
            actions.addView(action);
            // Only pressed by other controls (MenuClickListener kind 1, PlayerClickListener kind 0, which nothing
            // creates); nothing in the tree gives them a job of their own, so they are not shown.
            options.setVisibility(View.GONE);
            action.setVisibility(View.GONE);
            subtitlesButton = button(context, context.getString(com.elsator.R.string.player_substitles));
            actions.addView(subtitlesButton);
            nextEpisodeButton = button(context, context.getString(com.elsator.R.string.next_episode));
            nextEpisodeButton.setVisibility(View.GONE);
            actions.addView(nextEpisodeButton);
            // The row scrolls sideways where its words are wider than the window (with Next episode shown).
            android.widget.HorizontalScrollView actionsRow = new android.widget.HorizontalScrollView(context);
            actionsRow.addView(actions);
            panels.addView(actionsRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout info = new LinearLayout(context);
            info.setOrientation(LinearLayout.VERTICAL);
            infoPanel = info;
            info.setVisibility(View.GONE);
            selectedItemName = new TextView(context);
            info.addView(selectedItemName);
            selectionSpinner = new SmartMaterialSpinner(context);
            info.addView(selectionSpinner);
            genresSpinner = new SmartMaterialSpinner(context);
            info.addView(genresSpinner);
            panels.addView(info);

            episodesLayout = panel(context);
            seasonName = new TextView(context);
            episodesLayout.addView(seasonName);
            seasonsSpinner = new SmartMaterialSpinner(context);
            episodesLayout.addView(seasonsSpinner);
            episodesPanel = panel(context);
            episodesPanel.setVisibility(View.VISIBLE);
            episodesLayout.addView(episodesPanel);
            episodesRecyclerView = new RecyclerView(context);
            episodesPanel.addView(episodesRecyclerView);
            seasonRecycler = new RecyclerView(context);
            episodesLayout.addView(seasonRecycler);
            panels.addView(episodesLayout);

            moviesLayout = panel(context);
            mediaRecycler = new RecyclerView(context);
            moviesLayout.addView(mediaRecycler);
            recyclerView = new RecyclerView(context);
            moviesLayout.addView(recyclerView);
            panels.addView(moviesLayout);

            subtitleSelector = panel(context);
            subtitlesCloseButton = button(context, context.getString(com.elsator.R.string.close));
            subtitleSelector.addView(subtitlesCloseButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footerRecyclerView = new RecyclerView(context);
            subtitleSelector.addView(footerRecyclerView);
            subtitlesRecyclerView = new RecyclerView(context);
            subtitlesRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
            subtitleSelector.addView(subtitlesRecyclerView);
            panels.addView(subtitleSelector);

            LinearLayout side = panel(context);
            sidePanel = side;
            root.addView(side, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.END));
        }

        public View getRoot() {
            return root;
        }

        private static FrameLayout.LayoutParams match() {
            return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        private static LinearLayout panel(Context context) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setVisibility(View.GONE);
            return layout;
        }

        private static TextView button(Context context, String word) {
            TextView view = new TextView(context);
            view.setText(word);
            view.setTextColor(0xFFFFFFFF);
            view.setPadding(24, 16, 24, 16);
            view.setClickable(true);
            return view;
        }
    }
}
