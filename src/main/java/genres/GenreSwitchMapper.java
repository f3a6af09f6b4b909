package genres;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.elsator.ui.viewmodels.StreamingGenresViewModel;

import kotlin.jvm.functions.Function1;
import media.MediaTitle;
import paging.SortedTitlesDataSourceFactory;
import timber.log.Timber;

/**
 * The key of Home's "all latest episodes" dialogs ("seriesEpisodesAll", "animesEpisodesAll", which
 * the view model's message carries) -> the titles that dialog pages, with the view model's paging
 * config. No backend endpoint pages latest episodes, so the dialog pages the latest added series
 * or animes ({type}/latestadded/{code}) and logs that. kind is the caller's case number (0).
 */
public class GenreSwitchMapper implements Function1<String, LiveData<PagedList<MediaTitle>>> {
    public final StreamingGenresViewModel viewModel;
    public final int kind;

    public GenreSwitchMapper(StreamingGenresViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<MediaTitle>> invoke(String key) {
        String type = "animesEpisodesAll".equals(key) ? "animes" : "series";
        Timber.i("%s: no endpoint pages latest episodes; showing %s/latestadded", key, type);
        return new LivePagedListBuilder<>(new SortedTitlesDataSourceFactory(viewModel.repository, type, "latestadded"),
                viewModel.pagingConfig).build();
    }
}
