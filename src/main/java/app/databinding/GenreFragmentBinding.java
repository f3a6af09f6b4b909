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

    // The header of layout/fragment_genres (the genre browse screens), set by inflate.
    public View back;
    public View save;
    public View secondaryButton;
    public SmartMaterialSpinner filter;
    /** The same view as filter, under the name the save click opens. */
    public SmartMaterialSpinner filterButton;
    // The result views under the names the genre listeners read.
    public TextView emptyState;
    public TextView emptyView;
    public TextView selectedTitle;
    public TextView selectedSort;
    /** The networks screen's spinner and action button (NetworksSearchFragment). */
    public SmartMaterialSpinner spinner;
    public View actionButton;
    /** The no-results view (and its text) under the names the series genre observer reads. */
    public TextView noResultsLayout;
    public TextView noResultsText;
    /** The header button, no-results view and genre spinner under the names the genre list observer (PlayerObserver) reads. */
    public View menuButton;
    public TextView noResultsView;
    public SmartMaterialSpinner genresSpinner;
    /** Header views under the names the anime genre screen's handlers read (g3-handlers): the save click opens the
     *  filter (randomButton), the back view's click opens it too (backButton -> detailsButton); the networks list. */
    public View randomButton;
    public View detailsButton;
    public View backButton;
    public RecyclerView networksRecycler;

    /** Inflates layout/fragment_genres, the way a view binding's inflate does (no bound variables). */
    public static GenreFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View inflated = inflater.inflate(com.elsator.R.layout.fragment_genres, parent, attachToParent);
        // Attached, inflate returns the parent, whose last child is the new layout.
        View v = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : inflated;
        GenreFragmentBinding binding = new GenreFragmentBinding(null, v, (ConstraintLayout) v,
                v.findViewById(com.elsator.R.id.genres_layout), v.findViewById(com.elsator.R.id.movies_layout),
                v.findViewById(com.elsator.R.id.suggested_layout), v.findViewById(com.elsator.R.id.title),
                v.findViewById(com.elsator.R.id.planets_spinner), v.findViewById(com.elsator.R.id.genre_spinner),
                v.findViewById(com.elsator.R.id.recycler_view), v.findViewById(com.elsator.R.id.title_result),
                v.findViewById(com.elsator.R.id.no_results)) {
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
        };
        binding.back = v.findViewById(com.elsator.R.id.back);
        binding.save = v.findViewById(com.elsator.R.id.save);
        binding.secondaryButton = v.findViewById(com.elsator.R.id.secondary_button);
        binding.filter = v.findViewById(com.elsator.R.id.filter);
        binding.filterButton = binding.filter;
        binding.emptyState = binding.noResults;
        binding.emptyView = binding.noResults;
        binding.selectedTitle = binding.titleResult;
        binding.selectedSort = binding.title;
        binding.spinner = binding.genreSpinner;
        binding.actionButton = binding.secondaryButton;
        binding.noResultsLayout = binding.noResults;
        binding.noResultsText = binding.noResults;
        binding.menuButton = binding.save;
        binding.noResultsView = binding.noResults;
        binding.genresSpinner = binding.genreSpinner;
        binding.randomButton = binding.filter;
        binding.detailsButton = binding.filter;
        binding.backButton = binding.back;
        binding.networksRecycler = binding.recyclerView;
        return binding;
    }
}
