/*
 * Routes a view click to one of six actions, chosen by the kind given at construction, with target
 * and payload cast to the types that kind expects. Kind 0, kind 4 and the default start an
 * activity: settings, cast details, or a details screen picked by title type. Kind 1 checks the
 * user's session before fetching a stream off the main thread. Kind 2 shows either a custom login
 * snackbar or a full-screen comments dialog, depending on a progress value. Kind 3 fetches media
 * and hands it to a CastOptionHost. All three fields are final, so a listener keeps one behaviour
 * for its whole life.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.elsator.R;
import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.casts.CastDetailsActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import actions.UndoClickListener;
import app.browse.GenresAdapter;
import callbacks.CommentListener;
import app.comment2.CommentAdapter;
import app.model.credits.CastMember;
import app.dralavan.listeners.CommentsObserver;
import app.ui.callbacks.DismissClickListener;
import app.download.CastListAdapter;
import app.home.CastOptionHost;
import app.home.VideoAdController;
import media.MediaTitle;
import model2.MediaItem;
import app.player.StreamController;
import app.player.StreamResultCallback;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import windows.WindowUtils;

/**
 * Click listener whose behaviour is chosen by {@link #kind}.
 */
public final class ClickActionDispatcher2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value other than 0 to 4 takes the default branch, which
     * expects a GenresAdapter target and a MediaTitle payload.
     */
    public final int kind;
    /**
     * Target and payload are stored untyped, so their runtime types must match the casts made in
     * the branch for kind, or onClick throws ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public ClickActionDispatcher2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                PlaybackController.PlayerHolder holder1 = (PlaybackController.PlayerHolder) this.target;
                Dialog dialog = (Dialog) this.payload;

                // Settings are started from the owner's context first, and only then is the dialog
                // passed as payload dismissed.
                Context ctx1 = holder1.owner.context;
                ctx1.startActivity(new Intent(ctx1, SettingsActivity.class));
                dialog.dismiss();
                return;
            }

            case 1: {
                StreamController.StreamHolder streamHolder = (StreamController.StreamHolder) this.target;
                MediaTitle mediaTitle = (MediaTitle) this.payload;
                StreamController controller = streamHolder.owner;
                // Only a level of 1 together with a null login token is refused with a toast. Any
                // other level, or level 1 with a token, goes on to fetch the stream.
                if (controller.userSession.get().getLevel() == 1 && controller.loginSession.get().getToken() == null) {
                    Toast.makeText(controller.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                } else {
                    // The fetch is subscribed on the io scheduler and observed on the main thread,
                    // so StreamResultCallback receives the result on the UI thread.
                    controller.api.fetchStream(mediaTitle.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new StreamResultCallback(streamHolder));
                }
                return;
            }

            case 2: {
                final AnimeDetailsActivity anime = (AnimeDetailsActivity) this.target;
                MediaTitle mediaTitle2 = (MediaTitle) this.payload;

                // A null progress value leads to the login snackbar. Any non-null value opens the
                // comments dialog instead.
                if (anime.progressTracker.get().getValue() == null) {
                    View rootView = anime.binding.root;
                    // The snackbar is made with empty text, because the visible content is the
                    // custom layout inserted at index 0 below, on a transparent, unpadded
                    // container.
                    Snackbar anchoredBanner = Snackbar.make(rootView, "", Snackbar.LENGTH_LONG);
                    View containerView = anchoredBanner.getView();

                    LayoutInflater inflater = anime.getLayoutInflater();
                    // Inflate our custom view
                    View snackAnirda = inflater.inflate(R.layout.snackbar_login, null);
                    // Configure the view
                    containerView.setBackgroundColor(Color.TRANSPARENT);
                    Snackbar.SnackbarLayout castLl = (Snackbar.SnackbarLayout) containerView;
                    // Remove the default padding
                    castLl.setPadding(0, 0, 0, 0);
                    // The undo button gets an UndoClickListener of kind 2 that holds both the
                    // activity and this snackbar.
                    snackAnirda.findViewById(R.id.tv_undo)
                            .setOnClickListener(new UndoClickListener(2, anime, anchoredBanner));
                    // add the custom view to the container
                    castLl.addView(snackAnirda, 0);

                    anchoredBanner.show();

                } else {

                    final String movieId = mediaTitle2.getId();
                    // A fresh CommentAdapter replaces the activity's downloadManager each time the
                    // dialog opens. Its listener is set below with this title's id.
                    anime.downloadManager = new CommentAdapter();
                    final Dialog dialog = new Dialog(anime);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_comments);
                    dialog.setCancelable(false);
                    // The dialog window's current attributes are copied into params, then widened
                    // to full width and height and anchored at the bottom. They are applied only
                    // after show().
                    WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowUtils.copyAttributes(dialog, params);
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    params.gravity = Gravity.BOTTOM;

                    // Initialize components
                    final RecyclerView comments = (RecyclerView) dialog.findViewById(R.id.rv_comments);
                    comments.setHasFixedSize(true);
                    comments.setNestedScrollingEnabled(false);
                    comments.setLayoutManager(new LinearLayoutManager(comments.getContext(), 1, false));
                    comments.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.toPixels(anime, 0)));

                    anime.downloadManager.listener = new CommentListener(2, anime, movieId);

                    // Initialize components
                    final TextView total = (TextView) dialog.findViewById(R.id.comment_total);
                    final FloatingActionButton addButton = (FloatingActionButton) dialog.findViewById(R.id.add_comment_btn);
                    final EditText dissIcon = (EditText) dialog.findViewById(R.id.comment_message);
                    final LinearLayout noComments = (LinearLayout) dialog.findViewById(R.id.no_comment_found);

                    // Integer.parseInt throws NumberFormatException when the title id is not a
                    // decimal integer, before any observer is added.
                    anime.animeViewModel.loadComments(Integer.parseInt(movieId));
                    // The observer is tied to the activity's lifecycle, not to the dialog's. It is
                    // removed when the dialog is dismissed.
                    final CommentsObserver commentsObserver = new CommentsObserver(anime, comments,
                                    noComments, total,
                                    addButton, dissIcon, movieId);
                    anime.animeViewModel.comments.observe(anime, commentsObserver);
                    dialog.setOnDismissListener(d -> anime.animeViewModel.comments.removeObserver(commentsObserver));

                    dialog.findViewById(R.id.bt_close).setOnClickListener(
                            new DismissClickListener(dialog, 2)
                    );
                    dialog.show();
                    // Applies the full-screen, bottom-anchored attributes prepared above, now that
                    // the dialog is showing.
                    dialog.getWindow().setAttributes(params);
                }
                return;
            }

            case 3: {
                VideoAdController.VideoAdListener adListener = (VideoAdController.VideoAdListener) this.target;
                MediaItem mediaItem = (MediaItem) this.payload;
                // The numeric id is turned into a String for fetchMedia. The result is delivered
                // on the main thread to a CastOptionHost built from this listener and the item.
                adListener.owner.repository.fetchMedia(String.valueOf(mediaItem.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CastOptionHost(adListener, mediaItem));
                return;
            }

            case 4: {
                CastListAdapter.CastViewHolder h3 = (CastListAdapter.CastViewHolder) target;
                CastMember ctx3 = (CastMember) payload;
                CastListAdapter adapter3 = h3.owner;
                Intent intent3 = new Intent(adapter3.context, CastDetailsActivity.class);
                // The cast member is passed as the "cast" extra, so it must be Parcelable or
                // Serializable for putExtra to accept it.
                intent3.putExtra("cast", ctx3);
                adapter3.context.startActivity(intent3);
                return;
            }

            default: {
                GenresAdapter adapter = (GenresAdapter) this.target;
                MediaTitle title = (MediaTitle) this.payload;
                Context ctx = adapter.context;
                // Types are compared as exact strings: "anime", "serie" or "movie". Any other
                // value, including null, starts no activity.
                if ("anime".equals(title.getType())) {
                    Intent intent = new Intent(ctx, AnimeDetailsActivity.class);
                    intent.putExtra("movie", title);
                    // FLAG_ACTIVITY_NEW_TASK lets the adapter's context start the screen even when
                    // that context is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else if ("serie".equals(title.getType())) {
                    Intent intent2 = new Intent(ctx, SerieDetailsActivity.class);
                    intent2.putExtra("movie", title);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent2);

                } else if ("movie".equals(title.getType())) {
                    Intent intent3 = new Intent(ctx, MovieDetailsActivity.class);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent3.putExtra("movie", title);
                    ctx.startActivity(intent3);
                }

                return;
            }
        }
    }
}
