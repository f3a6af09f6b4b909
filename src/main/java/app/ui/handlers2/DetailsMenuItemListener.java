/*
 * Serves two roles chosen by the constructor used. Built from two Player.PositionInfo values and a
 * reason, it is a ListenerSet event that forwards a position discontinuity to the Player.Listener
 * it is invoked with. Built from an episode holder and an Episode, it handles the episode popup
 * menu by building one of three full-screen bottom dialogs from the holder's PlaybackController: a
 * mini play sheet with rating, still image and resume progress, a report form titled with series,
 * season and episode, or a comments sheet loaded off the main thread. Both roles share the untyped
 * holder and item fields and cast them per method.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.catalog.ItemManager;
import app.databinding.EpisodeItemBinding5;
import app.ui.callbacks.CloseClickListener;
import app.ui.handlers2.DismissClickListener;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import app.comment2.CommentAdapter;
import listeners.CommentListener;
import model2.Episode;
import app.prefs.AppSettings;
import settings.AppSettings2;
import windows.WindowUtils;

/**
 * Episode item menu item click listener, supports play, report, and comments actions.
 * Also dispatches a player event with its stored values to a listener.
 */
public class DetailsMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, androidx.media3.common.util.ListenerSet.Event {

    /**
     * The old PositionInfo in the event role or the PlayerHolder in the menu role; each method
     * casts it, so calling the method of the other role throws ClassCastException.
     */
    public final Object holder;
    /**
     * The new PositionInfo in the event role, or the Episode whose menu was opened.
     */
    public final Object item;
    /**
     * The discontinuity reason in the event role; in the menu role it is only passed on to the
     * play button's StreamAvailabilityClickListener.
     */
    public final int type;

    public DetailsMenuItemListener(int type, androidx.media3.common.Player.PositionInfo holder, androidx.media3.common.Player.PositionInfo item) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    public DetailsMenuItemListener(PlaybackController.PlayerHolder holder, Episode item, int type) {
        this.holder = holder;
        this.item = item;
        this.type = type;
    }

