/*
 * Serves two unrelated callbacks with one target and payload pair. As a reward listener it casts
 * the target to EpisodeDetailsActivity and opens the payload as a MediaItem. As an RxJava error
 * consumer it casts them to BookmarksActivity and a List, logs the stack trace and shows a
 * snackbar. Each use needs the matching pair of objects, or the casts throw ClassCastException.
 */
package app.ui.handlers2;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.snackbar.Snackbar;
import com.elsator.R;
import com.elsator.ui.seriedetails.EpisodeDetailsActivity;
import base.ActivityRef;
import bookmarks.BookmarksActivity;
import io.reactivex.rxjava3.functions.Consumer;
import model2.MediaItem;

import java.util.List;

/**
 * Opens the episode once the reward ad was earned, and reports a failed
 * bookmark delete in a snackbar.
 */
public final class RewardConsumer implements OnUserEarnedRewardListener, Consumer {

    /**
     * Typed as ActivityRef so either activity fits; each method casts it to the one it expects.
     */
    public final ActivityRef target;
    public final Object payload;

    public RewardConsumer(ActivityRef target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        EpisodeDetailsActivity activity = (EpisodeDetailsActivity) target;
        MediaItem item = (MediaItem) payload;
        int defaultFlags = EpisodeDetailsActivity.defaultFlags;
        activity.openEpisode(item);
    }

    @Override
    public void accept(Object throwable) {
        BookmarksActivity activity = (BookmarksActivity) target;
        List<?> values = (List<?>) payload;
        Log.e("b", Log.getStackTraceString((Throwable) throwable));
        // -1 is Snackbar.LENGTH_SHORT, and the plural form follows the list size; for example,
        // three values pick the form for 3.
        Snackbar.make(
                activity.binding.rootView,
                activity.getResources().getQuantityString(R.plurals.browser_bookmark_delete_failed, values.size()),
                -1
        ).show();
    }
}
