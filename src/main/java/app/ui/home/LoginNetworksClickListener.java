/*
 * Click handler chosen by the action code: 0 opens the login screen, and any other value shows a
 * full-screen bottom dialog listing networks. The dialog's list is wired before any data exists,
 * with a three-column grid, spacing and the fragment's viewBinder adapter attached first. The
 * networks request then runs on the IO scheduler, and its result is handed on the main thread to a
 * MainCallback bound to the fragment with code 3.
 */
package app.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.login.LoginActivity;
import app.profiles.MainCallback;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import app.ui.callbacks.DismissClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import windows.WindowUtils;
import dialogs.DialogFactory;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class LoginNetworksClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public LoginNetworksClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                // The login screen is started through the fragment's launchIntent rather than by
                // calling startActivity directly.
                Intent tempv = new Intent(activity, LoginActivity.class);
                fragment.launchIntent(tempv);
            }

            default -> {
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                Dialog dialogMoviesByGenres = new Dialog(activity);
                // Uses the same movies-by-genres layout and transparent background as the episodes
                // dialog; only the title text set below tells them apart.
                WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); DialogFactory.prepare(dialogMoviesByGenres, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(dialogMoviesByGenres, lp);
                // Bottom gravity plus match-parent width and height make the dialog fill the
                // screen once lp is applied after show.
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                RecyclerView rvMoviesGenres = dialogMoviesByGenres.findViewById(R.id.rv_movies_genres);
                TextView movietitle = dialogMoviesByGenres.findViewById(R.id.movietitle);
                // fails early if the fragment is no longer attached
                fragment.requireActivity();
                // Each click builds a new dialog and RecyclerView, so the single spacing
                // decoration added here cannot stack.
                rvMoviesGenres.setLayoutManager(new GridLayoutManager(rvMoviesGenres.getContext(), 3));
                rvMoviesGenres.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.getSpacing(fragment.requireActivity(), 0)));
                rvMoviesGenres.setAdapter(fragment.viewBinder);
                movietitle.setText(fragment.requireActivity().getString(R.string.networks));
                // The request carries the token read from the API service's settings at click
                // time.
                fragment.apiService.api.getNetworks(fragment.apiService.settingsManager.getSettings().token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainCallback(fragment, 3));
                dialogMoviesByGenres.show();
                dialogMoviesByGenres.getWindow().setAttributes(lp);
                dialogMoviesByGenres.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialogMoviesByGenres, 3));
                dialogMoviesByGenres.show();
                dialogMoviesByGenres.getWindow().setAttributes(lp);
            }
        }
    }
}
