/*
 * A single click-listener class in which the action code picks one of three jobs, and target and
 * argument are cast to types that depend on that code. Action 0 takes a StreamingetailsActivity
 * and a MediaTitle and opens a non-cancelable report dialog showing the title and poster. Action 1
 * takes a SettingsActivity and a Dialog; it clears history through the settings view model, shows
 * a toast and dismisses the dialog. Any other action takes a CountdownTimer.StreamFetchCallback
 * and a MediaTitle and fetches stream details, unless login is required and nobody is signed in.
 */
package com.elsator.ui.streaming;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.ItemManager;

import com.elsator.R;
import com.elsator.ui.settings.SettingsActivity;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DismissDialogListener;

import media.MediaTitle;

import app.player.CountdownTimer;
import app.player.StreamResultListener;

import settings.AppSettings2;

import app.util2.AppUtils;

import windows.WindowUtils;

public final class MultiActionClickListener implements View.OnClickListener {


    /**
     * Chooses the branch in onClick; pairing it with the wrong target or argument types fails with
     * a ClassCastException at click time.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public MultiActionClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                StreamingetailsActivity activity = (StreamingetailsActivity)this.target;
                MediaTitle movie = (MediaTitle) argument;
                int pos = StreamingetailsActivity.DEFAULT_VALUE;
                String movie_title = movie.getName();
                String movie_poster = movie.getPosterPath();

                final Dialog dialogExit;
                dialogExit = new Dialog(activity);
                dialogExit.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogExit.setContentView(R.layout.dialog_report);
                // The dialog is not cancelable, so back does not close it; closing is left to the
                // button listeners set below.
                dialogExit.setCancelable(false);
                WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(); dialogExit.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowUtils.copyAttributes(dialogExit, lp);
                // The copied attributes are changed to a bottom-anchored window that fills the
                // screen, and they are applied after show().
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                EditText et_post = (EditText) dialogExit.findViewById(R.id.et_post);
                TextView tv = (TextView) dialogExit.findViewById(R.id.movietitle);
                ImageView imagemovie = (ImageView) dialogExit.findViewById(R.id.image_movie_poster);

                tv.setText(movie_title);

                AppUtils.loadPosterImage(activity, imagemovie, movie_poster);
                (dialogExit.findViewById(R.id.bt_close)).setOnClickListener(new DismissDialogListener(dialogExit, 1));
                (dialogExit.findViewById(R.id.view_report)).setOnClickListener(new ReportClickListener(activity, et_post, movie_title, dialogExit, 0));
                (dialogExit.findViewById(R.id.bt_close)).setOnClickListener(new DialogDismissListener(dialogExit, 1));

                dialogExit.show();
                dialogExit.getWindow().setAttributes(lp);
                break;
            case 1:
                SettingsActivity activity1 = (SettingsActivity)this.target;
                Dialog dialog = (Dialog) argument;
                // History is cleared before the toast and the dismiss, so the dialog stays up
                // while clearHistory runs.
                activity1.moviesListViewModel.clearHistory();
                Toast.makeText(activity1, R.string.history_cleared, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            default:
                CountdownTimer.StreamFetchCallback callback = (CountdownTimer.StreamFetchCallback)this.target;
                MediaTitle streamMovie = (MediaTitle) argument;
                CountdownTimer timer = callback.timer;
                AppSettings2 user = timer.userSession;
                // Two things must hold for the request to be blocked: a login-required value of 1
                // and no user in the current session. In that case only the toast is shown.
                if (user.getSettings().getLoginRequired() == 1 && timer.authManager.getSession().getUser() == null) {
                    Toast.makeText(timer.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                    break;
                }

                ItemManager listViewModel = timer.itemManager;
                // The numeric id is sent as a string, together with the token from the remote
                // settings.
                String movieId = String.valueOf(streamMovie.getId());
                String s1 = user.getSettings().token;
                // The request runs on RxJava's io scheduler, and its result reaches
                // StreamResultListener on the Android main thread; the listener wraps the same
                // callback.
                listViewModel.repository.getStreamDetail(movieId, s1)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new StreamResultListener(callback));
                break;
        }

    }
}
