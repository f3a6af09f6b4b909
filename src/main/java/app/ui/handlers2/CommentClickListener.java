/*
 * Dispatches a view click to one of three actions by an integer kind fixed at construction:
 * posting an input's text as a comment on a media id, streaming the first quality of a title, or
 * streaming an episode. The generic owner, primary, secondary and widget fields hold different
 * types for each kind, and onClick casts them back. A caller must therefore pass the types its
 * kind expects, or the cast throws ClassCastException. A comment post runs on the io scheduler and
 * hands its result to CommentPostCallback on the main thread.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CastStreamCallback;
import app.dralavan.listeners.StreamController;
import app.util2.AppUtils;
import app.util4.QualityOption;
import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import media.MediaTitle;
import model2.Episode;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * Click handler shared by three call sites, chosen by {@code kind}:
 * 0 posts a comment, 1 streams the first quality of a media title and
 * any other value streams an episode.
 */
public final class CommentClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    /**
     * Typed as KeyEvent.Callback so that both a View (the RecyclerView of kind 0) and a Dialog
     * (the other kinds) fit one field, since both implement that interface.
     */
    public final KeyEvent.Callback widget;

    public CommentClickListener(Object owner, Object primary, Object secondary, KeyEvent.Callback widget, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.widget = widget;
    }

    /** Constructor for the episode stream call site. */
    public CommentClickListener(StreamController.StreamOptions owner, String url, Episode episode, Dialog dialog) {
        // Kind 2 falls to the default branch, which reads the url from secondary and the episode
        // from primary, matching the assignments below.
        this.kind = 2;
        this.owner = owner;
        this.secondary = url;
        this.primary = episode;
        this.widget = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object owner = this.owner;
        switch (kind) {
            case (0):
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                EditText input = (EditText) primary;
                String mediaId = (String) secondary;
                RecyclerView recyclerView = (RecyclerView) widget;
                // TextUtils.isEmpty is true only for null or zero length, so a text made only of
                // spaces still gets posted.
                if (!TextUtils.isEmpty(input.getText().toString())) {
                    // CommentPostCallback receives the activity, input, id and list it works with
                    // once the post completes.
                    activity.movieService.backupSource.addComment(
                            input.getText().toString(),
                            mediaId
                    )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommentPostCallback(activity, input, mediaId, recyclerView));
                } else {
                    AppUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.type_comment));
                }
                return;

            case (1):
                CastStreamCallback parent = (CastStreamCallback) owner;
                ArrayList qualities = (ArrayList) primary;
                MediaTitle source = (MediaTitle) secondary;
                Dialog dialog = (Dialog) widget;
                // Only index 0 is read, so an empty qualities list throws
                // IndexOutOfBoundsException; the context is reached through
                // parent.holder.parent.owner.
                AppUtils.startMediaStream(parent.holder.parent.owner.context, ((QualityOption) qualities.get(0)).url, source);
                // hide, not dismiss: the dialog stops being visible but is not removed from its
                // window.
                dialog.hide();
                return;

            default:
                StreamController.StreamOptions holder = (StreamController.StreamOptions) owner;
                String url = (String) secondary;
                Episode ep = (Episode) primary;
                Dialog dialogQ = (Dialog) widget;
                StreamController streamController = holder.streamController;
                // The controller's context and appSettings are passed along with the url and
                // episode.
                AppUtils.startEpisodeStream(streamController.context, url, ep, streamController.appSettings);
                dialogQ.hide();
        }
    }
}
