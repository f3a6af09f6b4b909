/*
 * Runs one of five confirm-style click jobs, chosen by the action code: leaving a movie page for
 * login, applying a search suggestion, opening settings, showing a subscription-cancel
 * confirmation, or loading a stream by id. Each branch casts the untyped target and data to the
 * types it needs, so action and argument types must agree. Codes 0 to 3 match exactly, and any
 * other code runs the stream load.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.material.snackbar.Snackbar;
import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.search.AdapterSuggestionSearch;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.search.SuggestionListener;
import com.elsator.ui.settings.SettingsActivity;

import account.DeleteAccountData;
import dialogs.DialogFactory;
import app.download.DismissClickListener;
import app.download.SubscriptionClickListener;
import app.home.CastSessionHandler;
import app.home.EpisodeStreamObserver;
import app.model3.StreamInfo;
import app.ui.home.HomeFragment;
import app.util2.ViewUtils;
import windows.WindowUtils;

public final class ConfirmActionListener implements View.OnClickListener {
  public final int action;
  public final Object target;
  public final Object data;
  
  public ConfirmActionListener(int action, Object target, Object data) {
    this.action = action;
    this.target = target;
    this.data = data;
  }
  
  @Override
  public final void onClick(View view) {
    switch (action) {
      // MovieDetailsActivity - Login Redirect
      case 0:
        {
          MovieDetailsActivity activity = (MovieDetailsActivity) target;
          // The snackbar is dismissed first, then login is started, and the details activity is
          // finished so it leaves the back stack.
          Snackbar snackbar = (Snackbar) data;
          int launchCount = MovieDetailsActivity.launchCount;
          snackbar.dismiss();
          activity.startActivity(new Intent(activity, LoginActivity.class));
          activity.finish();
          return;
        }
      
      // AdapterSuggestionSearch - Suggestion Selection
      case 1:
        {
          AdapterSuggestionSearch adapter = (AdapterSuggestionSearch) target;
          String query = (String) data;
          SuggestionListener listener = adapter.suggestionListener;
          // With no suggestion listener registered, the click does nothing at all.
          if (listener != null) {
            // The listener's fragment is cast to DiscoverFragment, so any other fragment type
            // throws here. The query is written into the search field before the keyboard is
            // hidden and the search is started and refreshed.
            DiscoverFragment fragment = (DiscoverFragment) listener.fragment;
            fragment.binding.searchInput.setText(query);
            ViewUtils.hideKeyboard(fragment.binding.searchBar);
            fragment.startSearch();
            fragment.refreshResults();
          }
          return;
        }
      
      // Settings Navigation
      case 2:
        {
          // Any Context can serve as target here. The dialog passed as data is dismissed only
          // after settings is launched.
          Context context = (Context) target;
          Dialog dialog = (Dialog) data;
          context.startActivity(new Intent(context, SettingsActivity.class));
          dialog.dismiss();
          return;
        }
      
      // HomeFragment - Subscription Cancellation
      case 3:
        {
          HomeFragment fragment = (HomeFragment) target;
          DeleteAccountData accountData = (DeleteAccountData) data;
          Object adRequestConfig = HomeFragment.adRequestConfig;
          // The dialog is built on the fragment's activity, and requireActivity throws
          // IllegalStateException if the fragment is not attached.
          Dialog dialog = new Dialog(fragment.requireActivity());
          WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(); DialogFactory.prepare(dialog, 1, R.layout.dialog_confirm_cancel_subscription, true).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
          WindowUtils.copyAttributes(dialog, params);
          // -2 is WRAP_CONTENT, so unlike the full-screen dialogs this one sizes itself to its
          // content.
          params.width = -2;
          params.height = -2;
          View yesButton = dialog.findViewById(R.id.bt_getcode);
          // The yes button hands the fragment, the account data and this dialog to
          // SubscriptionClickListener. The close button goes to DismissClickListener with the same
          // dialog.
          yesButton.setOnClickListener(new SubscriptionClickListener(fragment, accountData, dialog, 2));
          View closeButton = dialog.findViewById(R.id.bt_close);
          closeButton.setOnClickListener(new DismissClickListener(dialog, 2));
          dialog.show();
          dialog.getWindow().setAttributes(params);
          return;
        }
      
      // CastSessionHandler - item request
      default:
        {
          CastSessionHandler.EpisodeHolder holder = (CastSessionHandler.EpisodeHolder) target;
          StreamInfo mediaInfo = (StreamInfo) data;
          // The stream id is passed as a string. Loading runs on the io scheduler, and
          // EpisodeStreamObserver receives the result on the main thread for this holder.
          holder.handler.streamRepository.loadById(String.valueOf(mediaInfo.getId()))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new EpisodeStreamObserver(holder));
        }
    }
  }
  
  // AdapterSuggestionSearch constructor
  public ConfirmActionListener(AdapterSuggestionSearch adapter, String query, int extra) {
    // This constructor fixes the action at 1, the suggestion branch, with the adapter as target
    // and the query as data.
    this.action = 1;
    this.target = adapter;
    this.data = query;
  }
}
