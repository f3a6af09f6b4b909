package com.elsator.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.elsator.ui.viewmodels.LoginViewModel;

import app.ui.listeners.DetailsObserver;
import billing.PaymentData;
import dagger.android.AndroidInjection;
import remote.Resource;

/**
 * The payment of a plan with the chosen provider (PayPal or Stripe), whose answer DetailsObserver
 * (kind 2) shows: the success dialog or the payment error dialog.
 * Billing stand-in: the providers' payment SDKs are not served, so no payment can be made here;
 * the answer is always "unpaid" (an error, no transaction), nothing is sent to the server and the
 * account stays as it is. Only a test's own call may set another answer (deliverResult): a paid
 * answer (its data the provider's transaction id) is recorded on the server for the account
 * (LoginViewModel.recordPayment), and the screen shows the server's answer.
 */
public class PaymentDetails extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public static final String EXTRA_METHOD = "method";
    public static final String METHOD_PAYPAL = "paypal";
    public static final String METHOD_STRIPE = "stripe";

    /** 0 until the payment answer came, then 1. */
    public static int pageState = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel loginViewModel;
    public PaymentData plan;
    public String method;
    /** The payment answer (Resource.Status SUCCESS or ERROR). */
    public final MutableLiveData<Resource<Object>> result = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        loginViewModel.paymentResult.observe(this, this::showResult);
        plan = (PaymentData) getIntent().getSerializableExtra(Payment.EXTRA_PAYMENT);
        method = getIntent().getStringExtra(EXTRA_METHOD);
        pageState = 0;
        result.observe(this, new DetailsObserver(this, 2));
        if (result.getValue() == null) {
            deliverResult(Resource.error(null));
        }
    }

    /** Delivers the payment answer: a paid one goes to the server first, an unpaid one to the screen. */
    public void deliverResult(Resource<Object> answer) {
        if (answer.status == Resource.Status.SUCCESS) {
            loginViewModel.recordPayment(plan, String.valueOf(answer.data), method);
            return;
        }
        showResult(answer);
    }

    private void showResult(Resource<Object> answer) {
        pageState = 1;
        result.setValue(answer);
    }
}
