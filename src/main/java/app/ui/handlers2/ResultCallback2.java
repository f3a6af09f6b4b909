/*
 * Acts as an Rx Action, an Rx Consumer and a credentials-dialog listener for unrelated callers.
 * The `kind` set at construction picks the branch, and `target` must be of the type that branch
 * casts it to. As a Consumer: kind 3 posts account-deletion data to a LiveData, kind 6 reloads the
 * downloads list, and every other kind logs the error and may notify fetcher listeners. As an
 * Action: kind 0 deletes a media entry, 1 handles the device limit, 2 attaches the player view,
 * and every other kind removes an anime. onSubmit ignores `kind` and always treats `target` as a
 * DeleteAccountPrompt.
 */
package app.ui.handlers2;

import android.util.Log;

import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.streaming.StreamingDispatcher;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Consumer;
import auth.CredentialsDialog;
import settings.ui.DeleteAccountPrompt;
import app.catalog.ItemManager;
import app.home.CastSessionHandler;
import app.player.intents.SettingsFragment;
import app.player.intents.DownloadListAdapter;
import media.AnimeItem;
import timber.log.Timber;
import injection.AppInjection;
import consumers.ErrorConsumer;
import account.DeleteAccountData;
import app.util2.DeviceUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;





import io.reactivex.Scheduler;


import errors.ErrorSink;
import download.InfoFetcher;
import download.InfoListener;

public final class ResultCallback2 implements Action, Consumer, CredentialsDialog.Listener {
    public final int kind;
    public final Object target;

    public ResultCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 3: {
                ((androidx.lifecycle.MutableLiveData) target).postValue((DeleteAccountData) o);
                return;
            }
            case 6: {
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Boolean bol = (Boolean) o;
                CompositeDisposable disposables = settingsFragment.disposables;
                // Loads every download on the io scheduler, maps the list through ErrorConsumer
                // kind 2, then observes on the main thread and feeds the adapter through
                // StreamingDispatcher.
                io.reactivex.Flowable scheduled = settingsFragment.component.repository.database.downloadsDao().loadAll().subscribeOn(io.reactivex.schedulers.Schedulers.io());
                ErrorConsumer consumer = new ErrorConsumer(settingsFragment, 2);
                io.reactivex.Flowable transformed = scheduled.map(consumer);
                Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                io.reactivex.Flowable source = transformed.observeOn(mainScheduler);
                DownloadListAdapter adapter = settingsFragment.adapter;
                StreamingDispatcher dispatcher = new StreamingDispatcher(adapter, 3);
                ErrorSink errorSink = new ErrorSink();
                io.reactivex.disposables.Disposable observer = source.subscribe(dispatcher, errorSink);

                // Kept in the fragment's CompositeDisposable so it can be disposed together with
                // the fragment's other subscriptions.
                disposables.add(observer);
                return;
            }
            default: {
                InfoFetcher fetcher = (InfoFetcher) target;
                Throwable error = (Throwable) o;
                Log.e("e", Log.getStackTraceString(error));
                // Listeners hear of the failure only when no items were fetched. If items already
                // exist, the error is only logged.
                if (fetcher.items.isEmpty()) {
                    for (InfoListener listener : fetcher.listeners) {
                        // Null entries in the listener list are skipped.
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SerieDetailsFragment fragment = (SerieDetailsFragment) target;
                ItemManager manager = fragment.itemManager;
                // Removes the fragment's current media entry through the item manager's DAO.
                manager.mediaDao.delete(fragment.mediaEntry);
                return;
            }
            // Kind 1 is the settings screen's device-limit check (SubscriptionInfoCallback), run when the backend refuses
            // this device over the account's limit: as the login's check does, the user is told and taken to the device management.
            case 1: {
                SettingsActivity activity = ((settings.ui.SubscriptionInfoCallback) target).activity;
                android.widget.Toast.makeText(activity, com.elsator.R.string.max_devices, android.widget.Toast.LENGTH_SHORT).show();
                activity.startActivity(new android.content.Intent(activity, com.elsator.ui.devices.UserDevicesManagement.class)
                        .putExtra("isDeviceLimitReached", "isDeviceLimitReached"));
                // finish() removes the settings screen from the back stack after the device screen
                // is started.
                activity.finish();
                return;
            }
            case 2: {
                ((EasyPlexMainPlayer) target).controller.attach(((EasyPlexMainPlayer) target).playerView);
                return;
            }
            default: {
                CastSessionHandler session = ((CastSessionHandler.EpisodeHolder) target).handler;
                ItemManager manager = session.itemManager;
                AnimeItem anime = session.anime;
                Timber.e("Removing %s to database", new Object[]{anime.getTitle()});
                // Takes the handler's anime out of the manager's page source; the log line above
                // only records the title.
                manager.pageSource.removeAnime(anime);
                return;
            }
        }
    }

    @Override
    public void onSubmit(CredentialsDialog.Credentials credentials) {
        DeleteAccountPrompt f = (DeleteAccountPrompt) target;
        // Username and secret go with the device UUID to requestAccountDeletion. The request is
        // subscribed on io, and its result reaches the AppInjection observer on the main thread.
        String secret = credentials.getSecret();
        String username = credentials.username;
        SettingsActivity activity = f.activity;
        activity.apiService.remoteRepository.requestAccountDeletion(DeviceUtils.getDeviceUuid(activity), username, secret).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppInjection());
    }
}
