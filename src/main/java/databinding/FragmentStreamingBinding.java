package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.elsator.R;

/**
 * Binding of layout/fragment_streaming (StreamingFragment, the Live tab by category). It holds no
 * bound variables; each field is the view of the same id.
 */
public class FragmentStreamingBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    /** The same view as refreshLayout, under the name the refresh runnable reads. */
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout linear1;
    public final TextView titleText;
    public final SmartMaterialSpinner genresSpinner;
    public final NestedScrollView scrollView;
    /** The same view as scrollView, under the name the end of the loading state shows (DelayedLoadRunnable kind 0). */
    public final View contentLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final Spinner spinner;
    /** The same view as progressBar, under the name the end of the loading state hides (GenresObserver, DelayedLoadRunnable kind 0). */
    public final View loadingView;
    public final View emptyLayout;
    public final ImageView noResultsImage;
    public final TextView emptyText;

    public FragmentStreamingBinding(DataBindingComponent component, View root) {
        // 0 because this layout observes nothing.
        super(component, root, 0);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        swipeRefresh = refreshLayout;
        linear1 = root.findViewById(R.id.linear1);
        titleText = root.findViewById(R.id.title_text);
        genresSpinner = root.findViewById(R.id.genres_spinner);
        scrollView = root.findViewById(R.id.scrollView);
        contentLayout = scrollView;
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        spinner = root.findViewById(R.id.spinner);
        loadingView = progressBar;
        emptyLayout = root.findViewById(R.id.empty_layout);
        noResultsImage = root.findViewById(R.id.no_results_image);
        emptyText = root.findViewById(R.id.empty_text);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
