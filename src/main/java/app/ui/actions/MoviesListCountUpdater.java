/*
 * When run, reads a count from the stored settings and writes it into the list-count table.
 */
package app.ui.actions;

import app.catalog.ItemManager;
import app.dao.ListCountDao;
import app.prefs.AppSettings;

import com.elsator.ui.viewmodels.MoviesListViewModel;

public final class MoviesListCountUpdater implements eg.a_2 {
    public final MoviesListViewModel viewModel;
    public final boolean fullList;

    public MoviesListCountUpdater(MoviesListViewModel moviesListViewModel, boolean z) {
        this.viewModel = moviesListViewModel;
        this.fullList = z;
    }

    @Override
    public final void run() {
        MoviesListViewModel moviesListViewModel = this.viewModel;
        ItemManager tVControllerManager = moviesListViewModel.repository;
        boolean z = this.fullList;
        AppSettings profileManager = moviesListViewModel.settings;
        // fullList selects the premium record's count, otherwise the profile's; for example,
        // fullList = true with a premium count of 5 stores 5.
        int count = z ? profileManager.loadPremium().getCount() : profileManager.loadProfile().getCount();
        ListCountDao listCountMapper = tVControllerManager.dao;
        // The main_account preference, false when missing, decides which DAO update receives the
        // count.
        if (tVControllerManager.prefs.getBoolean("main_account", false)) {
            listCountMapper.updateMainAccountCount(count);
        } else {
            listCountMapper.updateCount(count);
        }
    }
}
