package app.ui.handlers2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import app.notifications.NotificationMessage;
import com.elsator.R;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class ReportSentCallback implements Observer {

    public final PlaybackController.PlayerHolder owner;
    public final Dialog dialog;

    public ReportSentCallback(PlaybackController.PlayerHolder owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object o) {
        NotificationMessage response = (NotificationMessage) o;
        // Any emitted value, including null, dismisses the dialog and shows the toast. onError
        // leaves the dialog open (the typed report kept) and tells the user it was not sent.
        this.dialog.dismiss();
        Context context = this.owner.controller.context;
        Toast.makeText(context, context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(Throwable e3) {
        Context context = this.owner.controller.context;
        Toast.makeText(context, "Report could not be sent", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }
}
