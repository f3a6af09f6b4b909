package app.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elsator.R;

import account.DeleteAccountData;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

/**
 * The user record fetched again from Home's email-verification notice (handlers2
 * MultiActionClickListener action 1, as HomeFragment.ButtonsObserver): once the address is
 * verified the resend button (layout) gives way to the restart and close buttons, as after a
 * resend; otherwise the resend button stays.
 */
public class ButtonsObserver implements Observer<DeleteAccountData> {
    public final HomeFragment fragment;
    public final Button button;
    public final LinearLayout layout;
    public final ImageButton imageButton;

    public ButtonsObserver(HomeFragment fragment, Button button, LinearLayout layout, ImageButton imageButton) {
        this.fragment = fragment;
        this.button = button;
        this.layout = layout;
        this.imageButton = imageButton;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(DeleteAccountData user) {
        if (user.getVerified() == 1) {
            layout.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.VISIBLE);
            Toast.makeText(button.getContext(), R.string.your_account_is_already_verified, Toast.LENGTH_SHORT).show();
        } else {
            layout.setVisibility(View.VISIBLE);
            layout.setEnabled(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.w(e, "user record not fetched");
        layout.setEnabled(true);
    }

    @Override
    public void onComplete() {
    }
}
