/*
 * Handles two kinds of events with one class, and the constructor's two Object arguments take a
 * different meaning for each. As an error consumer, accept logs the failure for a notification
 * keyed by the data string, then stops NotificationHandlerService for startId. As a popup-menu
 * listener, onMenuItemClick treats owner as an episode row's view holder and data as its Episode,
 * and opens a play, report or comments dialog for that episode. Each dialog is laid out full size
 * at the bottom of the screen, gets its listeners, and is shown, and its layout params are applied
 * only after show().
 */
package app.notifications.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.m_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.notifications.NotificationHandlerService;

import app.catalog.HostService;
import app.comments.CommentAdapter;
import app.ui.callbacks.DialogButtonListener;
import app.ui.callbacks.DismissClickListener2;
import app.listeners.DismissClickListener;
import app.listeners.MultiActionClickListener;
import app.dralavan.listeners.CommentItemListener;
import app.dralavan.listeners.CommentsLoadedCallback;
import app.dralavan.listeners.DetailsFragment;
import app.dralavan.listeners.DownloadProgressObserver;
import app.dralavan.listeners.StreamClickListener;
import app.dralavan.listeners.StreamOptionClickListener;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import settings.ui.DismissDialogListener;
import model2.Episode;
import p.o0_2;
import u7.l_2;

public final class AnimeMenuClickListener implements eg.c_2, o0_2.a_2 {
    /**
     * Holds a String in the error path and an Episode in the menu path; passing the other kind
     * makes the cast in that method throw ClassCastException.
     */
    public final Object data;
    /**
     * Holds a NotificationHandlerService in the error path and a DetailsFragment.DetailsViewHolder
     * in the menu path.
     */
    public final Object owner;
    /**
     * In the error path this is the service start id given to stopSelf(int), which stops the
     * service only if this was its most recent start; the menu path passes it on unchanged to the
     * listeners it creates.
     */
    public final int startId;

    public AnimeMenuClickListener(int i, Object obj, Object obj2) {
        this.owner = obj;
        this.data = obj2;
        this.startId = i;
    }

