/*
 * Confirms one of two destructive actions from a dialog. Kind 0 removes a favorite: it goes
 * through the remote repository when online favorites are on and the user has a token, and through
 * a local ActionRunnable on the io scheduler otherwise. Any other kind deletes the account unless
 * its name is "admin". The dialog is dismissed in every path except the admin refusal, which
 * leaves it open.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.elsator.ui.streaming.DelayedLoadRunnable;

import account.DeleteAccountData;
import app.catalog.ConfigHolder;


import app.ui.home.HomeFragment;
import app.ui.home.RestartAppCallback;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import media.MediaTitle;
import androidx.paging.PagedList;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class GetCodeClickListener implements View.OnClickListener {
    public final int kind;  // 0=remove favorite, otherwise delete account
    public final Object target;  // FavoritesAdapter.FavoritesViewHolder or HomeFragment
    public final Parcelable movie;  // MediaTitle or DeleteAccountData
    public final Dialog dialog;

    public GetCodeClickListener(Object target, Parcelable movie, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.movie = movie;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                FavoritesAdapter.FavoritesViewHolder holder = (FavoritesAdapter.FavoritesViewHolder) target;
                MediaTitle f = (MediaTitle) movie;
                Dialog dialog = this.dialog;

                FavoritesAdapter adapter = holder.adapter;

                // Logged-in users with remote favorites delete on the server, others locally
                if (adapter.navigator.getSettings().getFavoriteOnline() == 1) {
                    // With online favorites on, a null token falls through to the same local
                    // removal as the offline branch.
                    if (adapter.detailsNavigator.getUser().getToken() != null) {
                        ConfigHolder serieRepository = adapter.serieRepository;
                        String favoriteId = f.getId();

                        // The removal runs on the io scheduler and ToastSuccessObserver gets the
                        // result on the main thread.
                        serieRepository.remoteRepository
                                .removeFavorite(favoriteId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new ToastSuccessObserver(holder)
                                );
                        dialog.dismiss();
                        // The reload fires 300 ms after the click whatever state the request is
                        // in, so it can run before the server has answered.
                        Handler handler = new Handler(Looper.getMainLooper());
                        DelayedLoadRunnable delayedLoadRunnable = new DelayedLoadRunnable(holder, 2);

                        handler.postDelayed(delayedLoadRunnable, 300L);
                    } else {
                        // ActionRunnable runs off the main thread and its disposable joins the
                        // adapter's bag. subscribe() has no error consumer, so a failure goes to
                        // RxJavaPlugins.onError.
                        ActionRunnable actionClickListener = new ActionRunnable(holder, f, 0);
                        io.reactivex.rxjava3.core.Completable completable = io.reactivex.rxjava3.core.Completable.fromAction(actionClickListener).subscribeOn(Schedulers.io());
                        CompositeDisposable bag = adapter.disposables;

                        bag.add(completable.subscribe());
                        dialog.dismiss();
                    }
                } else {
                    ActionRunnable actionClickListener = new ActionRunnable(holder, f, 0);
                    io.reactivex.rxjava3.core.Completable completable = io.reactivex.rxjava3.core.Completable.fromAction(actionClickListener).subscribeOn(Schedulers.io());
                    CompositeDisposable bag = adapter.disposables;

                    bag.add(completable.subscribe());
                    dialog.dismiss();
                }
                break;
            }

            default: {
                HomeFragment fragment = (HomeFragment) target;
                DeleteAccountData profile = (DeleteAccountData) movie;
                Dialog dialog = this.dialog;

                PagedList.Config pagingConfig = HomeFragment.PAGING_CONFIG;

                // getName() must be non-null, since equals is called on it. A profile named
                // exactly "admin" only gets a toast.
                if (profile.getName().equals("admin")) {
                    Toast.makeText(
                            fragment.requireActivity(),
                            "You cannot delete your own admin account !",
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    // RestartAppCallback receives the delete result on the main thread. The dialog
                    // closes right after subscribing, before that result arrives.
                    fragment.userRepository.api.deleteAccount()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RestartAppCallback(fragment));
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
