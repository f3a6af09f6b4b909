package live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.base.BaseActivity;
import com.elsator.ui.streaming.StreamingGenresAdapter;

import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * The Live tab when the backend's live TV type is 1: every channel in one paged grid, without the
 * category spinner of StreamingFragment (type 0). A tap opens the channel's details, as there.
 */
public class LiveChannelsFragment extends Fragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View emptyText;
    public StreamingGenresAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_live_channels, container, false);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressBar = root.findViewById(R.id.progress_bar);
        emptyText = root.findViewById(R.id.empty_text);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(requireContext(), 1)));
        adapter = new StreamingGenresAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The settings holder of the main screen gives the {code} of the channel pages.
        AppSettings2 settings = ((BaseActivity) requireActivity()).settingsManager;
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(12)
                .setPrefetchDistance(12)
                .setInitialLoadSizeHint(12)
                .build();
        new LivePagedListBuilder<Integer, MediaTitle>(new LiveChannelsDataSourceFactory(settings), config).build()
                .observe(getViewLifecycleOwner(), this::showChannels);
    }

    /** The first page hides the progress bar; no channel at all shows the empty text. */
    public void showChannels(PagedList<MediaTitle> channels) {
        progressBar.setVisibility(View.GONE);
        emptyText.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.submitList(channels);
    }

    /** The screen has no menu of its own: items of the activity or other fragments are cleared. */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }
}
