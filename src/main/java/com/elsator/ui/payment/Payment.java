/*
 * Shows one subscription plan taken from the launching intent and forwards it, with the payment
 * method the user taps, to PaymentDetails. The layout must be set before Binding looks up its
 * views, and the screen closes at once when no plan was passed. Binding holds the looked-up views,
 * and pay builds the intent that carries the plan onward.
 */
package com.elsator.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsator.R;
import com.elsator.ui.streaming.GenreClickListener;

import billing.PaymentData;

/**
 * The subscription screen of one plan (the "payment" extra the plan cards hand on): the plan's
 * summary, then (continue: GenreClickListener kind 2) the payment methods, each of which opens
 * PaymentDetails for the plan.
 */
public class Payment extends AppCompatActivity {
    public static final String EXTRA_PAYMENT = "payment";

    public Binding binding;
    public PaymentData plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the Binding is built, because findViewById only finds views once the
        // layout is set.
        setContentView(R.layout.activity_payment);
        plan = (PaymentData) getIntent().getSerializableExtra(EXTRA_PAYMENT);
        // With no plan extra the screen closes, and the return keeps the code below from calling
        // methods on a null plan.
        if (plan == null) {
            finish();
            return;
        }
        binding = new Binding(this);
        binding.planName.setText(plan.getName());
        // The price is followed by a space and the currency, so a price of 5 with USD reads "5
        // USD", and with no currency it reads "5 ".
        binding.planPrice.setText(plan.getPrice() + " " + (plan.getCurrency() == null ? "" : plan.getCurrency()));
        binding.planDescription.setText(plan.getDescription());
        binding.continueButton.setOnClickListener(new GenreClickListener(this, 2));
        binding.paypalButton.setOnClickListener(v -> pay(PaymentDetails.METHOD_PAYPAL));
        binding.stripeButton.setOnClickListener(v -> pay(PaymentDetails.METHOD_STRIPE));
    }

    /**
     * Passes the same plan on under EXTRA_PAYMENT, the key PaymentDetails reads it back by, along
     * with the method constant of the button pressed.
     */
    private void pay(String method) {
        startActivity(new Intent(this, PaymentDetails.class)
                .putExtra(EXTRA_PAYMENT, plan)
                .putExtra(PaymentDetails.EXTRA_METHOD, method));
    }

    /** The screen's views: the plan summary (plansLayout) and the payment methods (paymentLayout). */
    public static final class Binding {
        public final LinearLayout plansLayout;
        public final LinearLayout paymentLayout;
        public final TextView planName;
        public final TextView planPrice;
        public final TextView planDescription;
        public final View continueButton;
        public final View paypalButton;
        public final View stripeButton;

        /**
         * Built only after setContentView; a view id missing from activity_payment leaves its
         * field null.
         */
        Binding(Payment activity) {
            plansLayout = activity.findViewById(R.id.payment_plans_layout);
            paymentLayout = activity.findViewById(R.id.payment_form_layout);
            planName = activity.findViewById(R.id.payment_plan_name);
            planPrice = activity.findViewById(R.id.payment_plan_price);
            planDescription = activity.findViewById(R.id.payment_plan_description);
            continueButton = activity.findViewById(R.id.payment_continue);
            paypalButton = activity.findViewById(R.id.payment_paypal);
            stripeButton = activity.findViewById(R.id.payment_stripe);
        }
    }
}
