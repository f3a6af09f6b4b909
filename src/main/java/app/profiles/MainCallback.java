/*
 * One class serves as an RxJava observer, a Dagger injector and a Retrofit callback, so owner's
 * type depends on the role each instance is created for. As an observer, mode 0 handles a phone
 * user's account record on PhoneAuthActivity, and other modes put a list into the home fragment's
 * shows adapter. The Retrofit methods resume a Kotlin continuation held in owner. inject fills a
 * UserDevicesManagement dialog from an AppComponent held in owner.
 */
package app.profiles;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elsator.ui.devices.UserDevicesManagement;
import com.elsator.ui.users.PhoneAuthActivity;

import java.util.List;

import account.DeleteAccountData;
import app.ui.home.HomeFragment;
import app.catalog.ConfigHolder;
import app.catalog.ItemManager;
import app.network.Repository;
import app.di.AppComponent;
import settings.AdManager;
import app.prefs.AppSettings;
import app.shows.ShowsAdapter;

import retrofit2.Response;

public final class MainCallback implements io.reactivex.rxjava3.core.Observer, dagger.android.AndroidInjector, retrofit2.Callback {
    public final int mode;
    public final Object owner;

    public MainCallback(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void cancelJobs() {
    }

    private final void finishLoading() {
    }

    @Override
    public void onComplete() {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    private final void onLoadFailed(Throwable e) {
    }

    private final void onDeleteFailed(Throwable e) {
    }

    @Override
    public void onError(Throwable e) {
        switch (this.mode) {
            case 0:
                // Mode 0 shows the error's localized message on the phone screen; other modes do
                // nothing with errors.
                Toast.makeText((PhoneAuthActivity) owner, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                break;
            default:
        }
    }

    @Override
    public void onNext(Object o) {
        switch (this.mode) {
            case 0:
                DeleteAccountData data = (DeleteAccountData) o;
                PhoneAuthActivity activity = (PhoneAuthActivity) owner;
                // An account not marked verified (any value but 1) is first marked on the server.
                // ResultObserver in mode 0 then calls onPhoneVerified, so both paths end there,
                // but this one only after the server answers.
                if (data.getPhoneVerified() != 1) {
                    activity.configHolder.remoteRepository
                            .markPhoneVerified(String.valueOf(
                                    activity.authManager.getUser().getId()
                            ))
                            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ResultObserver(this, 0));
                } else {
                    PhoneAuthActivity.onPhoneVerified(activity);
                }
                break;
            default:
                // Other modes take the emitted list as the adapter's items with no check on
                // element type.
                List items = (List) o;
                HomeFragment fragment = (HomeFragment) owner;
                ShowsAdapter viewBinder = fragment.viewBinder;
                // requireActivity throws IllegalStateException if the fragment is detached by the
                // time the list arrives.
                FragmentActivity fragmentManager = fragment.requireActivity();
                viewBinder.items = items;
                viewBinder.fragmentManager = fragmentManager;
                // Items and activity are both set before notifyDataSetChanged, so the rebound rows
                // see both.
                viewBinder.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        switch (this.mode) {
            case 0:
            default:
        }
    }

    private final void trackSubscription(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    private final void untrackSubscription(io.reactivex.rxjava3.disposables.Disposable d) {
    }

    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        ((kotlin.coroutines.Continuation) owner).resumeWith(response);
    }

    @Override
    public void inject(Object target) {
        // Each provider's get() runs in the order shown. The ConfigHolder is built from two
        // separate repository lookups and an item manager, then its remoteRepository and
        // itemManager are assigned again. Only after that does it become the dialog's presenter.
        UserDevicesManagement dialog = (UserDevicesManagement) target;
        AppComponent component = (AppComponent) owner;
        Repository repository = component.repositoryProvider.get();
        AdManager adManager = component.adManagerProvider.get();
        Repository repository2 = component.repositoryProvider.get();
        ItemManager itemManager = component.itemManagerProvider.get();
        ConfigHolder profileManager = new ConfigHolder(repository, repository2, itemManager);
        profileManager.remoteRepository = component.remoteRepositoryProvider.get();
        AdManager adManager2 = component.adManagerProvider.get();
        profileManager.itemManager = component.itemManagerProvider.get();
        dialog.presenter = profileManager;
        dialog.session = component.sessionProvider.get();
        AppSettings adManager3 = component.appSettingsProvider.get();
        dialog.deviceStore = component.deviceStoreProvider.get();
        dialog.viewModel = component.viewModelProvider.get();
        dialog.devicesAdapter = component.devicesAdapterProvider.get();
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable exception) {
        ((kotlin.coroutines.Continuation) owner).resumeWith(kotlin.ResultKt.createFailure(exception));
    }
}
