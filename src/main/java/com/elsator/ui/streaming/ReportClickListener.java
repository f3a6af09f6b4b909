/*
 * Click handler for two dialog buttons, chosen by mode. Mode 0 submits a report. It reads the
 * EditText text and sends it with the user id and a string through the view model's repository on
 * the I/O scheduler. The result is delivered on the main thread to consumers tied to the view
 * model's reportResult LiveData, and the dialog closes once that LiveData holds a non-null result.
 * Any other mode opens the first quality option's URL for a media item and hides the dialog.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import be.ModelConsumer;
import io.reactivex.rxjava3.core.Observable;
import cb.ReportResult;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.elsator.ui.base.BaseActivityNavigationListener;
import com.elsator.ui.viewmodels.StreamingDetailViewModel;

import app.catalog.ItemManager;
import app.util2.AppUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model2.MediaItem;
import app.util4.QualityOption;
import app.home.CastOptionsHost;

import java.util.ArrayList;
import java.util.Objects;

public final class ReportClickListener implements View.OnClickListener {
     public final int mode;
     public final Object target;
     public final Object first;
     public final Object second;
     public final Dialog dialog;

     public ReportClickListener(Object obj, Object obj2, Object obj3, Dialog dialog, int i) {
          this.mode = i;
          this.target = obj;
          this.first = obj2;
          this.second = obj3;
          this.dialog = dialog;
     }

     @Override
     public final void onClick(View view) {
          Dialog dialog = this.dialog;
          switch (this.mode) {
               case 0:
                    StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                    EditText editText = (EditText) this.first;
                    String str = (String) this.second;
                    int i = StreamingetailsActivity.initMarker;
                    // If the text is null, nothing is sent and the dialog stays open.
                    if (editText.getText() != null) {
                         StreamingDetailViewModel viewModel = streamingetailsActivity.viewModel;
                         String text = editText.getText().toString();
                         CompositeDisposable disposables = viewModel.disposables;
                         ItemManager itemManager = viewModel.itemManager;
                         // getUser() must return a user here; its id is sent as a string.
                         String userId = String.valueOf(viewModel.authManager.getUser().id);
                         Observable request = (itemManager.repository.sendReport(userId, str, text).subscribeOn(Schedulers.io())).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                         androidx.lifecycle.MutableLiveData<ReportResult> reportResult = viewModel.reportResult;
                         // Throws NullPointerException before anything is subscribed if the
                         // LiveData field is unset.
                         Objects.requireNonNull(reportResult);
                         // The success consumer (mode 1) is given the LiveData, and errors go to a
                         // consumer built over the view model with mode 4; subscribe(onNext,
                         // onError) wires them in that order.
                         BaseActivityNavigationListener resultConsumer = new BaseActivityNavigationListener(reportResult, 1);
                         ModelConsumer errorConsumer = new ModelConsumer(viewModel, 4);
                         io.reactivex.rxjava3.disposables.Disposable observer = request.subscribe(resultConsumer, errorConsumer);

                         // Holding the subscription in the view model's CompositeDisposable means
                         // disposing that container cancels the send.
                         disposables.add(observer);
                         // An earlier report's answer is dropped, so that this form closes only on its own.
                         reportResult.setValue(null);
                         // A new observer is registered on every submit, so repeated clicks
                         // register several observers on the same LiveData.
                         // No more: the line below drops the earlier forms' observers first, so only this send's answer is told.
                         streamingetailsActivity.viewModel.reportResult.removeObservers(streamingetailsActivity);
                         // The observer is bound to the activity's lifecycle. Because the value
                         // was just reset to null, its first delivery is null, which it ignores,
                         // so only a later result closes the dialog.
                         streamingetailsActivity.viewModel.reportResult.observe(streamingetailsActivity, new ReportSubmitObserver(streamingetailsActivity, dialog));
                    }
                    return;
               default:
                    CastOptionsHost host = (CastOptionsHost) this.target;
                    ArrayList list = (ArrayList) this.first;
                    MediaItem mediaItem = (MediaItem) this.second;
                    // Only list.get(0) is used, so an empty list throws IndexOutOfBoundsException
                    // here; the context comes from the holder's episode adapter.
                    AppUtils.openSourceLink(host.holder.episodeAdapter.context, ((QualityOption) list.get(0)).url, mediaItem);
                    dialog.hide();
                    return;
          }
     }
}
