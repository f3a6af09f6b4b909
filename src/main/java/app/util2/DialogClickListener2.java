/*
 * Click listener that either closes a dialog or leaves the payment screen, picked by an action
 * code fixed at construction. Codes 0 to 3 each dismiss dialogRef, and any other code opens the
 * splash screen and finishes the PaymentDetails activity. dialogRef is typed Object so that one
 * class can hold either kind of target. A code that doesn't match the held object fails with
 * ClassCastException.
 */
package app.util2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elsator.ui.payment.PaymentDetails;
import com.elsator.ui.splash.SplashActivity;

import app.ui.home.HomeFragment;

import androidx.paging.PagedList;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object dialogRef;

    public DialogClickListener2(Object dialogRef, int action) {
        this.action = action;
        this.dialogRef = dialogRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((Dialog) this.dialogRef).dismiss();
                return;
            case 1:
                ((Dialog) this.dialogRef).dismiss();
                return;
            case 2:
                Dialog dialog = (Dialog) this.dialogRef;
                PagedList.Config contentItemTag = HomeFragment.adRequestConfig;
                dialog.dismiss();
                return;
            case 3:
                ((Dialog) this.dialogRef).dismiss();
                return;
            default:
                PaymentDetails paymentDetails = (PaymentDetails) this.dialogRef;
                int state = PaymentDetails.pageState;
                paymentDetails.getClass();
                // The splash screen is started before finish(), so the user lands on it and the
                // payment screen is no longer in the back stack.
                paymentDetails.startActivity(new Intent(paymentDetails, SplashActivity.class));
                paymentDetails.finish();
                return;
        }
    }
}
