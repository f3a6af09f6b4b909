/*
 * Handles two unrelated taps, chosen by actionType. 0 signs in on PhoneAuthActivity with a phone
 * verification code, and any other value toggles a stream in the watchlist from a cast episode
 * row. target and payload are cast per branch, so the three constructor arguments must match, for
 * example (0, PhoneAuthActivity, String code) or (1, EpisodeHolder, StreamInfo). The watchlist
 * toggle uses the remote API or the local database. It updates the row's icon at once on the main
 * thread and hands any result to callbacks built from the same holder.
 */
package app.profiles;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.elsator.R;
import com.elsator.ui.streaming.CastStateListener2;
import com.elsator.ui.streaming.StreamingCallbackAdapter;
import com.elsator.ui.users.PhoneAuthActivity;

import app.catalog.ItemManager;
import app.databinding.ItemDetailBinding;
import app.home.CastSessionHandler;
import app.home.RemoveWatchlistCallback;
import app.home.RemoveWatchlistSecondCallback;
import settings.AppSettings2;
import app.model3.StreamInfo;
import media.MediaStub;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int actionType, Object target, Object payload) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                PhoneAuthActivity activity = (PhoneAuthActivity) target;
                String code = (String) payload;
                // Sign-in is refused with a toast while the phone field is empty; the code itself
                // comes from payload as passed in.
                if (activity.binding.phoneEditText.getText().toString().isEmpty()) {
                    Toast.makeText(activity, R.string.phone_is_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // The credential pairs the verificationId stored on the activity with the
                    // given code, and PhoneAuthActivity.SignInListener receives the outcome of the
                    // sign-in task.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(activity.verificationId, code);
                    FirebaseAuth.getInstance().signInWithCredential(credential)
                            .addOnCompleteListener(new PhoneAuthActivity.SignInListener(activity));
                }
                break;
            default:
                CastSessionHandler.EpisodeHolder holder = (CastSessionHandler.EpisodeHolder) target;
                StreamInfo streamInfo = (StreamInfo) payload;
                ItemDetailBinding binding = holder.binding;
                CastSessionHandler info = holder.handler;
                AppSettings2 settings = info.settingsManager;
                io.reactivex.rxjava3.disposables.CompositeDisposable bag = info.compositeDisposable;

                // Signed-in users with the remote watchlist enabled go through the API, others use the local store
                if (settings.getSettings().getFavoriteOnline() == 1 && info.authManager.getUserData().getToken() != null) {
                    // isInWatchlist on the shared handler decides between remove and add; this
                    // method only reads it.
                    if (info.isInWatchlist) {
                        // The request runs on the io scheduler and is observed on the main thread,
                        // so the callback can touch views. The id is sent as its string form.
                        info.configHolder.remoteRepository.removeFromWatchlist(String.valueOf(streamInfo.getId()))
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new RemoveWatchlistCallback(holder));
                        // The icon switches to the add state right after subscribing, before the
                        // server answers; the add branch below does the same with the in-favorite
                        // icon.
                        binding.iconImage.setImageResource(R.drawable.add_from_queue);
                    } else {
                        timber.log.Timber.i("Added To Watchlist", new Object[0]);
                        info.configHolder.remoteRepository.addToWatchlist(String.valueOf(streamInfo.getId()))
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new RemoveWatchlistSecondCallback(holder));
                        binding.iconImage.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // On every local toggle the stub is rebuilt from the stream and kept on the
                    // handler before the database check. The id is passed as both of its first two
                    // arguments.
                    info.mediaStub = new MediaStub(
                            String.valueOf(streamInfo.getId()),
                            String.valueOf(streamInfo.getId()),
                            streamInfo.getPosterPath(),
                            streamInfo.getTitle()
                    );
                    ItemManager manager = info.itemManager;
                    // An id whose string form is not a plain int, for example one beyond int
                    // range, makes parseInt throw NumberFormatException before anything changes.
                    int id = Integer.parseInt(String.valueOf(streamInfo.getId()));
                    // The presence check runs on the click's thread; only the change itself is
                    // moved to the io scheduler below.
                    if (manager.database.hasMovie(id)) {
                        timber.log.Timber.i("Removed From Watchlist", new Object[0]);
                        StreamingCallbackAdapter callback = new StreamingCallbackAdapter(holder, 4);
                        // Completable.fromAction runs the callback on an io thread. Adding its
                        // Disposable to the handler's CompositeDisposable lets disposing that bag
                        // cancel a change that is still pending.
                        bag.add(io.reactivex.rxjava3.core.Completable.fromAction(callback)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
                        // Icon, subtitle and toast update immediately, without waiting for the
                        // background action to finish.
                        binding.iconImage.setImageResource(R.drawable.add_from_queue);
                        binding.subtitleText.setText(info.context.getText(R.string.add_to_my_list_player));
                        Toast.makeText(info.context,
                                info.context.getString(R.string.remove_watch_list),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        timber.log.Timber.i("Added To Watchlist", new Object[0]);
                        io.reactivex.rxjava3.functions.Action insertCallback =
                                new WatchlistAddAction(holder);
                        bag.add(io.reactivex.rxjava3.core.Completable.fromAction(insertCallback)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
                        binding.iconImage.setImageResource(R.drawable.ic_in_favorite);
                        binding.subtitleText.setText(info.context.getText(R.string.added_mylist));
                        Toast.makeText(info.context,
                                R.string.added_to_watchlist,
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
