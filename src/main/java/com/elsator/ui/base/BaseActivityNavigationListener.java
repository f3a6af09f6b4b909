/*
 * Serves the main screen's bottom navigation, Rx consumers, and player events from one class, with
 * mode choosing the consumer and event behaviour. When the download branch of accept gets a
 * finished or changed download, it frees a slot in the fetcher's active set. It then starts the
 * next queued download, and then either loads the download's info from the database or applies
 * pending info. If nothing is left active, it reports idle to listeners.
 */
package com.elsator.ui.base;

import android.view.MenuItem;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.navigation.NavigationBarView;
import com.elsator.R;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.streaming.StreamingFragment;

import app.browse.BrowseFragment;
import details.SerieDetailsFragment;
import app.ui.home.HomeFragment;
import model.DownloadEvent;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

import androidx.media3.common.Player;

import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.UUID;

import app.player.TaskCallback;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.media3.common.util.ListenerSet;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

import entity.DownloadInfo;
import queue.DownloadItem;
import download.InfoFetcher;
import download.InfoListener;
import queue.PendingQueue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

import listeners.DownloadListener;





import holders.ResultHolder;
import live.LiveChannelsFragment;

public final class BaseActivityNavigationListener implements NavigationBarView.OnItemSelectedListener, Consumer, ListenerSet.Event {
    /**
     * 1 makes accept post to a MutableLiveData and 2 makes invoke report player state. Any other
     * value makes target an InfoFetcher for accept and ignores the event in invoke.
     */
    public final int mode;
    public final Object target;

    public BaseActivityNavigationListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * The event time and long are ignored. Mode 3 selects the default branches.
     */
    public BaseActivityNavigationListener(EventTime builder, Object obj, long j) {
        this.mode = 3;
        this.target = obj;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        BaseActivity baseActivity = (BaseActivity) this.target;
        int code = BaseActivity.baseCode;
        int itemId = menuItem.getItemId();
        // Any item other than search, browse, download or live falls through to HomeFragment. Live
        // opens LiveChannelsFragment when the live TV type setting is 1, and StreamingFragment
        // otherwise.
        if (itemId == R.id.navigation_search) {
            baseActivity.showFragment(new DiscoverFragment(), "DiscoverFragment");
        } else if (itemId == R.id.navigation_browse) {
            baseActivity.showFragment(new BrowseFragment(), BrowseFragment.class.getSimpleName());
        } else if (itemId == R.id.navigation_download) {
            baseActivity.showFragment(new SerieDetailsFragment(), SerieDetailsFragment.class.getSimpleName());
        } else if (itemId != R.id.navigation_live) {
            baseActivity.showFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
        } else if (baseActivity.settingsManager.getSettings().getLiveTvType() == 1) {
            baseActivity.showFragment(new LiveChannelsFragment(), LiveChannelsFragment.class.getSimpleName());
        } else {
            baseActivity.showFragment(new StreamingFragment(), "StreamingFragment");
        }
        // Returning true lets the navigation bar mark the tapped item as selected.
        return true;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 1:
                ((MutableLiveData) this.target).postValue(obj);
                return;
            default:
                // The event's id always leaves the active map first, so the size check and the
                // idle check below see the count after removal.
                InfoFetcher infoFetcher = (InfoFetcher) this.target;
                DownloadEvent downloadEvent = (DownloadEvent) obj;
                HashMap<UUID, DownloadItem> hashMap = infoFetcher.activeDownloads;
                // A null event does nothing.
                if (downloadEvent != null) {
                    UUID uuid = downloadEvent.id;
                    hashMap.remove(uuid);
                    // A queued download starts unless the active count equals the stored limit,
                    // which defaults to 3. For example, with limit 3 and three active, one
                    // finishing leaves 2, so the next one starts.
                    if (infoFetcher.activeDownloads.size() != infoFetcher.preferences.prefs.getInt(infoFetcher.preferences.context.getString(R.string.pref_key_max_active_downloads), 3)) {
                        PendingQueue pendingQueue = infoFetcher.pendingQueue;
                        pendingQueue.getClass();
                        // Take the next queued download, if there is one
                        UUID uuid2 = null;
                        // Skips null entries and stops when pop throws on an empty queue, leaving
                        // uuid2 null.
                        while (uuid2 == null) {
                            try {
                                uuid2 = pendingQueue.queue.pop();
                            } catch (NoSuchElementException unused) {
                                break;
                            }
                        }
                        if (uuid2 != null) {
                            infoFetcher.startDownload(uuid2);
                        }
                    }
                    // State ordinal 0 loads stored info. Ordinals 1 and 2 apply any pending info,
                    // and other states only free the slot.
                    int ordinal = downloadEvent.state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1 || ordinal == 2) {
                            DownloadInfo downloadInfo = infoFetcher.pendingInfos.get(uuid);
                            if (downloadInfo != null) {
                                infoFetcher.applyInfo(uuid, downloadInfo, true);
                            } else if (hashMap.isEmpty()) {
                                for (InfoListener infoListener : infoFetcher.listeners) {
                                    if (infoListener != null) {
                                        infoListener.onIdle();
                                    }
                                }
                            }
                        }
                    } else {
                        io.reactivex.disposables.CompositeDisposable downloader = infoFetcher.disposables;
                        // Queries on the IO scheduler, delivers on the main thread, and maps
                        // through ResultHolder. Then DownloadListener gets success and
                        // TaskCallback gets failure, both given this id.
                        io.reactivex.Single apiSingle = infoFetcher.repository.database.downloadDao().getInfoById(uuid).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                        io.reactivex.Single subscribeOnSingle = apiSingle.observeOn(scheduler);
                        ResultHolder resultHolder = new ResultHolder();
                        io.reactivex.Single disposable = subscribeOnSingle.map(resultHolder);
                        DownloadListener downloadListener = new DownloadListener(infoFetcher, uuid);
                        TaskCallback taskCallback = new TaskCallback(infoFetcher, uuid);
                        io.reactivex.disposables.Disposable callbackObserver = disposable.subscribe(downloadListener, taskCallback);

                        // Adding to the fetcher's composite means disposing it cancels this
                        // lookup.
                        downloader.add(callbackObserver);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 2:
                Player playerHost = (Player) this.target;
                Player.Listener listener = (Player.Listener) obj;
                boolean active = playerHost.getPlayWhenReady();
                // Reports whether play-when-ready is on, together with the current playback state,
                // to each listener.
                listener.onPlayerStateChanged(active, playerHost.getPlaybackState());
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }
}
