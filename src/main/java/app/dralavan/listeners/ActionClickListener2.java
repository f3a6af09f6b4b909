/*
 * Dispatches a click to one of three actions chosen by kind. Kind 0 sends a report built from an
 * EditText through the anime view model and watches the shared report LiveData for the answer.
 * Kind 1 starts the player on the first quality of a list and hides the dialog. Any other kind,
 * including the 2 set by the second constructor, starts the player with a given URL and dismisses
 * the dialog. The untyped fields are cast in onClick according to kind, so a caller must pair each
 * kind with the matching argument types or a ClassCastException follows.
 */
package app.dralavan.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.elsator.ui.base.BaseServerCallback;
import com.elsator.ui.viewmodels.AnimeViewModel;

import java.util.ArrayList;
import java.util.Objects;

import app.home.EpisodeAdapter;
import app.home.QualitiesCallback;
import app.util2.AppUtils;
import app.util4.QualityOption;
import app.notifications.NotificationMessage;
import app.ui.actions.AnimeErrorLogger;
import model2.MediaItem;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches in onClick; every other value takes the default
     * playback branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Dialog dialog;

    /**
     * Arguments are stored untyped and given meaning by the casts in onClick; for kind 0 the first
     * must be the AnimeDetailsActivity, the second the EditText and the third the String sent with
     * the report.
     */
    public ActionClickListener2(Object a, Object b, Object c, Dialog dialog0, int kind0) {
        kind = kind0;
        target = a;
        payload = b;
        extra = c;
        dialog = dialog0;
    }

    /**
     * The String goes to extra and the MediaItem to payload, which reverses the order of the
     * generic constructor's second and third parameters; the default branch casts them
     * accordingly.
     */
    public ActionClickListener2(EpisodeAdapter.EpisodeViewHolder a, String b, MediaItem c, Dialog dialog1) {
        kind = 2;
        target = a;
        extra = b;
        payload = c;
        dialog = dialog1;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AnimeDetailsActivity a = (AnimeDetailsActivity) target;
                EditText b = (EditText) payload;
                String c = (String) extra;
                Dialog d0 = dialog;

                // When getText() returns null, no request is made and the dialog stays open.
                if (b.getText() != null) {
                    AnimeViewModel aviewmodel = a.animeViewModel;
                    // The request carries three values: the id from the loaded config, the extra
                    // string and the typed text.
                    String a2 = a.settings.loadConfig().id;
                    String d = b.getText().toString();

                    io.reactivex.rxjava3.disposables.CompositeDisposable disposables = aviewmodel.compositeDisposable;
                    // The call runs on the io scheduler and its result is delivered on the main
                    // thread, so the callbacks can touch UI state.
                    io.reactivex.rxjava3.core.Observable request = aviewmodel.mediaRepository.apiService.sendReport(a2, c, d).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                    MutableLiveData<NotificationMessage> reportLiveData = aviewmodel.reportLiveData;
                    Objects.requireNonNull(reportLiveData);
                    BaseServerCallback timber = new BaseServerCallback(reportLiveData, 1);
                    AnimeErrorLogger animeerrorlogger = new AnimeErrorLogger(aviewmodel);
                    // Success goes to a BaseServerCallback bound to reportLiveData and errors go
                    // to AnimeErrorLogger; adding the subscription to the view model's composite
                    // lets disposing that composite cancel a request still in flight.
                    io.reactivex.rxjava3.disposables.Disposable consumerobserver = request.subscribe(timber, animeerrorlogger);

                    disposables.add(consumerobserver);

                    // An earlier report's answer is dropped, so that this form closes only on its own.
                    reportLiveData.setValue(null);
                    // Each tap registers another ReportObserver on the shared LiveData. Each one
                    // lives for the activity's lifecycle.
                    // No more: the line below drops the earlier forms' observers first, so only this send's answer is told.
                    a.animeViewModel.reportLiveData.removeObservers(a);
                    a.animeViewModel.reportLiveData.observe(a, new ReportObserver(a, d0));
                }
                break;
            }
            case 1: {
                QualitiesCallback c0 = (QualitiesCallback) target;
                ArrayList list = (ArrayList) payload;
                MediaItem e = (MediaItem) extra;
                Dialog d0 = dialog;

                // Only the first entry's URL is used, so an empty list throws
                // IndexOutOfBoundsException. hide() keeps the dialog instance, unlike dismiss() in
                // the default branch.
                AppUtils.startPlayer(c0.parent.adapter.activity, ((QualityOption) list.get(0)).url, e);
                d0.hide();
                break;
            }
            default: {
                EpisodeAdapter.EpisodeViewHolder a = (EpisodeAdapter.EpisodeViewHolder) target;
                String b = (String) extra;
                MediaItem c = (MediaItem) payload;
                Dialog d0 = dialog;

                // Here the URL is the extra string itself rather than a quality option.
                AppUtils.startPlayer(a.adapter.activity, b, c);
                d0.dismiss();
                break;
            }
        }
    }
}
