package com.elsator.ui.base;

import android.view.MenuItem;

import androidx.lifecycle.w_2;

import com.google.android.material.navigation.NavigationBarView;
import com.elsator.R;
import com.elsator.ui.search.DiscoverFragment;
import com.elsator.ui.streaming.StreamingFragment;

import browse.BrowseFragment;
import details.SerieDetailsFragment;
import app.ui.home.HomeFragment;
import model.DownloadEvent;

import functions.RefreshListener;

import core.Disposable;

import player.PlayerWrapper;

import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.UUID;

import app.player.TaskCallback;

import callbacks.ErrorCallback;

import common.SourceDialogHolder;

import playback.PlayerHost;

import request.RequestBuilder;

import queue.DownloadInfo;
import queue.DownloadItem;
import queue.InfoFetcher;
import queue.InfoListener;
import queue.PendingQueue;

import progress.ProgressEvent;
import looper.MainSchedulers;
import looper.Scheduler;
import disposal.Downloader;
import listeners.DownloadListener;
import subscribers.CallbackObserver;
import subscribers.ObservableSubscriber;
import single.ApiSingle;
import single.SubscribeOnSingle;
import mapping.Mappers;
import holders.ResultHolder;
import live.LiveChannelsFragment;

public final class BaseActivityNavigationListener implements NavigationBarView.OnItemSelectedListener, RefreshListener, SourceDialogHolder.Callback, ErrorCallback {
    public final int mode;
    public final Object target;

    public BaseActivityNavigationListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public BaseActivityNavigationListener(RequestBuilder.Builder builder, Object obj, long j) {
        this.mode = 3;
        this.target = obj;
    }

    @Override
    public final void a(MenuItem menuItem) {
        BaseActivity baseActivity = (BaseActivity) this.target;
        int code = BaseActivity.baseCode;
        int itemId = menuItem.getItemId();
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
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 1:
                ((w_2) this.target).i((ProgressEvent) obj);
                return;
            default:
                InfoFetcher infoFetcher = (InfoFetcher) this.target;
                DownloadEvent downloadEvent = (DownloadEvent) obj;
                HashMap<UUID, DownloadItem> hashMap = infoFetcher.activeDownloads;
                if (downloadEvent != null) {
                    UUID uuid = downloadEvent.id;
                    hashMap.remove(uuid);
                    if (infoFetcher.activeDownloads.size() != infoFetcher.preferences.prefs.getInt(infoFetcher.preferences.context.getString(R.string.pref_key_max_active_downloads), 3)) {
                        PendingQueue pendingQueue = infoFetcher.pendingQueue;
                        pendingQueue.getClass();
                        // Take the next queued download, if there is one
                        UUID uuid2 = null;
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
                        Downloader downloader = infoFetcher.disposables;
                        ApiSingle apiSingle = infoFetcher.repository.database.downloadDao().getInfoById(uuid).subscribeOn(Mappers.IO);
                        Scheduler scheduler = MainSchedulers.mainThread();
                        SubscribeOnSingle subscribeOnSingle = new SubscribeOnSingle<>(apiSingle, scheduler);
                        ResultHolder resultHolder = new ResultHolder();
                        Disposable disposable = new ObservableSubscriber<>(subscribeOnSingle, resultHolder);
                        DownloadListener downloadListener = new DownloadListener(infoFetcher, uuid);
                        TaskCallback taskCallback = new TaskCallback(infoFetcher, uuid);
                        CallbackObserver callbackObserver = new CallbackObserver<>(downloadListener, taskCallback);
                        disposable.subscribe(callbackObserver);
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
                PlayerHost playerHost = (PlayerHost) this.target;
                PlayerWrapper.Listener listener = (PlayerWrapper.Listener) obj;
                boolean active = playerHost.active;
                listener.onStatusChanged(playerHost.status, active);
                return;
            default:
                ((RequestBuilder) obj).getClass();
                return;
        }
    }
}
