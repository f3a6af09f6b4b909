/*
 * LiveData observer that picks one of three handlers by kind; first and second hold objects that
 * each handler casts to its own types. Kind 0 closes a report dialog and shows a confirmation once
 * a non-null report arrives. Kind 1 fills or hides a series item card, reads the item's stored
 * data locally or fetches it remotely, then wires the item button and loads a rewarded ad. Any
 * other kind loads a SerieResponse's items into the activity's adapter and attaches it to a
 * RecyclerView.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.seriedetails.SerieDetailsActivity;

import app.catalog.ItemManager;
import app.download.ConfirmClickListener;
import app.ui.handlers2.ObserverDispatcher;
import app.ui.handlers2.CommentPostCallback;
import handlers.SerieItemObserver;
import handlers.SerieItemSubscriber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import media.MediaTitle;
import media.SerieItem;
import report.ReportResponse;
import responses.SerieResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util2.AppUtils;

/**
 * Shared observer whose behaviour depends on {@code kind}:
 * 0 = report result, 1 = serie item, otherwise = serie response for a list.
 */
public final class ActionObserver implements Observer {

    public final int kind;

    public final Object first;
    public final Object second;

    public ActionObserver(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onChanged(final Object entity) {
        switch (kind) {
            case 0:
                {
                    // first must be a MovieDetailsActivity and second a Dialog. A null report
                    // leaves the dialog open and shows nothing.
                    Context context = (MovieDetailsActivity) first;
                    Dialog dialog = (Dialog) second;
                    ReportResponse report = (ReportResponse) entity;
                    if (report != null) {
                        dialog.dismiss();
                        AppUtils.showMessage(context.getApplicationContext(), context.getString(R.string.report_sent));
                    }
                    return;
                }
            case 1:
                {
                    SerieDetailsActivity activity = (SerieDetailsActivity) first;
                    MediaTitle media = (MediaTitle) second;
                    SerieItem item = (SerieItem) entity;
                    if (item != null) {
                        // 0 is View.VISIBLE; the 8 used below is View.GONE.
                        activity.binding.itemContainer.setVisibility(0);
                        activity.binding.itemTitle.setText(item.getTitle());
                        // The lookup is local only when the feature flag is 1 and the item has an
                        // id; every other case fetches from the remote API.
                        if (activity.settingsManager.getSettings().getFeatureFlag() == 1 && item.getId() != null) {
                            // With main_account set, the row is read by item id alone and observed
                            // through ObserverDispatcher kind 0.
                            if (activity.preferences.getBoolean("main_account", false)) {
                                ItemManager itemManager = activity.itemManager;
                                // parseInt throws NumberFormatException if the id isn't a plain
                                // integer string.
                                int parseInt = Integer.parseInt(item.getId());
                                itemManager.localStore.getById(parseInt).observe(activity, new ObserverDispatcher(0, activity, item));
                            } else {
                                // Account mode 1 keys the lookup by the profile id; any other mode
                                // keys it by the account's user id.
                                Integer profileId = activity.settingsManager.getSettings().getAccountMode() == 1
                                        ? activity.accountManager.getProfile().getProfileId()
                                        : activity.accountManager.getAccount().getUserId();
                                // Signed out there is no profile nor account: the player keeps the resume point under no owner, read by its id alone.
                                if (profileId == null) {
                                    activity.itemManager.localStore.getById(Integer.parseInt(item.getId())).observe(activity, new SerieItemObserver(activity, item));
                                } else {
                                ItemManager itemManager = activity.itemManager;
                                int parseInt = Integer.parseInt(item.getId());
                                // The chosen id is set here (no id is read above), so unboxing it is safe.
                                int intValue = profileId;
                                itemManager.localStore.getByIdForProfile(parseInt, intValue).observe(activity, new SerieItemObserver(activity, item));
                                }
                            }
                        } else {
                            ItemManager itemManager = activity.itemManager;
                            // String.valueOf turns a null id into the text "null", and this branch
                            // also runs when the id is missing.
                            String id = String.valueOf(item.getId());
                            String apiKey = activity.settingsManager.getSettings().apiKey;
                            // The fetch runs on the io scheduler and the result arrives on the
                            // main thread, so SerieItemSubscriber runs where views may be changed.
                            itemManager.remoteApi.fetchItem(id, apiKey)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SerieItemSubscriber(activity, item));
                        }
                        // The listener is set on every non-null item, whichever lookup path ran
                        // above.
                        activity.binding.itemButton.setOnClickListener(new ConfirmClickListener(activity, media, item, 1));
                        // The rewarded ad that the button's ads unlock shows (ConfirmClickListener kind 1): its other load
                        // (updateProgress) waits for a resume point that the card reads by the series' id, never kept so.
                        activity.loadRewardedAd();
                    } else {
                        // A null item hides the card and skips the lookup, the button and the ad
                        // load.
                        activity.binding.itemContainer.setVisibility(8);
                    }
                    return;
                }
            default:
                {
                    // first must be a CommentPostCallback and second a RecyclerView. response must
                    // be non-null, since getItems is called on it.
                    CommentPostCallback callback = (CommentPostCallback) first;
                    RecyclerView view = (RecyclerView) second;
                    SerieResponse response = (SerieResponse) entity;
                    SerieDetailsActivity activity = callback.activity;
                    activity.itemsAdapter.setItems(response.getItems(), activity, activity.accountManager, activity.itemManager);
                    // Scrolls to the last row of the adapter that is attached before the swap on
                    // the next line, so getAdapter must not be null here.
                    view.scrollToPosition(view.getAdapter().getItemCount() - 1);
                    view.setAdapter(activity.itemsAdapter);
                    activity.itemsAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