    @Override
    public void invoke(Object obj) {
        // This requires objects built with the Player.PositionInfo constructor.
        androidx.media3.common.Player.PositionInfo oldPosition = (androidx.media3.common.Player.PositionInfo) this.holder;
        androidx.media3.common.Player.PositionInfo newPosition = (androidx.media3.common.Player.PositionInfo) this.item;
        androidx.media3.common.Player.Listener listener = (androidx.media3.common.Player.Listener) obj;
        // The stored type becomes the reason argument, so every listener this event is invoked for
        // receives the same old position, new position and reason.
        listener.onPositionDiscontinuity(oldPosition, newPosition, type);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PlaybackController.PlayerHolder holder = (PlaybackController.PlayerHolder) this.holder;
        Episode episode = (Episode) this.item;
        PlaybackController player = holder.owner;
        String seasonNumber = player.seasonNumber;
        ItemManager itemManager = player.itemManager;
        AppSettings2 sharedPref = player.settingsManager;
        Context context = player.context;
        int itemId = item.getItemId();
        if (itemId == R.id.play_menu) {
            // Window feature 1 is FEATURE_NO_TITLE, and the ColorDrawable(0) background below is
            // fully transparent, so only the inflated layout is visible.
            Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_mini_play); dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            // The params start as a copy of the dialog window's attributes, then are changed to a
            // full-size bottom sheet and applied to the window after show.
            WindowUtils.copyAttributes(dialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            TextView releaseDate = dialog.findViewById(R.id.text_view_video_next_release_date);
            TextView textView = dialog.findViewById(R.id.text_overview_label);
            RatingBar ratingBar = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
            TextView viewById = dialog.findViewById(R.id.view_movie_rating);
            ImageView poster = dialog.findViewById(R.id.next_cover_media);
            ProgressBar progress = dialog.findViewById(R.id.resume_progress_bar);
            TextView epName = dialog.findViewById(R.id.epResumeTitle);
            TextView season = dialog.findViewById(R.id.mseason);
            TextView timeremaining = dialog.findViewById(R.id.timeRemaning);
            LinearLayout resumeLay = dialog.findViewById(R.id.resumePlayProgress);
            LinearLayout resumlinear = dialog.findViewById(R.id.resumeLinear);
            Button playBt = dialog.findViewById(R.id.PlayButtonIcon);

            ImageView download_episode = dialog.findViewById(R.id.episodeDownload);
            download_episode.setOnClickListener(new MultiActionClickListener(holder, 0));

            playBt.setOnClickListener(new StreamAvailabilityClickListener(type, dialog, holder, episode));
            EpisodeItemBinding5 serie_playback = holder.binding;
            AppSettings authManager = player.authManager;
            // Resume disabled hides the resume views of the row in the episode list, not those in
            // this dialog; otherwise one of the observers below fills the dialog's progress views
            // from stored progress.
            if (sharedPref.getSettings().getResumeDisabled() == 1) {
                serie_playback.resumeProgress.setVisibility(View.GONE);
                serie_playback.resumeProgressLayout.setVisibility(View.GONE);
            } else {
                // Under the main account, progress is looked up by episode id alone.
                if (player.sharedPreferences.getBoolean("main_account", false)) {
                    int id = episode.getId();
                    itemManager.store.findById(id).observe(((SerieDetailsActivity) context), new ProgressBarObserver(holder, episode, progress, resumeLay, timeremaining, resumlinear));
                } else {
                    // Account mode 1 takes the id from the signed-in user's info; any other mode
                    // takes it from the active profile.
                    Integer valueOf = sharedPref.getSettings().getAccountMode() == 1
                            ? authManager.getUserInfo().getId()
                            : authManager.getProfile().getId();
                    // Signed out there is no id: the player keeps the resume point under no owner, read by the episode alone.
                    if (valueOf == null) {
                        itemManager.store.findById(episode.getId()).observe(((SerieDetailsActivity) context), new ProgressBarObserver(holder, episode, progress, resumeLay, timeremaining, resumlinear));
                    } else {
                    int id = episode.getId();
                    int userId = valueOf;
                    // With an id, the lookup is scoped to this episode and that user or profile
                    // and uses ProgressBarUpdateObserver instead. All three observers are bound to
                    // the lifecycle of context cast as SerieDetailsActivity, so this branch only
                    // works when the controller's context is that activity.
                    itemManager.store.findByTmdbAndProfile(id, userId).observe(((SerieDetailsActivity) context), new ProgressBarUpdateObserver(holder, episode, progress, resumeLay, timeremaining, resumlinear));
                    }
                }
            }

            releaseDate.setText(episode.getName());
            // The vote average arrives as a string and is halved for the rating bar, e.g. "7.4"
            // gives 3.7; a non-numeric string throws NumberFormatException before the dialog is
            // shown.
            ratingBar.setRating(Float.parseFloat(episode.getVoteAverage()) / 2F);
            viewById.setText(String.valueOf(episode.getVoteAverage()));
            epName.setText(episode.getName());
            season.setText("Seasons: " + seasonNumber);
            releaseDate.setText(episode.getName());
            textView.setText(episode.getOverview());
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(episode.getStillPath()).centerCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(poster);
            // The close button here gets CloseClickListener with code 1, while the report and
            // comments sheets use their own dismiss listeners.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 1));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return true;
        }
        if (itemId == R.id.report_menu) {
            Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_report); dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.copyAttributes(dialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            EditText editText = dialog.findViewById(R.id.et_post);
            TextView movietitle = dialog.findViewById(R.id.movietitle);
            ImageView poster = dialog.findViewById(R.id.image_movie_poster);

            // The title is built as series, literal " : S0", season string, "E", episode number, "
            // : ", episode name; for example season "2" and episode 5 give "Show : S02E5 : Pilot".
            StringBuilder str = new StringBuilder();
            str.append(player.serieName);
            str.append(" : S0");
            str.append(seasonNumber);
            str.append("E");
            str.append(episode.getEpisodeNumber());
            str.append(" : ");
            str.append(episode.getName());
            String str_2 = str.toString();
            movietitle.setText(str_2);
            AppUtils.loadImage(context, poster, episode.getStillPath());
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 1));
            // The report submit listener receives both the typed text and the composed title
            // string, so the report identifies the episode.
            dialog.findViewById(R.id.view_report).setOnClickListener(new ReportSubmitClickListener(holder, editText, str_2, dialog, 0));

            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return true;
        }
        if (itemId == R.id.episode_comments) {
            // Comments require an access token; without one only a toast appears and no dialog
            // opens.
            if (player.tokenManager.getToken().getAccessToken() != null) {

                // START EPISODE COMMENTS DIALOG
                Integer episodeId = episode.getId();
                // Each comments sheet replaces the controller's adapter with a fresh one, so
                // results from this request are not appended to a previous sheet's list.
                player.commentAdapter = new CommentAdapter();
                Dialog dialog = new Dialog(context); dialog.requestWindowFeature(1); dialog.setContentView(R.layout.dialog_comments); dialog.setCancelable(false);
                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams(); dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(dialog, layoutParams);
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                TextView text_comment_number = dialog.findViewById(R.id.comment_total);
                FloatingActionButton float_comment_btn = dialog.findViewById(R.id.add_comment_btn);
                EditText et_message = dialog.findViewById(R.id.comment_message);
                LinearLayout no_comment_found = dialog.findViewById(R.id.no_comment_found);
                RecyclerView rv_comments = dialog.findViewById(R.id.rv_comments);

                rv_comments.setHasFixedSize(true);
                rv_comments.setNestedScrollingEnabled(false);
                // Orientation 1 is vertical, and the list is not reversed.
                rv_comments.setLayoutManager(new LinearLayoutManager(rv_comments.getContext(), 1, false));
                // One column with 0 dp spacing between comments.
                rv_comments.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(context, 0)));
                player.commentAdapter.listener = new CommentListener(1, player, episodeId);
                int episodeId_2 = episodeId;
                String userId = sharedPref.getSettings().userId;
                // The request runs on the io scheduler and CommentsObserver receives the result on
                // the main thread, where it can fill the list, empty-state view and count; the
                // subscription starts before the dialog is shown.
                itemManager.repository.getEpisodeComments(episodeId_2, userId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CommentsObserver(player, rv_comments, no_comment_found, text_comment_number, float_comment_btn, et_message, episodeId));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return true;

            } else {
                Toast.makeText(context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        // Unknown menu ids are also reported as handled.
        return true;
    }
}
