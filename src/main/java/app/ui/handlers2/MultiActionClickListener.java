/*
 * Dispatches clicks for several unrelated screens by an action code, recasting the generic target,
 * argument, extra and dialogOrView fields for each. Action 0 loads an episode stream from a link
 * and dismisses the dialog. Action 1 fetches user data and hands the result, with three views, to
 * HomeFragment.ButtonsObserver. Action 3 forwards the click to a row's download button, and every
 * other code web-casts the first quality option for the title's first episode.
 */
package app.ui.handlers2;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.home.CastSessionHandler;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import seasons.EpisodeGroup;
import media.MediaTitle;
import model2.Episode;

import java.util.ArrayList;

public final class MultiActionClickListener implements View.OnClickListener {

    // Fields vary by kind
    public final int action;
    public final Object target;
    public final Object argument;
    public final Object extra;
    /**
     * Typed as KeyEvent.Callback, a supertype of both Dialog and View, so it can carry either a
     * dialog or an ImageButton.
     */
    public final KeyEvent.Callback dialogOrView;

    public MultiActionClickListener(Object target, Object argument, Object extra, KeyEvent.Callback dialogOrView, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.dialogOrView = dialogOrView;
    }

    /** The episode dialog's download icon (DetailsMenuItemListener): kind 0 = a click on the row's download button (action 3). */
    public MultiActionClickListener(Object target, int kind) {
        // Maps kind k to action 3 + k, so kind 0 reaches the download branch and any larger kind
        // falls into the default branch.
        this(target, null, null, null, 3 + kind);
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                SerieDetailsFragment outer = (SerieDetailsFragment) this.target;
                String link = (String) this.argument;
                Episode episode = (Episode) this.extra;
                Dialog dialog = (Dialog) this.dialogOrView;

                AppUtils.loadEpisodeStream(outer.context, link, outer.media, outer.settingsManager, episode, true);
                dialog.dismiss();
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) this.target;
                Button button = (Button) this.argument;
                LinearLayout layout = (LinearLayout) this.extra;
                ImageButton imageButton = (ImageButton) this.dialogOrView;

                // The fetch runs on the io scheduler, and the observer is called on the main
                // thread, where it can update the button, layout and image button it was given.
                fragment.userRepository.api.fetchUserData()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new HomeFragment.ButtonsObserver(fragment, button, layout, imageButton));
                return;
            }
            case 3: {
                ((PlaybackController.PlayerHolder) this.target).binding.downloadButton.performClick();
                return;
            }
            default: {
                CastSessionHandler.EpisodeHolder.StreamCallback callback = (CastSessionHandler.EpisodeHolder.StreamCallback) this.target;
                ArrayList stream = (ArrayList) this.argument;
                MediaTitle media = (MediaTitle) this.extra;
                Dialog dialog = (Dialog) this.dialogOrView;

                CastSessionHandler handler = callback.outer.outer;
                AppUtils.startWebCast(handler.context, ((app.util4.QualityOption) stream.get(0)).url,
                        (Episode) ((EpisodeGroup) media.getSeasons().get(0)).getEpisodes().get(0),
                        handler.settingsManager);

                dialog.hide();
                return;
            }
        }
    }
}
