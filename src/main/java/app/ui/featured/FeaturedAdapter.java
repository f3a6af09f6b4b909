package app.ui.featured;

import java.util.ArrayList;
import java.util.List;

import app.home.TitleRowAdapter;
import app.util2.HomeViewModel2;
import media.MediaTitle;
import settings.AppSettings2;

/**
 * The featured titles of Home: wide images that open their details screen.
 */
public final class FeaturedAdapter extends TitleRowAdapter {
    public final HomeViewModel2 viewModel;
    /** The app settings, set by Home's content observer with the titles. */
    public AppSettings2 remoteConfig;
    /** The featured titles as Home's content observer hands them (the response's list). */
    public List items = new ArrayList<>();

    public FeaturedAdapter(HomeViewModel2 viewModel) {
        super(true);
        this.viewModel = viewModel;
    }

    @Override
    public void setItems(List<? extends MediaTitle> titles) {
        items = titles == null ? new ArrayList<>() : new ArrayList<>(titles);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {
        bindHolder(holder, (MediaTitle) items.get(position), wide);
    }
}
