/*
 * Runs one of four click actions, chosen by the type code given at construction, on an owner that
 * it casts to the class that action expects. Code 0 slides a subscription web page over a
 * SettingsActivity. Code 1 leaves a PaymentDetails screen for SplashActivity. Code 2 builds a
 * full-screen networks dialog for a HomeFragment and fills it from an RxJava request. Any other
 * code dismisses a ClosableDialog. Owner and code must agree, or the first click throws
 * ClassCastException.
 */
package settings.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.payment.PaymentDetails;
import com.elsator.ui.settings.SettingsActivity;
import com.elsator.ui.splash.SplashActivity;

import app.ui.home.HomeFragment;

import app.ui.listeners2.PremiumWebFragment;

import app.catalog.ItemManager;

import app.profiles.ResultObserver;

import app.download.DialogDismissListener;

import dialogs.DialogFactory;

import app.util2.GridSpacingItemDecoration;

import app.util2.AppUtils;

import windows.WindowUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.paging.PagedList;

import dialogs.ClosableDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; picks the switch branch on every click.
     */
    public final int type;
    public final Object owner;

    public ActionClickListener(Object object, int type) {
        this.type = type;
        this.owner = object;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object object = this.owner;
        switch (type) {
            case 0 : {
                SettingsActivity activity = (SettingsActivity) object;
                String subscriptionUrl = activity.settingsManager.getSettings().getSubscriptionUrl();
                // A null or empty subscription URL falls back to a fixed address, so the fragment
                // always receives a non-empty URL.
                PremiumWebFragment webFragment = PremiumWebFragment.newInstance(
                        subscriptionUrl == null || subscriptionUrl.isEmpty() ? "https://streaming.example/assinar" : subscriptionUrl);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // The same slide pair serves as enter/exit and as the pop animations, so going
                // back plays the same slides.
                transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                // Replacing android.R.id.content puts the fragment over the whole activity
                // content, and the back stack entry lets back restore the settings screen.
                transaction.replace(android.R.id.content, webFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            }
            case 1 : {
                PaymentDetails details = (PaymentDetails) object;
                int noFlags = PaymentDetails.NO_FLAGS;
                // SplashActivity is started first, then finish() removes the payment screen so
                // back does not return to it.
                details.startActivity(new Intent(details, SplashActivity.class));
                details.finish();
                break;
            }
            case 2 : {
                HomeFragment fragment = (HomeFragment) object;
                PagedList.Config pageConfig = HomeFragment.PAGE_CONFIG;
                FragmentActivity fragmentActivity = fragment.requireActivity();
                Dialog dialog = new Dialog(fragmentActivity);
                WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                        // The window background becomes a ColorDrawable of color 0, which is fully
                        // transparent, so only the dialog layout itself is drawn.
                        DialogFactory.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the screen
                // anchored at the bottom once params is applied to the window after show().
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
                Object layoutManagerDefaults = GridLayoutManager.DEFAULT_SPAN_COUNT;
                fragment.requireActivity();
                // Three columns; the spacing decoration below uses the same span count of 3.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                int spacing = AppUtils.dpToPx(fragment.requireActivity(), 0);
                recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing));
                // The adapter is attached before any data arrives; the request below supplies the
                // list later.
                recyclerView.setAdapter(fragment.categoryLoader);
                titleView.setText(fragment.requireActivity().getString(R.string.networks));
                ItemManager itemManager = fragment.apiService;
                // The network list is fetched on the IO scheduler with the API key from the
                // current settings, and the result is delivered on the main thread to
                // ResultObserver code 1 for this fragment.
                itemManager.repository.getNetworkList(itemManager.settingsManager.getSettings().apiKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultObserver(fragment, 1));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // The close button dismisses this same dialog through DialogDismissListener code
                // 3.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 3));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }
            default : {
                ((ClosableDialog) object).dismiss();
                break;
            }
        }
    }
}
