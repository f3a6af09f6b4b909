/*
 * Exposes the views of the browse and search screen, together with a SearchViewModel and a
 * separate view state; subclasses implement setViewModel. The constructor stores each view under
 * its layout name. It then assigns every alias field declared after it to one of those same
 * objects, so screen code can read the views under its own names. Several aliases share one view,
 * so a visibility change made through any of them applies to all of them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.elsator.ui.viewmodels.SearchViewModel;

public abstract class BrowseScreenBinding extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;

    public final FrameLayout contentFrame;

    public final EditText searchInput;

    public final ImageButton backButton;

    public final ImageButton menuButton;

    public final LinearLayout emptyLayout;

    public final LinearLayout filterContainer;

    public final LinearLayout filterLayout;

    public final LinearLayout resultLayout;

    public final LinearLayout tagLayout;

    public final NestedScrollView scrollContainer;

    public final ProgressBar progressBar;

    public final RecyclerView primaryList;

    public final RecyclerView quaternaryList;

    public final RecyclerView secondaryList;

    public final RecyclerView tertiaryList;

    public final TextView titleText;

    public final Toolbar toolbar;

    public SearchViewModel mViewModel;

    public BrowseScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppBarLayout appBar, ImageButton backButton, ImageButton menuButton, FrameLayout contentFrame, EditText searchInput, LinearLayout filterLayout, LinearLayout filterContainer, LinearLayout tagLayout, LinearLayout resultLayout, LinearLayout emptyLayout, ProgressBar progressBar, RecyclerView primaryList, RecyclerView secondaryList, RecyclerView tertiaryList, RecyclerView quaternaryList, NestedScrollView scrollContainer, TextView titleText, Toolbar toolbar) {
        // One observable-field slot is reserved in ViewDataBinding for this binding.
        super(bindingComponent, root, 1);
        this.appBar = appBar;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.contentFrame = contentFrame;
        this.searchInput = searchInput;
        this.filterLayout = filterLayout;
        this.filterContainer = filterContainer;
        this.tagLayout = tagLayout;
        this.resultLayout = resultLayout;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.quaternaryList = quaternaryList;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.toolbar = toolbar;
        // Pairs of aliases share one view: suggestionsPanel and suggestionsView are both
        // filterLayout, resultsList and searchResultsList are secondaryList, genresList and
        // stylesList are quaternaryList, genresHeader and categoriesLayout are tagLayout,
        // resultsTitle and resultsHeader are titleText, searchButton and submitButton are
        // backButton, and resultsLayout and resultsFooter are resultLayout. Hiding resultsFooter
        // therefore also hides resultsLayout.
        this.searchBar = appBar;
        this.searchButton = backButton;
        this.clearButton = menuButton;
        this.searchContainer = filterContainer;
        this.suggestionsPanel = filterLayout;
        this.suggestionsView = filterLayout;
        this.genresHeader = tagLayout;
        this.resultsLayout = resultLayout;
        this.searchList = primaryList;
        this.resultsList = secondaryList;
        this.suggestionsList = tertiaryList;
        this.genresList = quaternaryList;
        this.scrollView = scrollContainer;
        this.emptyState = emptyLayout;
        // discoverLayout is the same FrameLayout object as contentFrame; there is no separate view
        // behind that name.
        this.discoverLayout = contentFrame;
        this.searchResultsList = secondaryList;
        this.stylesList = quaternaryList;
        // loadingLayout is typed as the ProgressBar itself, not a layout around it, so calls made
        // through it act on progressBar directly.
        this.loadingLayout = progressBar;
        this.categoriesLayout = tagLayout;
        this.resultsTitle = titleText;
        this.resultsHeader = titleText;
        this.resultsFooter = resultLayout;
        this.submitButton = backButton;
    }

    // The same views under the names the discover screen (DiscoverFragment) reads.
    public final AppBarLayout searchBar;
    public final ImageButton searchButton;
    /**
     * clearButton is menuButton, which is a different ImageButton from the one that searchButton
     * and submitButton point to.
     */
    public final ImageButton clearButton;
    /**
     * searchContainer is filterContainer, while the suggestion aliases point to filterLayout, a
     * different LinearLayout.
     */
    public final LinearLayout searchContainer;
    public final LinearLayout suggestionsPanel;
    /** The suggestions panel under the name the discover screen's toggle reads (handlers NavClickListener kind 1). */
    public final LinearLayout suggestionsView;
    public final LinearLayout genresHeader;
    public final LinearLayout resultsLayout;
    public final RecyclerView searchList;
    public final RecyclerView resultsList;
    public final RecyclerView suggestionsList;
    public final RecyclerView genresList;
    public final NestedScrollView scrollView;
    public final LinearLayout emptyState;
    public final FrameLayout discoverLayout;
    public final RecyclerView searchResultsList;
    public final RecyclerView stylesList;
    // Search results state (SearchResultsCallback): the loading spinner, the genre tags and the results title.
    public final ProgressBar loadingLayout;
    public final LinearLayout categoriesLayout;
    public final TextView resultsTitle;
    // Shown with the search results, hidden when there are none (SearchResultsCallback): the results
    // title heads the list, the results block closes it.
    public final TextView resultsHeader;
    public final LinearLayout resultsFooter;
    // The search button under the name DialogClickListener2 kind 1 clicks (runs the search).
    public final ImageButton submitButton;

    /** The discover screen's view state (suggestions shown or not); no bound expression reads it. */
    public app.util2.ViewModelState viewState;

    /**
     * Only stores the reference. It sets no dirty flag and requests no rebind, so nothing on
     * screen changes unless other code reads viewState and acts on it.
     */
    public void setViewState(app.util2.ViewModelState viewState) {
        this.viewState = viewState;
    }

    /**
     * Left to concrete subclasses; this class declares the mViewModel field but contains no code
     * that writes or reads it.
     */
    public abstract void setViewModel(SearchViewModel searchViewModel);

}
