/*
 * Defines an abstract view holder for a suggestion screen. The constructor stores the root
 * ConstraintLayout, two LinearLayouts, the title, result and empty texts, a spinner, a progress
 * bar, a RecyclerView, a NestedScrollView and a SwipeRefreshLayout as final fields. It declares no
 * model and passes 0 as the local field count, so there are no observables for onFieldChange() to
 * dispatch.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public abstract class SuggestionFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * This is the ConstraintLayout argument, which is passed separately from the binding's root
     * view.
     */
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView titleText;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final LinearLayout linear1;
    public final LinearLayout linear2;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    public final SmartMaterialSpinner spinner;

    /**
     * The parameter order differs from the order the fields are declared in. Callers must follow
     * this signature, where views of the same type, such as the TextViews or the LinearLayouts,
     * can be swapped without a compile error.
     */
    public SuggestionFragmentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout root,
                                        LinearLayout linear1, LinearLayout linear2, TextView title,
                                        SmartMaterialSpinner spinner, ProgressBar progressBar, RecyclerView recyclerView,
                                        NestedScrollView scrollView, TextView titleText, SwipeRefreshLayout refreshLayout,
                                        TextView emptyText) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.title = title;
        this.spinner = spinner;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
