/*
 * One click listener with three behaviours, chosen by kind. Kind 0 opens the details screen that
 * matches a history entry's type. Kind 1 shows a popup menu for a comment, with the delete item
 * and the user image shown only when the comment belongs to the current user or profile. Any other
 * kind checks the login rule and then fetches a stream by id, passing the result to
 * SerieFavoriteCallback on the main thread.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.streaming.StreamingetailsActivity;

import app.comment2.CommentAdapter;

import app.databinding.CommentItemBinding;

import app.home.CastSessionHandler;

import app.home.SerieFavoriteCallback;

import app.comment.CommentPostResponse;

import media.MediaTitle;

import app.model3.StreamInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ItemClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.first;
                MediaTitle media = (MediaTitle) this.second;
                // The adapter's context may not be an activity, so every intent below sets
                // FLAG_ACTIVITY_NEW_TASK, which Android needs to start an activity from a
                // non-activity context.
                Context context = historyAdapter.context;
                // The type must match a literal exactly. "Movie" matches none of the four, and a
                // null type also falls through, so no screen opens.
                if ("anime".equals(media.getType())) {
                    Intent intent = new Intent(context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if ("serie".equals(media.getType())) {
                    Intent intent2 = new Intent(context, SerieDetailsActivity.class);
                    intent2.putExtra("movie", media);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else if ("movie".equals(media.getType())) {
                    Intent intent3 = new Intent(context, MovieDetailsActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("movie", media);
                    context.startActivity(intent3);
                } else if ("streaming".equals(media.getType())) {
                    Intent intent4 = new Intent(context, StreamingetailsActivity.class);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent4.putExtra("movie", media);
                    context.startActivity(intent4);
                }
                break;

            case 1:
                CommentAdapter.CommentViewHolder self2 = (CommentAdapter.CommentViewHolder) this.first;
                CommentPostResponse commentResponse = (CommentPostResponse) this.second;
                CommentAdapter commentAdapter = self2.outer;
                CommentItemBinding binding = self2.binding;
                // The popup is anchored on the clicked view and built from the comment_item_popup
                // menu.
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(view.getContext(), view);

                popup.inflate(R.menu.comment_item_popup);
                // With no profile picked (the main account, or the panel's profile selection off) the profile has no id:
                // the comment is the user's own only when it is the account's.
                if (commentAdapter.authManager.getProfile().getId() == null) {
                    // Objects.equals compares without throwing when either id is null, and two
                    // null ids count as the user's own comment.
                    boolean own = java.util.Objects.equals(commentAdapter.authManager.getUser().getId(), commentResponse.getUserId());
                    popup.getMenu().findItem(R.id.delete_menu).setVisible(own);
                    binding.userImage.setVisibility(own ? View.VISIBLE : View.GONE);
                    popup.setOnMenuItemClickListener(new app.comment2.CommentMenuListener(commentAdapter, commentResponse));
                    popup.show();
                    // Leaves the switch here, so the profile comparison below never runs with a
                    // null profile id.
                    break;
                }
                // Only the comment's author sees the delete option.
                popup.getMenu().findItem(R.id.delete_menu).setVisible(
                        commentAdapter.authManager.getUser().getId().equals(commentResponse.getUserId()) || commentAdapter.authManager.getProfile().getId().equals(commentResponse.getUserId()));
                // The user image follows the same ownership rule as the delete item. A null user
                // or profile id throws here.
                // No more for a null profile id, which the branch above handles.
                binding.userImage.setVisibility(
                        commentAdapter.authManager.getUser().getId().equals(commentResponse.getUserId()) || commentAdapter.authManager.getProfile().getId().equals(commentResponse.getUserId()) ? View.VISIBLE : View.GONE);
                // Menu choices on the comment go to CommentMenuListener with the adapter and this
                // comment.
                popup.setOnMenuItemClickListener(new app.comment2.CommentMenuListener(commentAdapter, commentResponse));
                popup.show();
                break;

            default:
                CastSessionHandler.EpisodeHolder self4 = (CastSessionHandler.EpisodeHolder) this.first;
                StreamInfo item = (StreamInfo) this.second;
                CastSessionHandler outer = self4.outer;
                // Login is enforced only when the setting is exactly 1. With any other value, or
                // when a token exists, the stream request goes ahead.
                if (outer.settingsManager.getSettings().getLoginRequired() == 1 && outer.authManager.getUser().getToken() == null) {
                    Toast.makeText(outer.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                } else {
                    // The id is sent as text together with the current API key. The request runs
                    // on the io scheduler and its result is delivered on the main thread.
                    outer.itemManager.repository.getStreamById(String.valueOf(item.getId()), outer.settingsManager.getSettings().apiKey).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SerieFavoriteCallback(self4));
                }
                break;
        }
    }
}
