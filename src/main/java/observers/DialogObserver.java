package observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.home.GenreEpisodesObserver;
import app.ui.home.HomeFragment;

/**
 * A Home list dialog's paged titles (OptionClickListener's "all latest anime episodes" dialog):
 * shown in the dialog's two-column grid, as GenreEpisodesObserver does for the series episodes
 * dialog. The kind is kept as the caller passes it; every kind shows the list.
 */
public final class DialogObserver implements Observer<Object> {
    public final HomeFragment fragment;
    public final RecyclerView recyclerView;
    public final int kind;

    public DialogObserver(HomeFragment fragment, RecyclerView recyclerView, int kind) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object pages) {
        new GenreEpisodesObserver(fragment, recyclerView).onChanged(pages);
    }
}
