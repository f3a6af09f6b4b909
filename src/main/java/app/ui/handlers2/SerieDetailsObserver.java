/*
 * Applies LiveData emissions to series screens. Kind 0 takes a SerieResponse, fills the activity's
 * list adapter, binds it horizontally to castRecyclerView and toggles the empty view by item
 * count. Any other kind submits a non-null paged list to an ItemsPresenter. The activity's fields
 * are read and written directly, so the activity must have built detailsHelper and its binding
 * before the first emission.
 */
package app.ui.handlers2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.ItemsPresenter;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import prefs.PreferenceKeys;
import responses.SerieResponse;

public final class SerieDetailsObserver implements Observer {
    public final int kind;
    public final Object owner;

    public SerieDetailsObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                // Sets up the detail list and checks the stored preference
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                SerieResponse response = (SerieResponse) o;

                activity.detailsHelper.items = response.getListItems();
                // The list is swapped by plain assignment, so notifyDataSetChanged is what makes
                // the adapter redraw with the new items.
                activity.detailsHelper.notifyDataSetChanged();

                if (!activity.hasLoaded) {
                    activity.finishAffinity();
                }

                activity.binding.castRecyclerView.setAdapter(activity.detailsHelper);
                activity.binding.castRecyclerView.setHasFixedSize(true);
                activity.binding.castRecyclerView.setNestedScrollingEnabled(false);

                RecyclerView recycler = activity.binding.castRecyclerView;
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
                RecyclerView.LayoutManager manager = new LinearLayoutManager(recycler.getContext(), 0, false);
                recycler.setLayoutManager(manager);

                activity.binding.castRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, AppUtils.dpToPx(activity, 0)));

                String feed = activity.sharedPreferences.getString(PreferenceKeys.key(), PreferenceKeys.defaultValue());
                if (feed.equals(PreferenceKeys.defaultValue())) {
                    activity.finishAffinity();
                }

                // Checked after the new items are in place; for example, an empty list from the
                // response shows emptyView, and any item hides it.
                if (activity.detailsHelper.getItemCount() == 0) {
                    activity.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.emptyView.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                androidx.paging.PagedListAdapter main = (ItemsPresenter) owner;
                androidx.paging.PagedList items = (androidx.paging.PagedList) o;
                // A null emission is ignored, so the adapter keeps showing its previous list.
                if (items != null) {
                    main.submitList(items);
                }
                return;
            }
        }
    }
}
