package ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.elsator.R;

import app.dralavan.listeners.StreamController;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer to a report typed in an anime episode row's dialog: the dialog closes and a toast
 * says the report was sent; after a failure the dialog stays open.
 */
public final class DialogResultListener implements Observer<Object> {
    public final StreamController.StreamOptions owner;
    public final Dialog dialog;

    public DialogResultListener(StreamController.StreamOptions owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object response) {
        dialog.dismiss();
        Context context = owner.controller.context;
        Toast.makeText(context, context.getString(R.string.report_sent), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
