/*
 * Click handler for comment forms and quality pickers, with kind choosing the branch and target,
 * realm, token and view cast to that branch's types. Kinds 0 and 2 post a movie or anime comment
 * from an EditText and hand the answer to an observer that also gets the field and list, or show a
 * prompt when the field is empty. Kinds 1 and 3 start an episode or movie player with the first
 * quality option and hide the dialog; kind 4, set by the four-argument constructor, plays a given
 * url and dismisses the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import java.util.ArrayList;

import app.dralavan.listeners.CommentsLoadedCallback;
import app.dralavan.listeners.MovieCommentSubmitter;
import app.dralavan.listeners.StreamController;
import app.home.EpisodeAdapter;
import app.home.QualitiesCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import model2.MediaItem;
import app.listeners.MovieListAdapter;
import app.listeners.SourceSelectCallback;
import app.util4.QualityOption;
import io.reactivex.rxjava3.schedulers.Schedulers;
import responses.SerieResponse;
import app.util2.AppUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object realm;
    public final Object target;
    public final Object token;
    /**
     * Typed KeyEvent.Callback because it holds a RecyclerView in the comment branches and a Dialog
     * in the player branches, and both implement that interface.
     */
    public final KeyEvent.Callback view;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, KeyEvent.Callback obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.realm = obj2;
        this.token = obj3;
        this.view = obj4;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.kind) {
            case 0:
                CommentsLoadObserver movieDetailsPostCommentHandler = (CommentsLoadObserver) this.target;
                EditText editText = (EditText) this.realm;
                String str = (String) this.token;
                RecyclerView recyclerView = (RecyclerView) this.view;
                MovieDetailsActivity activity = movieDetailsPostCommentHandler.activity;
                // TextUtils.isEmpty is false for whitespace, so a comment of only spaces is still
                // sent.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    // Movie comments use the computation scheduler while anime comments in kind 2
                    // use io; both deliver on the main thread.
                    activity.itemManager.commentsApi.addMovieComment(editText.getText().toString(), str).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentSubmitObserver(movieDetailsPostCommentHandler, editText, str, recyclerView));
                    return;
                }
                AppUtils.showMessage(activity.getApplicationContext(), activity.getString(R.string.type_comment));
                return;
            case 1:
                SourceSelectCallback sourceSelectCallback = (SourceSelectCallback) this.target;
                ArrayList arrayList = (ArrayList) this.realm;
                SerieResponse serieResponse = (SerieResponse) this.token;
                Dialog dialog = (Dialog) this.view;
                MovieListAdapter.RewardHandler rewardHandler = sourceSelectCallback.host.outer;
                // Only the first quality option and the response's first episode are used; an
                // empty list throws IndexOutOfBoundsException.
                AppUtils.startEpisodePlayer(rewardHandler.outer.context, ((QualityOption) arrayList.get(0)).url, serieResponse.getEpisodes().get(0), rewardHandler.outer.serie);
                // hide() keeps the dialog alive so it can be shown again, unlike dismiss() in kind
                // 4.
                dialog.hide();
                return;
            case 2:
                CommentsLoadedCallback commentsLoadedCallback = (CommentsLoadedCallback) this.target;
                EditText editText2 = (EditText) this.realm;
                Integer num = (Integer) this.token;
                RecyclerView recyclerView2 = (RecyclerView) this.view;
                StreamController streamController = commentsLoadedCallback.holder.outer;
                if (!TextUtils.isEmpty(editText2.getText().toString())) {
                    // The integer id is sent as a string, so 42 becomes the text 42.
                    streamController.itemManager.commentsApi.addAnimeComment(editText2.getText().toString(), String.valueOf(num)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieCommentSubmitter(commentsLoadedCallback, editText2, num, recyclerView2));
                    return;
                }
                Toast.makeText(streamController.context, "Type a word to able to comment !", 0).show();
                return;
            case 3:
                QualitiesCallback qualitiesCallback = (QualitiesCallback) this.target;
                ArrayList arrayList2 = (ArrayList) this.realm;
                MediaItem mediaItem = (MediaItem) this.token;
                Dialog dialog2 = (Dialog) this.view;
                AppUtils.startMoviePlayer(qualitiesCallback.parent.outer.context, ((QualityOption) arrayList2.get(0)).url, mediaItem);
                dialog2.hide();
                return;
            default:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.target;
                String str2 = (String) this.token;
                MediaItem mediaItem2 = (MediaItem) this.realm;
                Dialog dialog3 = (Dialog) this.view;
                AppUtils.startMoviePlayer(episodeViewHolder.outer.activity, str2, mediaItem2);
                dialog3.dismiss();
                return;
        }
    }

    /**
     * Fixes kind at 4, storing the url as token, the item as realm and the dialog as view, the
     * layout the default branch reads.
     */
    public MultiActionClickListener(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, String str, MediaItem mediaItem, Dialog dialog) {
        this.kind = 4;
        this.target = episodeViewHolder;
        this.token = str;
        this.realm = mediaItem;
        this.view = dialog;
    }
}
