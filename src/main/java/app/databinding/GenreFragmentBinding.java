package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Genre screen binding with two spinners and three section layouts; it observes no fields.
 */
public abstract class GenreFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final SmartMaterialSpinner planetsSpinner;
    public final SmartMaterialSpinner genreSpinner;
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView titleResult;
    public final RecyclerView recyclerView;
    public final LinearLayout genresLayout;
    public final LinearLayout moviesLayout;
    public final LinearLayout suggestedLayout;
    public final TextView noResults;

    /**
     * The parameter order differs from the field order, so callers must pass views in this
     * constructor order.
     */
    public GenreFragmentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout root, LinearLayout genresLayout, LinearLayout moviesLayout, LinearLayout suggestedLayout, TextView title,
                                     SmartMaterialSpinner planetsSpinner, SmartMaterialSpinner genreSpinner, RecyclerView recyclerView, TextView titleResult, TextView noResults) {
        // 0 local fields, so no observable changes are reported.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.genresLayout = genresLayout;
        this.moviesLayout = moviesLayout;
        this.suggestedLayout = suggestedLayout;
        this.title = title;
        this.planetsSpinner = planetsSpinner;
        this.genreSpinner = genreSpinner;
        this.recyclerView = recyclerView;
        this.titleResult = titleResult;
        this.noResults = noResults;
    }
}
