/*
 * Serves two callbacks, and the constructor's Objects are read differently by each. When run as an
 * RxJava Action, it inserts the RecordItem held in data through the owning service's notification
 * DAO. When used as a reward listener, it passes the MediaItem held in data to the owning
 * VideoAdListener's onRewardEarned.
 */
package app.notifications.handlers;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.elsator.ui.notifications.NotificationHandlerService;

import app.home.VideoAdController;
import media.RecordItem;
import model2.MediaItem;

public final class RewardGrantTask implements io.reactivex.rxjava3.functions.Action, OnUserEarnedRewardListener {
    /**
     * A RecordItem for run and a MediaItem for onUserEarnedReward; a mismatched pairing throws
     * ClassCastException.
     */
    public final Object data;
    public final Object owner;

    public RewardGrantTask(Object obj, Object obj2) {
        this.owner = obj;
        this.data = obj2;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((VideoAdController.VideoAdListener) this.owner).onRewardEarned((MediaItem) this.data);
    }

    @Override
    public void run() {
        ((NotificationHandlerService) this.owner).repository.notificationDao.insert((RecordItem) this.data);
    }
}
