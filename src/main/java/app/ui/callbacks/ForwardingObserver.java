/*
 * Forwards a paged list from LiveData to the object that displays it. Kind 0 passes it to the
 * adapter of a SeasonLoadCallback's fragment, and any other kind passes it to the selectedItem of
 * a ModelObserver's owner. The kind must match the target's class, or the cast throws
 * ClassCastException.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.browse.ModelObserver;
import androidx.paging.PagedList;

public final class ForwardingObserver implements Observer {

    public final int kind;
    public final Object target;

    public ForwardingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {

            case 0: {
                SeasonLoadCallback owner = (SeasonLoadCallback) target;
                PagedList item = (PagedList) obj;
                owner.owner.adapter.submitItem(item);
                break;
            }
            default: {
                ModelObserver owner = (ModelObserver) target;
                PagedList item = (PagedList) obj;
                owner.owner.selectedItem.select(item);
                break;
            }
        }
    }
}
