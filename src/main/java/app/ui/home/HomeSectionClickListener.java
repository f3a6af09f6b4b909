/*
 * Click handler for three home sections picked by the action code. Code 0 opens the remote primary
 * link when present, and code 1 builds a full-screen bottom dialog listing the latest episodes
 * from the genres view model. Any other code shows the shared section dialog for this week's
 * releases. The dialog path drives the view model through its message LiveData, which is set
 * before the switchMap is observed.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.viewmodels.StreamingGenresViewModel;
import app.util2.AppUtils;
import windows.WindowUtils;
import dialogs.DialogFactory;
import genres.GenreSwitchMapper;
import settings.ui.DismissDialogListener;

public final class HomeSectionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public HomeSectionClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                // The primary link is opened only when the settings carry one.
                String tempPass = fragment.remoteConfig.getSettings().getPrimaryLinkUrl();
                if (tempPass != null && !tempPass.isEmpty()) {
                    fragment.launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(tempPass)));
                }
            }

            case 1 -> {
                Dialog dialogEpisodes = new Dialog(fragment.requireActivity());
                // The dialog is prepared with the movies-by-genres layout and a transparent
                // background, so only the layout's own drawing shows.
                WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); DialogFactory.prepare(dialogEpisodes, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(dialogEpisodes, lp);
                // Bottom gravity with match-parent width and height makes the dialog fill the
                // screen once lp is applied after show.
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView rvMoviesGenres = dialogEpisodes.findViewById(R.id.rv_movies_genres);
                TextView movietitle = dialogEpisodes.findViewById(R.id.movietitle);
                movietitle.setText(fragment.requireActivity().getString(R.string.latest_episodes));
                // The message key is set before the switchMap below is observed, so the first
                // value the mapped LiveData sees is this key.
                fragment.genresViewModel.message.setValue("seriesEpisodesAll");
                StreamingGenresViewModel viewModel = fragment.genresViewModel;
                // The observer is tied to the fragment's lifecycle owner and is removed when the
                // dialog is dismissed, so updates stop with the dialog.
                var episodes = Transformations.switchMap(viewModel.message, new GenreSwitchMapper(viewModel, 0));
                episodes.observe(fragment.getViewLifecycleOwner(), new GenreEpisodesObserver(fragment, rvMoviesGenres));
                dialogEpisodes.setOnDismissListener(d -> episodes.removeObservers(fragment.getViewLifecycleOwner()));
                dialogEpisodes.show();
                dialogEpisodes.getWindow().setAttributes(lp);
                dialogEpisodes.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialogEpisodes, 6));
                dialogEpisodes.show();
                dialogEpisodes.getWindow().setAttributes(lp);
            }

            // The "thisweek" key and the localized title are handed, with the fragment's data
            // source and API service, to the shared section dialog.
            default -> AppUtils.showSectionDialog(fragment.requireActivity(), "thisweek", fragment.requireActivity().getString(R.string.new_this_week), fragment.dataSource, fragment.apiService);
        }
    }
}
