/*
 * Dispatches a click by kind to one of four actions. Kind 0 builds a bottom-anchored removal
 * dialog for an anime entry. Kind 1 walks the download rules for a series and then starts the
 * download or shows a toast, a countdown webview dialog, a subscribe dialog or a premium dialog.
 * Kind 2 runs a background task for the home screen and resets its movie observers. Any other kind
 * opens the stream's custom link or a fallback URL from resources.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elsator.R;

import app.home.CastSessionHandler;
import app.listeners.AdCountdownTimer;
import app.listeners.MovieListAdapter;
import app.listeners.WatchAdsClickListener;
import app.model3.StreamInfo;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;



import app.util2.DialogCloseListener;
import app.ui.home.HomeFragment;
import app.ui.listeners.DetailsClickListener2;
import app.ui.listeners.DismissClickListener;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import handlers.ErrorHandler;
import media.AnimeItem;
import media.SerieItem;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import tasks.BackgroundTask;
import app.util2.DialogUtils;
import windows.WindowHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;  // 0=remove anime dialog, 1=download episode, 2=home background task, otherwise open custom link

    /**
     * The exact type depends on kind: an anime holder, a reward handler, a HomeFragment or an
     * episode holder, as cast at the top of each case.
     */
    public final Object target;
    public final Object payload;

    public DialogClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AnimeListAdapter.AnimeViewHolder holder = (AnimeListAdapter.AnimeViewHolder) target;
                AnimeItem anime = (AnimeItem) payload;
                AnimeListAdapter adapter = holder.adapter;
                android.content.Context context = adapter.context;

                Dialog dialog = new Dialog(context);

                WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
                        // setUp supplies the removal layout. Its return value gets a transparent
                        // background before the attributes are copied into layoutParams.
                        dialogs.DialogFactory.setUp(dialog, 1, R.layout.dialog_remove_movie_from_history, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                WindowHelper.copyAttributes(dialog, layoutParams);

                layoutParams.gravity = android.view.Gravity.BOTTOM;
                layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

                // Setup views
                TextView titleView = dialog.findViewById(R.id.movietitle);
                TextView overviewView = dialog.findViewById(R.id.text_overview_label);
                String historyText = anime.getName();

                titleView.setText(historyText);
                String confirmText = context.getString(R.string.are_you_sure_to_delete_from_your_watching_history);
                // The message is the confirmation string, a space, the name, then the history
                // suffix with no separator.
                String fullText = confirmText + " " + anime.getName() + context.getString(R.string.from_your_history);
                overviewView.setText(fullText);

                // Delete goes to DialogActionClickListener with kind 0 and cancel goes to
                // CancelClickListener. Both receive this same dialog instance.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(
                        new DialogActionClickListener(holder, anime, dialog, 0)
                );
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(
                        new CancelClickListener(dialog, 0)
                );

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);

                // The close button is wired after the first show, and show and setAttributes then
                // run a second time on the same dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new DismissClickListener(dialog, 1)
                );
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }

            case 1: {
                MovieListAdapter.RewardHandler rewardHandler = (MovieListAdapter.RewardHandler) target;
                SerieItem serie = (SerieItem) payload;
                MovieListAdapter adapter = rewardHandler.adapter;
                AppSettings2 appSettings2 = adapter.appSettings2;
                AdManager adManager = adapter.adManager;
                AppSettings appSettings = adapter.appSettings;
                FragmentActivity context = adapter.context;

                // The branches are checked in order and the first match wins. Example: downloads
                // enabled, no login rule, webview ads off, watch-ads-to-unlock 1, series premium 0
                // and user premium 1. This skips the premium-series, webview and subscribe
                // branches, fails the watch-ads-0 branch, and reaches the premium-user branch,
                // which starts the download.
                if (appSettings2.getSettings().getDownloadsDisabled() == 1) {
                    // Nothing to do
                } else if (appSettings2.getSettings().getLoginRequiredForDownload() == 1 && adManager.getUser().getToken() == null) {
                    // A null user token counts as logged out here. The toast is the only effect
                    // and no dialog opens.
                    Toast.makeText(context, R.string.you_must_be_logged_in_to_download_the_stream, Toast.LENGTH_SHORT).show();
                } else if (serie.getPremium() == 1 && appSettings.premium() == 1) {
                    // A premium series is downloaded directly only when the user is premium too.
                    adManager.getUser();
                    rewardHandler.startDownload(serie);
                } else if (appSettings2.getSettings().getWebviewAdsEnabled() == 1) {
                    // Web view dialog with countdown
                    Dialog dialog = new Dialog(context);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it is requested before
                    // setContentView, as the framework requires.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.episode_webview);
                    // Not cancelable, so a back press or an outside tap does not close it.
                    dialog.setCancelable(false);

                    WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
                            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowHelper.copyAttributes(dialog, layoutParams);
                    layoutParams.gravity = android.view.Gravity.BOTTOM;
                    layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

                    // The started timer is kept in adapter.countdownTimer, replacing any reference
                    // already held there. It receives the handler, the dialog and the series.
                    adapter.countdownTimer = new AdCountdownTimer(
                            rewardHandler,
                            dialog,
                            serie
                    ).start();
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (appSettings2.getSettings().getWachAdsToUnlock() == 1 && serie.getPremium() != 1 && appSettings.premium() == 0) {
                    // Show subscribe dialog
                    HomeFragment fragment = (HomeFragment) adapter.host;
                    // Stops the home screen's auto-scroll task before the subscribe dialog
                    // appears. adapter.host must be a HomeFragment here or the cast fails.
                    fragment.handler.removeCallbacks(fragment.autoScrollTask);

                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    dialog.setCancelable(false);

                    WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
                            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
                    WindowHelper.copyAttributes(dialog, layoutParams);
                    layoutParams.gravity = android.view.Gravity.BOTTOM;
                    layoutParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

                    // The watch-ads, go-pro and close buttons each get a listener bound to this
                    // dialog. The watch-ads listener also receives the handler and the series.
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(
                            new WatchAdsClickListener(rewardHandler, serie, dialog, 0)
                    );
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(
                            new DetailsClickListener2(1, rewardHandler, dialog)
                    );
                    dialog.findViewById(R.id.bt_close).setOnClickListener(
                            new DialogCloseListener(dialog, 3)
                    );

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else if (appSettings2.getSettings().getWachAdsToUnlock() == 0 && serie.getPremium() == 0) {
                    // A free series with watch-ads-to-unlock off is downloaded for any user who
                    // reached this branch, as is a free series for a premium user below.
                    rewardHandler.startDownload(serie);
                } else if (appSettings.premium() == 1 && serie.getPremium() == 0) {
                    rewardHandler.startDownload(serie);
                } else {
                    // This branch catches every remaining combination. For example, a premium
                    // series for a non-premium user with webview ads off lands here and shows the
                    // premium text from settings.
                    DialogUtils.showPremiumDialog(
                            context,
                            appSettings2.getSettings().getPremiumDialogText()
                    );
                }
                break;
            }

            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                Dialog dialog = (Dialog) payload;

                // The task runs on the io scheduler with completion observed on the main thread.
                // Its disposable goes into the fragment's bag and is disposed with the fragment's
                // other subscriptions.
                CompositeDisposable disposables = fragment.disposables;
                BackgroundTask task = new BackgroundTask(fragment);
                io.reactivex.rxjava3.core.Completable completable = io.reactivex.rxjava3.core.Completable.fromAction(task).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Completable observed = completable.observeOn(mainThread);
                app.ui.listeners.ViewModelHelper onComplete = new app.ui.listeners.ViewModelHelper();
                ErrorHandler onError = new ErrorHandler();
                io.reactivex.rxjava3.disposables.Disposable observer = observed.subscribe(onComplete, onError);

                disposables.add(observer);
                // resetMoviesObservers and dismiss run right after subscribing, not when the
                // background task completes.
                fragment.resetMoviesObservers();
                dialog.dismiss();
                break;
            }

            default: {
                CastSessionHandler.EpisodeHolder episodeHolder = (CastSessionHandler.EpisodeHolder) target;
                StreamInfo streamInfo = (StreamInfo) payload;
                CastSessionHandler handler = episodeHolder.handler;

                String customLink = streamInfo.getCustomLink();

                // A null or empty custom link falls back to the URL stored in R.string.yobex. Both
                // paths fire an ACTION_VIEW intent from the handler's context.
                if (customLink != null && !customLink.isEmpty()) {
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(streamInfo.getCustomLink())
                    );
                    handler.context.startActivity(intent);
                } else {
                    String yobexUrl = handler.context.getString(R.string.yobex);
                    Uri uri = Uri.parse(yobexUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    handler.context.startActivity(intent);
                }
                break;
            }
        }
    }
}