    @Override
    public void accept(Object obj) {
        String obj2 = (String) this.data;
        Throwable th = (Throwable) obj;
        // The data string fills the %s slot, so the log names the notification that failed.
        bk.a_2.a.d(th, "Error processing notification for TMDB: %s", new Object[]{obj2});
        ((NotificationHandlerService) this.owner).stopSelf(this.startId);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        DetailsFragment.DetailsViewHolder detailsViewHolder = (DetailsFragment.DetailsViewHolder) this.owner;
        Episode episode = (Episode) this.data;
        // Each branch compares the item id against one menu resource; an id that matches none
        // still returns true, so the click is always consumed.
        int id = menuItem.getItemId();
        DetailsFragment detailsFragment = detailsViewHolder.this$0;
        HostService hostService = detailsFragment.hostService;
        Context itemTitle = detailsFragment.context;
        if (id == R.id.play_menu) {
            Dialog c = com.google.android.gms.ads.internal.util.client.a_2.c(itemTitle, 1, R.layout.dialog_mini_play, false);
            WindowManager.LayoutParams lp = com.google.android.gms.internal.measurement.i_2.c(0, c.getWindow());
            e6.k_2.c(c, lp);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the screen
            // and sits at the bottom.
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            final TextView text_view_video_next_release_date = c.findViewById(R.id.text_view_video_next_release_date);
            TextView textHeader = c.findViewById(R.id.text_overview_label);
            final AppCompatRatingBar ratingBar2 = c.findViewById(R.id.rating_bar);
            final TextView view_movie_rating = c.findViewById(R.id.view_movie_rating);
            final ImageView next_cover_media = c.findViewById(R.id.next_cover_media);
            final ProgressBar resume_progress_bar = c.findViewById(R.id.resume_progress_bar);
            final TextView epResumeTitle = c.findViewById(R.id.epResumeTitle);
            final TextView timeRemaning = c.findViewById(R.id.timeRemaning);
            final LinearLayout resumePlayProgress = c.findViewById(R.id.resumePlayProgress);
            final LinearLayout resumeLinear = c.findViewById(R.id.resumeLinear);
            Button dialogButton = c.findViewById(R.id.PlayButtonIcon);
            ((ImageView) c.findViewById(R.id.episodeDownload)).setOnClickListener(new StreamClickListener(detailsViewHolder, episode, this.startId));
            dialogButton.setOnClickListener(new StreamOptionClickListener(this.startId, c, detailsViewHolder, episode));
            // The resume lookup uses the episode id as an int, so a null id throws
            // NullPointerException; the context is cast to AnimeDetailsActivity, so this menu only
            // works when hosted by that activity.
            hostService.resumeRepository.getResumeById(episode.getId().intValue()).e((AnimeDetailsActivity) itemTitle, new DownloadProgressObserver(detailsViewHolder, episode, resume_progress_bar, resumePlayProgress, timeRemaning, resumeLinear));
            text_view_video_next_release_date.setText(episode.getName());
            // The vote average is a string scaled to a five-star bar, so "7.8" becomes 3.9 stars;
            // a non-numeric value throws NumberFormatException and null throws
            // NullPointerException.
            ratingBar2.setRating(Float.parseFloat(episode.getVoteAverage()) / 2.0f);
            view_movie_rating.setText(String.valueOf(episode.getVoteAverage()));
            epResumeTitle.setText(episode.getName());
            text_view_video_next_release_date.setText(episode.getName());
            textHeader.setText(episode.getOverview());
            m_2 requestBuilder = (m_2) ((m_2) com.bumptech.glide.b_2.f(itemTitle).o(episode.getStillPath()).k()).h(l_2.a);
            requestBuilder.H(next_cover_media);
            c.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(c, 1));
            c.show();
            // Width, height and gravity are written to the window after show(), so they apply to
            // the window actually displayed.
            c.getWindow().setAttributes(lp);
            return true;
        } else if (id == R.id.report_menu) {
            Dialog mDialog = com.google.android.gms.ads.internal.util.client.a_2.c(itemTitle, 1, R.layout.dialog_report, false);
            WindowManager.LayoutParams lp2 = com.google.android.gms.internal.measurement.i_2.c(0, mDialog.getWindow());
            e6.k_2.c(mDialog, lp2);
            lp2.gravity = 80;
            lp2.width = -1;
            lp2.height = -1;
            EditText editText = mDialog.findViewById(R.id.et_post);
            TextView title = mDialog.findViewById(R.id.movietitle);
            ImageView moviePoster = mDialog.findViewById(R.id.image_movie_poster);
            // A one-digit season is prefixed with "S0", so season 12 renders as "S12"; the same
            // label is passed to the report listener.
            String label = detailsFragment.title + (String.valueOf(detailsFragment.seasonNumber).length() < 2 ? " : S0" : " : S") + detailsFragment.seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
            // With title "Show", season 3 and episode 5 named "Pilot", the label is "Show : S03E5
            // : Pilot"; the episode number gets no padding.
            title.setText(label);
            AppUtils.loadImage(itemTitle, moviePoster, episode.getStillPath());
            mDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogButtonListener(mDialog, 6));
            // The report button's listener receives the text field and the same label shown in the
            // header, so the text is read from the field only when it is clicked.
            mDialog.findViewById(R.id.view_report).setOnClickListener(new MultiActionClickListener(detailsViewHolder, editText, label, mDialog, 1));
            mDialog.show();
            mDialog.getWindow().setAttributes(lp2);
            View findViewById = mDialog.findViewById(R.id.bt_close);
            findViewById.setOnClickListener(new DismissDialogListener(mDialog, 5));
            mDialog.show();
            mDialog.getWindow().setAttributes(lp2);
            return true;
        } else if (id == R.id.episode_comments) {
            // Comments open only for a signed-in user; otherwise a toast asks the user to log in
            // and the menu still returns true.
            if (detailsFragment.authManager.getUserAuth().getUser() != null) {
                Integer episodeId = episode.getId();
                CommentAdapter commentAdapter = new CommentAdapter();
                // A new adapter is stored on the fragment each time the dialog opens, replacing
                // any earlier one, so the listener attached next belongs to this dialog's list.
                detailsFragment.commentAdapter = commentAdapter;
                Dialog dialog2 = com.google.android.gms.ads.internal.util.client.a_2.c(itemTitle, 1, R.layout.dialog_comments, false);
                WindowManager.LayoutParams lp3 = com.google.android.gms.internal.measurement.i_2.c(0, dialog2.getWindow());
                e6.k_2.c(dialog2, lp3);
                lp3.width = -1;
                lp3.height = -1;
                lp3.gravity = 80;
                detailsFragment.commentAdapter.commentListener = new CommentItemListener(detailsViewHolder, episodeId);
                RecyclerView rv = dialog2.findViewById(R.id.rv_comments);
                rv.setHasFixedSize(true);
                rv.setNestedScrollingEnabled(false);
                rv.setLayoutManager(new LinearLayoutManager(1));
                // One column with zero dp spacing, so items sit flush against each other.
                rv.i(new GridSpacingItemDecoration(1, AppUtils.dpToPx(itemTitle, 0)));
                TextView comment_total = dialog2.findViewById(R.id.comment_total);
                FloatingActionButton add_comment_btn = dialog2.findViewById(R.id.add_comment_btn);
                EditText comment_message = dialog2.findViewById(R.id.comment_message);
                LinearLayout no_comment_found = dialog2.findViewById(R.id.no_comment_found);
                // Comments are requested by episode id with the API key from settings; the
                // callback receives the list, empty-state layout, count label, add button, input
                // field and episode id so it can fill them when the response arrives.
                hostService.apiService.getEpisodeComments(episodeId, detailsFragment.settingsManager.getSettings().apiKey).h(tg.a_2.b).f(ag.a_2.a()).d(new CommentsLoadedCallback(detailsViewHolder, rv, no_comment_found, comment_total, add_comment_btn, comment_message, episodeId));
                dialog2.show();
                dialog2.getWindow().setAttributes(lp3);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog2, 3));
                dialog2.show();
                dialog2.getWindow().setAttributes(lp3);
            } else {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(itemTitle, itemTitle.getString(R.string.login_to_comment), 0).show();
            }
            return true;
        } else {
            return true;
        }
    }
}
