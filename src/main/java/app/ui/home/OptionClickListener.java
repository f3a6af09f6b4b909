/*
 * Handles option taps on the home screen, choosing behaviour by the action code given at
 * construction. Action 0 opens a dialog that lists the latest anime episodes through the genres
 * view model. Any other action clears the stored session, account, config and cache data, then
 * restarts the app at SplashActivity.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.splash.SplashActivity;
import com.elsator.ui.viewmodels.StreamingGenresViewModel;
import dialogs.DialogFactory;
import observers.DialogObserver;
import transforms.GenresFunction;
import util.DialogDismissListener;
import windows.WindowUtils;

public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment homeFragment;

    public OptionClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment homeFragment = this.homeFragment;
        switch (action) {
            case 0: {
                Dialog dialog = new Dialog(homeFragment.requireActivity());
                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
                        // setupDialog inflates the genres dialog layout, and its returned window
                        // gets a transparent background (ColorDrawable 0).
                        DialogFactory.setupDialog(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyWindowAttributes(dialog, layoutParams);
                // Gravity 80 is BOTTOM, and -1 for width and height is MATCH_PARENT. These
                // override the attributes copied from the dialog's window.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                RecyclerView recyclerView2 = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(homeFragment.requireActivity().getString(R.string.latest_animes));
                // The request key is set before switchMap is built, so the derived LiveData loads
                // the animesEpisodesAll list as soon as it is observed.
                homeFragment.genresViewModel.message.setValue("animesEpisodesAll");
                StreamingGenresViewModel streamingGenresViewModel = homeFragment.genresViewModel;
                final LiveData genresLiveData = Transformations.switchMap(streamingGenresViewModel.message, new GenresFunction(streamingGenresViewModel, 0));
                final DialogObserver dialogObserver = new DialogObserver(homeFragment, recyclerView2, 1);
                // The observer follows the fragment's view lifecycle and is also removed on
                // dismiss, so a closed dialog stops receiving updates while the fragment's view
                // still exists.
                genresLiveData.observe(homeFragment.getViewLifecycleOwner(), dialogObserver);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        genresLiveData.removeObserver(dialogObserver);
                    }
                });
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            default:
                // Every store is cleared before SplashActivity starts. finish() then removes the
                // current activity, so Back does not return to it.
                homeFragment.sessionManager.clear();
                homeFragment.accountManager.clear();
                homeFragment.remoteConfig.clear();
                homeFragment.appConfigHolder.clear();
                homeFragment.cache.clearData();
                homeFragment.cache.clearCache();
                homeFragment.startActivity(new Intent(homeFragment.requireActivity(), (Class<?>) SplashActivity.class));
                homeFragment.requireActivity().finish();
                return;
        }
    }
}
