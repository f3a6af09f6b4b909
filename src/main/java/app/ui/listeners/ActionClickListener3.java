/*
 * One click handler for three screens, with kind choosing the branch and target and realm cast to
 * the types that branch expects; a mismatched pair throws ClassCastException on click. Kind 0
 * shows a custom snackbar in MovieDetailsActivity with a link's meaning text. Kind 1 opens a
 * bottom-anchored confirmation dialog for removing a title from the history list, wiring its
 * delete, cancel and close buttons to other listeners. Any other kind asks the repository for an
 * episode's streams off the main thread and passes the result to EpisodeStreamObserver.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;

import dialogs.DialogFactory;
import app.ui.callbacks.DialogActionListener;
import app.ui.callbacks.DismissClickListener2;
import app.ui.callbacks.HistoryAdapter;
import app.ui.callbacks.TypeNavigationClickListener;
import app.home.EpisodeStreamObserver;
import app.home.CastSessionHandler;
import links.Link;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import media.MediaTitle;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.model3.StreamInfo;
import app.util2.AppUtils;
import windows.WindowUtils;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the stream fetch.
     */
    public final int kind;
    public final Parcelable realm;
    public final Object target;

    public ActionClickListener3(Object obj, Parcelable parcelable, int i) {
        this.kind = i;
        this.target = obj;
        this.realm = parcelable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
                Link link = (Link) this.realm;
                int defaultValue = MovieDetailsActivity.DEFAULT_VALUE;
                String meaning = link.getMeaning();
                ConstraintLayout constraintLayout = movieDetailsActivity.binding.rootLayout;
                androidx.lifecycle.MutableLiveData<String> messages = AppUtils.messageLiveData;
                // Empty text with duration 0, which is Snackbar.LENGTH_LONG; the visible text
                // comes from the inflated layout instead.
                Snackbar snackbar = Snackbar.make(constraintLayout, "", 0);
                View snackbarContent = movieDetailsActivity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                View snackbarView = snackbar.getView();
                // A transparent background and zero padding let the inflated snackbar_login layout
                // fill the bar without the default frame around it.
                snackbarView.setBackgroundColor(0);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarView;
                snackbarLayout.setPadding(0, 0, 0, 0);
                ((TextView) snackbarContent.findViewById(R.id.meaning)).setText(meaning);
                // Index 0 places the custom view before the snackbar's own message view.
                snackbarLayout.addView(snackbarContent, 0);
                snackbar.show();
                return;
            case 1:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                MediaTitle mediaTitle = (MediaTitle) this.realm;
                Dialog dialog = new Dialog(historyAdapter.context);
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); DialogFactory.setupDialog(dialog, 1, R.layout.dialog_remove_movie_from_history, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                // params starts as a copy of the dialog window's attributes, then gravity 80
                // (Gravity.BOTTOM) and -1 (MATCH_PARENT) for both sizes override it; the result is
                // applied only after show().
                WindowUtils.copyWindowAttributes(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(mediaTitle.getName());
                ((TextView) dialog.findViewById(R.id.text_overview_label)).setText(historyAdapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + mediaTitle.getName() + historyAdapter.context.getString(R.string.from_your_lists));
                // Deleting is handed to TypeNavigationClickListener with the adapter, the title
                // and this dialog.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new TypeNavigationClickListener(historyAdapter, mediaTitle, dialog));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener2(dialog, 0));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogActionListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            default:
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) this.target;
                StreamInfo streamInfo = (StreamInfo) this.realm;
                // The numeric id is sent as a string; the request runs on the io scheduler and
                // EpisodeStreamObserver receives the streams on the main thread.
                episodeHolder.outer.repository.fetchStreams(String.valueOf(streamInfo.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeStreamObserver(episodeHolder));
                return;
        }
    }
}
