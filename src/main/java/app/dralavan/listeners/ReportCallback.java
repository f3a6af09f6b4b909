/*
 * RxJava observer for sending a report from the details screen. Each emitted message dismisses the
 * report dialog and shows a report sent toast with the fragment's context. Completion and errors
 * do nothing, so after a failure the dialog stays open with no message.
 */
package app.dralavan.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.elsator.R;

import app.notifications.NotificationMessage;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final  class ReportCallback implements Observer<NotificationMessage> {

    public final DetailsFragment.DetailsViewHolder holder;
    public final Dialog dialog;

    public ReportCallback(DetailsFragment.DetailsViewHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(NotificationMessage message) {
        dialog.dismiss();
        Context context = this.holder.owner.context;
        Toast.makeText(context, context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(Throwable e) {
    }
}
