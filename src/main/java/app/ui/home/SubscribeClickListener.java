/*
 * Click handler chosen by the action code. Code 0 opens the subscription page in an in-app web
 * view for signed-in users, and any other value shows the popular-series section dialog.
 */
package app.ui.home;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.elsator.R;
import app.util2.AppUtils;
import web.WebViewFragment;

public final class SubscribeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public SubscribeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                    // Without a signed-in user, only a message asking to log in is shown and no
                    // navigation happens.
                    if (fragment.sessionManager.getSession().getUser() == null) {
                        AppUtils.showMessage(fragment.requireActivity(), fragment.requireActivity().getString(R.string.login_to_subscribe));
                    } else {
                        String url = fragment.remoteConfig.getSettings().getSubscribeUrl();
                        // A null or empty remote subscribe URL falls back to the built-in address;
                        // unlike the other link handlers, whitespace is not trimmed here.
                        if (url == null || url.isEmpty()) url = "https://subscriptions.example/assinar";
                        WebViewFragment fragmentA = WebViewFragment.newInstance(url);
                        FragmentTransaction ft = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        // The web view replaces what fills the activity's root content view, and
                        // the back-stack entry lets Back return to the previous screen.
                        ft.replace(android.R.id.content, fragmentA);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
            }

            default -> AppUtils.showSectionDialog(fragment.requireActivity(), "popularseries", fragment.requireActivity().getString(R.string.popular_series), fragment.dataSource, fragment.apiService);
        }
    }
}
