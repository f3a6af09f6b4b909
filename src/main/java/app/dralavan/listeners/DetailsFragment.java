package app.dralavan.listeners;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elsator.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.cast.framework.CastSession;

import java.util.List;

import app.catalog.ItemManager;
import app.databinding.DownloadItemBinding;
import app.prefs.AppSettings;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import media.MediaTitle;
import model2.Episode;
import model2.StreamSource;
import settings.AdManager;
import settings.AppSettings2;
import settings.DataHolder;

/**
 * The anime screen's episodes adapter as ServerSelectionListener builds it for a season; its rows
 * are DetailsViewHolders, which the comment, download and cast listeners hold.
 */
public final class DetailsFragment extends StreamController {

    public DetailsFragment(String animeId, String seasonId, String seasonNumber, String seasonName,
                           AppSettings accountSettings, AppSettings2 settings, ItemManager itemManager, String animeName,
                           int premium, AdManager tokenManager, AnimeDetailsActivity activity, String posterPath,
                           MediaTitle media, String accountId, String imdbId, DataHolder sessionData) {
        super(animeId, seasonId, seasonNumber, seasonName, accountSettings, settings, itemManager, animeName, premium,
                tokenManager, activity, posterPath, media, accountId, imdbId, sessionData);
    }

    @Override
    public StreamOptions onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailsViewHolder(inflateRow(parent));
    }

    /**
     * The row's resume point on this device (ProgressLoadListener), unless resume is off, as the
     * series rows show theirs.
     */
    @Override
    public void onBindViewHolder(StreamOptions holder, int position) {
        super.onBindViewHolder(holder, position);
        Episode episode = episodes.get(position);
        // The row's download button takes the first commit's gate (its login switch, the downloads
        // switch and the episode's download count), which then opens the download chooser.
        holder.binding.actionButton.setOnClickListener(new DownloadClickListener((DetailsViewHolder) holder, episode, position));
        DetailsViewHolder row = (DetailsViewHolder) holder;
        if (row.progressUnbind != null) {
            row.progressUnbind.run();
            row.progressUnbind = null;
        }
        if (settings.getSettings().getResumeDisabled() != 1) {
            ProgressLoadListener progress = new ProgressLoadListener(row, episode);
            observeProgress(row, itemManager.store.findById(episode.getId()), info -> {
                if (info != null) {
                    progress.onNext(info);
                }
            });
        }
    }

    private <T> void observeProgress(DetailsViewHolder row, LiveData<T> source, Observer<T> observer) {
        row.progressUnbind = () -> source.removeObserver(observer);
        source.observe(activity, observer);
    }

    /** Downloads the episode's first source (after a rewarded ad, with no chooser). */
    public static void requestDownload(DetailsFragment owner, Episode media) {
        List<StreamSource> sources = media.getVideos();
        if (sources == null || sources.isEmpty()) {
            DialogUtils.showNoStreamDialog(owner.context);
            return;
        }
        AppUtils.startDownload(owner.context, sources.get(0).getLink(), media);
    }

    /** One episode row, under the names the comment and download listeners read. */
    public final class DetailsViewHolder extends StreamOptions {
        /** The adapter under the name the row listeners read (holders). */
        public final DetailsFragment outer = DetailsFragment.this;
        public final DetailsFragment owner = DetailsFragment.this;
        public final DetailsFragment fragment = DetailsFragment.this;
        Runnable progressUnbind;

        public DetailsViewHolder(DownloadItemBinding binding) {
            super(binding);
        }

        public void castEpisode(Episode episode, CastSession castSession, String url) {
            castStream(episode, castSession, url);
        }

        public void startPlayback(Episode episode, int position, String url) {
            playInPlayer(episode, position, url);
        }

        /** A row's cast choice (CastRouteChoiceListener). */
        public final class ActionHolder {
            public final DetailsViewHolder viewHolder = DetailsViewHolder.this;
        }
    }
}
