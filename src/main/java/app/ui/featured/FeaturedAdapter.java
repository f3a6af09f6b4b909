package app.ui.featured;

import app.home.TitleRowAdapter;
import app.util2.HomeViewModel2;

/**
 * The featured titles of Home: wide images that open their details screen.
 */
public final class FeaturedAdapter extends TitleRowAdapter {
    public final HomeViewModel2 viewModel;

    public FeaturedAdapter(HomeViewModel2 viewModel) {
        super(true);
        this.viewModel = viewModel;
    }
}
