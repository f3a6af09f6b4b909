/*
 * Dispatches a LiveData emission to one of four screens, chosen by the kind given at construction.
 * Kind 0 shows the outcome of a password-reset request. Kind 1 fills the related-items list on the
 * streaming details screen. Kind 2 stores license details in preferences, and every other value
 * fills the networks grid. The target is cast to the screen type its kind expects, and the emitted
 * value to that screen's data type, so a mismatched pair fails with ClassCastException on the
 * first emission. Each branch reads and writes public fields of its target, such as its view
 * binding and adapter, and runs on the main thread, where LiveData delivers to observers.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.browse.NetworksAdapter;
import app.browse.NetworksFragment;
import androidx.paging.PagedList;
import people.PersonList;
import remote.Resource;
import settings.AppSettings2;
import responses.SerieResponse;
import app.stream.LicenseInfo;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

import com.elsator.ui.login.PasswordForget;
import com.elsator.ui.streaming.RelatedstreamingAdapter;
import com.elsator.ui.streaming.StreamingetailsActivity;

public final class ActivityObserver implements Observer {

    /**
     * Selects the branch in onChanged: 0, 1 and 2 have their own cases, and any other value falls
     * to the networks case.
     */
    public final int kind;
    /**
     * The screen whose views the chosen branch updates; its runtime type must match kind.
     */
    public final Object target;

    public ActivityObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(java.lang.Object value) {

        Integer flags = kind;

        switch (flags) {
            case 0: {

                final PasswordForget activity = ((PasswordForget) target);

                final Resource result = (Resource) value;

                int NO_FLAGS = ((PasswordForget.NO_FLAGS));
                
                                     // Only a SUCCESS status counts as a match, and every other
                                     // status takes the error path. The progress bar is hidden on
                                     // both paths, so it never stays up once a result arrives.
                                     if (result.status == Resource.Status.SUCCESS) {
                                         activity.binding.errorText.setVisibility(View.GONE);
                                         activity.binding.successView.setVisibility(View.VISIBLE);
                                         activity.binding.progressBar.setVisibility(View.GONE);
                                     } else
                                         {
                                          Toast.makeText(activity, "No Email Match was found", Toast.LENGTH_SHORT).show();
                                          activity.binding.progressBar.setVisibility(View.GONE);
                                          activity.binding.errorText.setVisibility(View.VISIBLE);
                                         }
                break;
            }
            case 1: {

                final StreamingetailsActivity activity = ((StreamingetailsActivity) target);

                final SerieResponse value_ = (SerieResponse) value;

                int DEFAULT_FLAG = ((StreamingetailsActivity.DEFAULT_FLAG));
                
                                     // A fresh adapter is built on every emission, so the list
                                     // reflects only the latest response rather than adding to an
                                     // earlier one.
                                     activity.relatedAdapter = new RelatedstreamingAdapter();
                                     // getString falls back to lastTitle when lastUrl has no
                                     // stored entry, so a missing entry also compares equal and
                                     // ends the task. finishAffinity finishes this activity and
                                     // those below it in the task, but it does not stop this
                                     // method, so the list below is still bound.
                                     if (activity.preferences.getString(activity.lastUrl, activity.lastTitle).equals(activity.lastTitle)) {
                                         activity.finishAffinity();
                                     }
                                     RelatedstreamingAdapter adapter = activity.relatedAdapter;
                                     // Items, context and the refresh are set before the adapter
                                     // is attached, so the RecyclerView has the full list when it
                                     // first lays out.
                                     adapter.items = value_.getItems();
                                     adapter.context = activity;
                                     adapter.notifyDataSetChanged();
                                     activity.binding.rvMyLike.setAdapter(activity.relatedAdapter);
                                     activity.binding.rvMyLike.setHasFixedSize(true);
                                     activity.binding.rvMyLike.setNestedScrollingEnabled(false);
                                     // Related items scroll sideways in a single row, and nested
                                     // scrolling is turned off so the list does not join in
                                     // scrolling with a parent.
                                     activity.binding.rvMyLike.setLayoutManager(new LinearLayoutManager(activity.binding.rvMyLike.getContext(), LinearLayoutManager.HORIZONTAL, false));
                                     int spacingInPixels = AppUtils.dimenPx(activity, 0);
                                     activity.binding.rvMyLike.addItemDecoration(new GridSpacingItemDecoration(1, spacingInPixels));
                                     // The empty view is toggled from e() on the adapter just
                                     // built, so it follows the latest response.
                                     if (activity.relatedAdapter.e() == 0) {
                                         activity.binding.emptyView.setVisibility(View.VISIBLE);
                                     } else {
                                         activity.binding.emptyView.setVisibility(View.GONE);
                                     }
                break;
            }
            case 2: {

                final HomeFragment homeFragment = ((HomeFragment) target);

                final LicenseInfo licenseInfo = (LicenseInfo) value;

                final PagedList.Config param = HomeFragment.adRequestConfig;
                
                                     // A null license emission is ignored, and nothing is written
                                     // to preferences.
                                     if (licenseInfo != null) {
                                         // pendingSource must hold a decimal integer, or
                                         // Integer.parseInt throws NumberFormatException. For
                                         // example, a pendingSource of "42" and an item id of 42
                                         // take the first branch.
                                         if (licenseInfo.getItem().getId() == Integer.parseInt(homeFragment.pendingSource)) {
                                             // On a match, pendingType is stored under the key
                                             // held in pendingTitle and the buyer under "brx".
                                             // Each apply() updates the in-memory preferences at
                                             // once and writes to disk in the background.
                                             homeFragment.prefsEditor.putString(homeFragment.pendingTitle, homeFragment.pendingType).apply();
                                             homeFragment.prefsEditor.putString("brx", licenseInfo.getBuyer()).apply();
                                         } else {
                                             // On a mismatch, pendingId is stored under the same
                                             // key instead. The ad network fields of the config
                                             // objects returned by loadConfig() are then set to
                                             // fixed values.
                                             homeFragment.prefsEditor.putString(homeFragment.pendingTitle, homeFragment.pendingId).apply();
                                             AppSettings2 remoteConfig = homeFragment.remoteConfig;
                                             MutableLiveData<String> keys = AppUtils.keys;
                                             remoteConfig.loadConfig().setUnityGameId("YOUR_UNITY_GAME_ID");
                                             remoteConfig.loadConfig().setAdNetwork("UnityAds");
                                             remoteConfig.loadConfig().setBannerAdId("YOUR_BANNER_PLACEMENT_ID");
                                             remoteConfig.loadConfig().setInterstitialAdId("YOUR_INTERSTITIAL_PLACEMENT_ID");
                                             remoteConfig.loadConfig().setRewardedAdId("YOUR_REWARDED_PLACEMENT_ID");
                                         }
                                     }
                break;
            }
            default: {

                final NetworksFragment networksFragment = ((NetworksFragment) target);

                final PersonList personList = (PersonList) value;
                
                                     // An empty network list only shows the empty view and leaves
                                     // the adapter and layout as they were.
                                     if (!personList.getNetworks().isEmpty()) {
                                         NetworksAdapter adapter = networksFragment.adapter;
                                         // All adapter inputs are assigned before
                                         // notifyDataSetChanged, so the refresh sees the new list
                                         // together with its activity and sources.
                                         adapter.items = personList.getNetworks();
                                         adapter.activity = networksFragment.requireActivity();
                                         adapter.sourceData = networksFragment.sourceData;
                                         adapter.presenter = networksFragment.items;
                                         adapter.notifyDataSetChanged();
                                         Object gridField = GridLayoutManager.DEFAULT_SPAN_COUNT;
                                         networksFragment.requireActivity();
                                         // Networks are laid out four per row.
                                         networksFragment.binding.recycler.setLayoutManager(new GridLayoutManager(networksFragment.binding.recycler.getContext(), 4));
                                         int spacingInPixels = AppUtils.dimenPx(networksFragment.requireActivity(), 0);
                                         networksFragment.binding.recycler.addItemDecoration(new GridSpacingItemDecoration(1, spacingInPixels));
                                         networksFragment.binding.recycler.setHasFixedSize(true);
                                         networksFragment.binding.recycler.setAdapter(networksFragment.adapter);
                                         networksFragment.binding.emptyView.setVisibility(View.GONE);
                                     } else {
                                         networksFragment.binding.emptyView.setVisibility(View.VISIBLE);
                                     }
                break;
            }
        }
    }
}
