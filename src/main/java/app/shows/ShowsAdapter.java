package app.shows;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import media.MediaTitle;

/**
 * A Home row of titles as the row's loaders fill it (app.profiles.MainCallback's default kind):
 * the titles and the activity it is shown in, set before notifyDataSetChanged().
 * adapters.MovieSectionAdapter (HomeFragment.viewBinder) is one.
 */
public abstract class ShowsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public List<MediaTitle> items;
    public FragmentActivity fragmentManager;
}
