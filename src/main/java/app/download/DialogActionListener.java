/*
 * Runs the action behind a dialog button or genre row, picked by the action code. Code 0 downloads
 * a media source in the app, and code 1 sends an episode link to 1DM. Code 2 deletes the signed-in
 * account through the API call that matches the stored payment method. The default code opens a
 * full-screen dialog listing a genre's movies. That list is driven by switchMap from the adapter's
 * shared genreId LiveData, and its observer is detached when the dialog is dismissed.
 */
package app.download;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import loader.GenreMoviesLoader;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;

import app.ui.handlers2.ObserverDispatcher;

import app.util2.AppUtils;

import app.ui.home.HomeFragment;
import fragments.PaypalDeletionObserver;
import fragments.StripeDeletionObserver;
import fragments.AccountDeletionObserver;

import androidx.paging.PagedList;

import account.DeleteAccountData;

import listeners.DialogCloseListener;

import model2.Episode;
import genres.Genre;
import ui.genre.GenresAdapter;
import app.stream2.MediaSource;
import windows.WindowUtils;

public final class DialogActionListener implements View.OnClickListener {

    public final int action;
    public final Object owner;
    public final Object data;
    public final Object dialog;

    public DialogActionListener(@NonNull Object owner, @NonNull Object data, @NonNull Object dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                DownloadsAdapter.DownloadViewHolder holder = (DownloadsAdapter.DownloadViewHolder) this.owner;
                MediaSource item = (MediaSource) this.data;
                Dialog dialog = (Dialog) this.dialog;

                // Uses the item's own link unchanged.
                holder.startDownload(item, item.getLink());
                dialog.dismiss();

                return;
            }
            case 1: {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) this.owner;
                Episode item1 = (Episode) this.data;
                Dialog dialog1 = (Dialog) this.dialog;

                int i = EpisodeDetailsActivity.INITIAL_STATE;

                AppUtils.downloadEpisodeWith1DM(activity, item1.getLink(), item1);
                dialog1.hide();

                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) this.owner;
                DeleteAccountData data = (DeleteAccountData) this.data;
                Dialog dialog1 = (Dialog) this.dialog;
                PagedList.Config config = HomeFragment.adRequestConfig;

                // Only the exact strings "paypal" and "stripe" match; a null, empty or other
                // method takes the last branch. Each request runs on the IO scheduler and reports
                // on the main thread, so its observer may touch the fragment's views.
                if (data.getPaymentMethod() != null && !data.getPaymentMethod().isEmpty() && data.getPaymentMethod().equals("paypal")) {
                    // The PayPal branch and the last branch call the same endpoint and differ only
                    // in the observer that handles the result.
                    fragment.userRepository.api.deleteAccount().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PaypalDeletionObserver(fragment));
                } else if (data.getPaymentMethod() != null && !data.getPaymentMethod().isEmpty() && data.getPaymentMethod().equals("stripe")) {
                    // Stripe accounts use their own endpoint.
                    fragment.userRepository.api.deleteAccountStripe().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StripeDeletionObserver(fragment));
                } else {
                    fragment.userRepository.api.deleteAccount().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AccountDeletionObserver(fragment));
                }

                // The dialog closes at once, before the request finishes.
                dialog1.dismiss();
                return;
            }
            default: {
                GenresAdapter.GenreViewHolder owner = (GenresAdapter.GenreViewHolder) this.owner;
                String loc = (String) this.data;
                Genre genre = (Genre) this.dialog;

                GenresAdapter adapter = owner.adapter;
                // The adapter's fragment field must be an activity, since it serves both as the
                // dialog context and, cast to BaseActivity, as the lifecycle owner below.
                Dialog genresDialog = new Dialog(adapter.fragment);
                WindowManager.LayoutParams genreDialog = new android.view.WindowManager.LayoutParams();
                        dialogs.DialogFactory.setUp(genresDialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(genresDialog, genreDialog);
                genreDialog.gravity = 80;
                genreDialog.width = -1;
                genreDialog.height = -1;
                RecyclerView recyclerView = genresDialog.findViewById(R.id.rv_movies_genres);
                TextView textView = genresDialog.findViewById(R.id.movietitle);

                // The title shows the label passed as data, while the Genre arrives in the dialog
                // slot.
                textView.setText(loc);

                androidx.lifecycle.MutableLiveData liveData = adapter.genreId;
                // Setting the id before observing is enough, because LiveData hands its latest
                // value to a new observer. The switchMap therefore loads this genre as soon as
                // observation starts. genreId lives on the adapter, so opening another genre
                // replaces it for any switchMap still attached.
                liveData.setValue(String.valueOf(genre.getId()));

                // switchMap drops the previous source whenever genreId changes, so only the latest
                // genre's list reaches the observer.
                final LiveData moviesData = Transformations.switchMap(liveData, new GenreMoviesLoader(adapter));
                final ui.genre.GenreGridObserver gridObserver = new ui.genre.GenreGridObserver(owner, recyclerView);
                // The observer is bound to the activity's lifecycle, so without the removal on
                // dismiss it would outlive the dialog and keep filling a hidden list.
                moviesData.observe((BaseActivity) adapter.fragment, gridObserver);
                genresDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface d) {
                        moviesData.removeObserver(gridObserver);
                    }
                });

                genresDialog.show();
                // Layout params are applied after show, once the dialog has a window to take them.
                genresDialog.getWindow().setAttributes(genreDialog);
                genresDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(genresDialog, 6));
                genresDialog.show();
                genresDialog.getWindow().setAttributes(genreDialog);
                return;
            }
        }
    }
}
