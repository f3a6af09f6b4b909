/*
 * Observes LiveData for streaming screens, with the constructor's kind choosing the branch. Kind 0
 * puts a list of previews into a detail fragment's StreamingHomeAdapter and binds it to the list
 * view. Any other kind passes a non-null paged list to the selectedItem of a StreamingFragment2
 * owner.
 */
package app.ui.callbacks;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.browse.StreamingFragment2;
import media.MediaPreview;
import androidx.paging.PagedList;

public final class ListAdapterObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final Object target;

    public ListAdapterObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {

            case 0: {
                StreamingDetailFragment fragment = (StreamingDetailFragment) target;
                List<?> list = (List<?>) obj;

                // Here the adapter is attached before its items change, so notifyDataSetChanged
                // redraws any rows already on screen.
                fragment.binding.downloadList.setAdapter(fragment.gridDecoration);

                StreamingHomeAdapter ad = fragment.gridDecoration;
                FragmentActivity act = fragment.requireActivity();

                // The cast is unchecked, so an element that is not a MediaPreview only fails
                // later, when its row is bound.
                ad.items = (List<MediaPreview>) list;
                ad.context = act;
                ad.notifyDataSetChanged();

                fragment.binding.downloadList.setEmptyView(fragment.binding.emptyLayout);
                break;
            }
            default: {
                StreamingFragment2 owner = (StreamingFragment2) target;
                PagedList item = (PagedList) obj;
                // A null update is ignored, and the current selection stays as it was.
                if (item != null) {
                    owner.owner.selectedItem.select(item);
                }
                break;
            }
        }
    }
}
