package app.player.intents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.ui.downloadmanager.service.DownloadService;

import app.database.DownloadDatabase;
import entity.DownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The Downloads tab: the list of the download manager's downloads (DownloadListAdapter), newest
 * first, with the row actions the list hands it: pause/resume an active download, cancel it,
 * retry a failed one, remove one from the list. The downloads are those the download service
 * knows (DownloadService.downloads) joined with those stored in the download database, where
 * changes are written back. Download-manager work is RxJava 2 (disposables).
 */
public class SettingsFragment extends Fragment implements DownloadListAdapter.ItemActionListener,
        DownloadListAdapter.MenuActionListener, DownloadListAdapter.DownloadActionListener {

    /** Status values of the download manager (HTTP-style, as the list reads them). */
    static final int STATUS_PENDING = 190;
    static final int STATUS_RUNNING = 192;
    static final int STATUS_PAUSED = 197;

    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The downloads removed from the list here: a read of the stored ones made before their removal doesn't bring them back. */
    public final java.util.Set<java.util.UUID> removed = java.util.concurrent.ConcurrentHashMap.newKeySet();
    public DownloadListAdapter adapter;
    public DialogFragment deleteDialog;
    /** Which downloads the list shows and how it searches and orders them (ErrorConsumer's apply). */
    public filters.ItemPredicate filter = new filters.ItemPredicate(filters.ItemPredicate.ALL);
    public IntentParams params = new IntentParams();
    /** The tab's following of the download database (onResume), one at a time. */
    private io.reactivex.disposables.Disposable following = io.reactivex.disposables.Disposables.disposed();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The graph's ItemManager: a finished row's tap reads its title's stored record through it (StatusClickListener).
        this.adapter = new DownloadListAdapter(this, ((com.elsator.EasyPlexApp) requireContext().getApplicationContext()).component.itemManagerProvider.get(), null);
        list.setAdapter(this.adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
        // The stored downloads join those the service knows, then the list is shown again, and again at each change the
        // download service stores (running, finished, failed), as the first commit's tab followed loadAll.
        DownloadDatabase database = DownloadDatabase.getInstance(requireContext());
        this.following.dispose();
        this.disposables.add(this.following = database.downloadDao().loadAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(stored -> {
                    for (DownloadInfo info : stored) {
                        if (!removed.contains(info.id)) {
                            DownloadService.downloads.putIfAbsent(info.id, info);
                        }
                    }
                    reload();
                }, error -> timber.log.Timber.e(error, "Cannot read the stored downloads")));
    }

    /** Writes the download's new state to the download database (in the background). */
    void store(DownloadInfo info) {
        if (getContext() == null) {
            return;
        }
        DownloadDatabase database = DownloadDatabase.getInstance(getContext());
        this.disposables.add(io.reactivex.Completable.fromAction(() -> database.downloadDao().insertInfo(info))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { }, error -> timber.log.Timber.e(error, "Cannot store download %s", info.id)));
    }

    @Override
    public void onDestroyView() {
        this.disposables.clear();
        super.onDestroyView();
    }

    /** Shows the service's downloads, newest first. */
    public void reload() {
        if (this.adapter == null) {
            return;
        }
        List<DownloadItem> items = new ArrayList<>();
        for (DownloadInfo info : DownloadService.downloads.values()) {
            DownloadItem item = new DownloadItem();
            item.info = info;
            items.add(item);
        }
        Collections.sort(items, (a, b) -> Long.compare(b.info.dateAdded, a.info.dateAdded));
        // The rows' downloads change in place (the list's diff sees the same DownloadInfo), so the shown rows are bound again.
        this.adapter.submitList(items, () -> this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount()));
    }

    /**
     * Pause button: an active download (queued or running, as the row's icon shows it) is paused; a paused or
     * stopped one is queued again and fetched.
     */
    @Override
    public void onPrimaryAction(DownloadItem item) {
        item.info.status = app.util.HttpStatusUtils.isActive(item.info.status) ? STATUS_PAUSED : STATUS_PENDING;
        item.info.lastModify = System.currentTimeMillis();
        store(item.info);
        changed(item);
        fetch(item);
    }

    /** Cancel button: the download leaves the list. */
    @Override
    public void onCancelAction(DownloadItem item) {
        remove(item);
    }

    /** Overflow menu of a finished download: its only action removes it from the list. */
    @Override
    public void onMenuAction(int action, DownloadItem item) {
        remove(item);
    }

    /** Overflow menu of a failed download: removes it from the list. */
    @Override
    public void onActionSelected(int action, DownloadItem item) {
        remove(item);
    }

    /** Resume button of a failed download: it is queued again, its error cleared, and fetched again. */
    @Override
    public void onItemClick(DownloadItem item) {
        item.info.status = STATUS_PENDING;
        item.info.error = null;
        item.info.numFailed = 0;
        item.info.lastModify = System.currentTimeMillis();
        store(item.info);
        changed(item);
        fetch(item);
    }

    /** A download queued again is handed to the download service, which fetches it. */
    private void fetch(DownloadItem item) {
        if (item.info.status == STATUS_PENDING && getContext() != null) {
            getContext().startService(new android.content.Intent(getContext(), DownloadService.class)
                    .setAction(DownloadService.ACTION_RUN_DOWNLOAD).putExtra(DownloadService.EXTRA_DOWNLOAD_ID, item.info.id));
        }
    }

    /**
     * Rebinds the row of an item whose download changed in place (the list's diff compares the
     * same DownloadInfo object, so it would see no change).
     */
    private void changed(DownloadItem item) {
        int position = this.adapter.getCurrentList().indexOf(item);
        if (position >= 0) {
            this.adapter.notifyItemChanged(position);
        }
    }

    private void remove(DownloadItem item) {
        removed.add(item.info.id);
        DownloadService.downloads.remove(item.info.id);
        if (getContext() != null) {
            DownloadDatabase database = DownloadDatabase.getInstance(getContext());
            DownloadInfo info = item.info;
            this.disposables.add(io.reactivex.Completable.fromAction(() -> database.downloadDao().deleteInfo(info))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(() -> { }, error -> timber.log.Timber.e(error, "Cannot delete download %s", info.id)));
        }
        reload();
    }

    /** The download database's repository (component.repository.database), as the tab's reload reads it (ResultCallback2 kind 6); set on attach. */
    public profile.ProfileLoader component;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.component = new profile.ProfileLoader(context);
    }
}
