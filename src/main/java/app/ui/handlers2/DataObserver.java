package app.ui.handlers2;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.NotificationMessage;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import com.elsator.R;
import com.elsator.ui.seriedetails.SerieDetailsActivity;
import androidx.paging.PagedList;

/**
 * LiveData observer shared by two screens.
 *
 * The integer {@code modus} picks the behaviour; {@code owner} and
 * {@code widget} are cast according to it.
 */
public final class DataObserver implements Observer {

    /**
     * Modus discriminator:
     *   <ul>
     *     <li>{@code 0} — report result on {@link SerieDetailsActivity};
     *         (owner, widget) = (activity, report dialog).</li>
     *     <li>any other value — grid content of a {@link HomeFragment};
     *         (owner, widget) = (fragment, RecyclerView).</li>
     *   </ul>
     */
    public final int modus;
    public final Object owner;
    public final KeyEvent.Callback widget;

    public DataObserver(Object owner, KeyEvent.Callback widget, int modus) {
        this.modus = modus;
        this.owner = owner;
        this.widget = widget;
    }

    @Override
    public final void onChanged(Object o) {
        // owner and widget must match modus as listed above. A mismatched pair throws
        // ClassCastException at these casts.
        switch (this.modus) {
            case 0:
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                Dialog dialog = (Dialog) widget;
                Context ctx = activity;
                // A null result is ignored: the dialog stays open and no toast appears.
                if (((NotificationMessage) o) != null) {
                    dialog.dismiss();
                    AppUtils.showToast(ctx.getApplicationContext(), ctx.getString(R.string.report_sent));
                }
                return;
            default:
                HomeFragment frag = (HomeFragment) owner;
                RecyclerView rv = (RecyclerView) widget;
                // A null emission leaves the grid untouched.
                if (((PagedList) o) != null) {
                    frag.requireActivity();
                    // Two columns, the same span count passed to the spacing decoration below.
                    rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 2));
                    int start = AppUtils.dpToPx(frag.requireActivity(), 2);
                    for (int i = rv.getItemDecorationCount() - 1; i >= 0; i--) {
                        if (rv.getItemDecorationAt(i) instanceof GridSpacingItemDecoration) {
                            rv.removeItemDecorationAt(i);
                        }
                    }
                    rv.addItemDecoration(new GridSpacingItemDecoration(2, start));
                    frag.carouselAdapter.setContent((PagedList) o);
                    rv.setAdapter(frag.carouselAdapter);
                }
        }
    }
}
