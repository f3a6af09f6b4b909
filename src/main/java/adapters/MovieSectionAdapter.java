package adapters;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.home.TitleRowAdapter;
import app.util2.HomeViewModel2;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * One row of titles of the home screen (the latest movies, or a network's custom row under its name):
 * its titles, one poster each; a tap opens the title's details screen.
 * The home observer sets items and activity, then calls notifyDataSetChanged().
 */
public class MovieSectionAdapter extends app.shows.ShowsAdapter<TitleRowAdapter.TitleHolder> {
    public final AppSettings2 remoteConfig;
    public final HomeViewModel2 prefsRepository;
    public FragmentActivity activity;

    public MovieSectionAdapter(AppSettings2 remoteConfig, HomeViewModel2 prefsRepository) {
        this.remoteConfig = remoteConfig;
        this.prefsRepository = prefsRepository;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public TitleRowAdapter.TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TitleRowAdapter.createHolder(parent, false);
    }

    @Override
    public void onBindViewHolder(TitleRowAdapter.TitleHolder holder, int position) {
        TitleRowAdapter.bindHolder(holder, items.get(position), false);
    }
}
