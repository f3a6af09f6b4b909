/*
 * One click handler shared by several screens, where kind chooses how target and argument are cast
 * and what runs. Kinds 0 to 3 open settings from a dialog, start a fetch with a chosen user agent,
 * show a download item's popup menu, or look up an anime or series by id. Every other kind opens
 * movie details for a title.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;

import com.elsator.R;
import com.elsator.ui.moviedetails.MovieDetailsActivity;
import com.elsator.ui.settings.SettingsActivity;

import agent.UserAgent;
import app.home.AnimeLookupObserver;
import app.home.MovieRowAdapter;
import app.home.RefreshDispatcher;
import app.home.SerieLookupObserver;
import app.player.intents.DownloadItem;
import app.player.intents.DownloadListAdapter;
import app.player.intents.DownloadMenuClickListener;
import app.ui.handlers2.ResultCallback2;
import download.CallbackHolder;
import download.FetchTask;
import download.ResultHost;
import download.ViewModel;
import media.MediaTitle;
import model2.MediaItem;
import app.storage.NetworkState;

public final class MovieClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Target and argument must have the types that branch casts to,
     * or the click throws ClassCastException.
     */
    public final int kind;
    public final Object argument;
    public final Object target;

    public MovieClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MovieListAdapter.MovieViewHolder movieViewHolder = (MovieListAdapter.MovieViewHolder) this.target;
                Dialog dialog = (Dialog) this.argument;
                MovieListAdapter movieListAdapter = movieViewHolder.adapter;

                Context context = movieListAdapter.context;
                context.startActivity(new Intent(movieListAdapter.context, SettingsActivity.class));
                dialog.dismiss();
                break;

            case 1:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                UserAgent userAgent = (UserAgent) this.argument;
                ResultCallback2 resultCallback = callbackHolder.callback;
                // With no callback registered, the click does nothing.
                if (resultCallback != null) {
                    ResultHost resultHost = (ResultHost) resultCallback.target;
                    io.reactivex.disposables.CompositeDisposable disposables = resultHost.disposables;
                    ViewModel viewModel = resultHost.viewModel;
                    viewModel.getClass();
                    // When the chosen agent equals the one already stored, the stored value is
                    // reset to a default agent before the fetch starts.
                    if (userAgent.value.equals(viewModel.info.userAgent)) {
                        NetworkState networkState = viewModel.networkState;
                        networkState.getClass();
                        String defaultUserAgent = null;

                        try {
                            // If this throws UnsupportedOperationException, the http.agent system
                            // property is tried instead.
                            defaultUserAgent = WebSettings.getDefaultUserAgent(networkState.context);

                        } catch (UnsupportedOperationException e) {
                            defaultUserAgent = System.getProperty("http.agent");
                        }

                        // A null from whichever source was consulted falls back to the agent held
                        // in the app settings.
                        if (defaultUserAgent == null) {
                            defaultUserAgent = viewModel.appSettings.getUserAgent();
                        }

                        viewModel.info.userAgent = defaultUserAgent;
                    }
                    FetchTask fetchTask = new FetchTask(viewModel, userAgent);
                    // The fetch runs on the io scheduler, and nothing here observes its
                    // completion.
                    io.reactivex.Completable fetch = io.reactivex.Completable.fromAction(fetchTask).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    io.reactivex.disposables.Disposable observer = fetch.subscribe();

                    // Adding the subscription to the host's composite means disposing that
                    // composite also cancels a fetch that is still running.
                    disposables.add(observer);
                }
                break;

            case 2:
                DownloadListAdapter.DownloadActionListener actionListener = (DownloadListAdapter.DownloadActionListener) this.target;
                DownloadItem downloadItem = (DownloadItem) this.argument;
                androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(view.getContext(), view);

                popup.inflate(R.menu.download_item_popup);

                // The menu listener gets both the action listener and the item, so each menu
                // choice acts on this item.
                popup.setOnMenuItemClickListener(new DownloadMenuClickListener(actionListener, downloadItem));
                popup.show();
                break;

            case 3:
                RefreshDispatcher.CastMenuHost host = (RefreshDispatcher.CastMenuHost) this.target;
                MediaItem item = (MediaItem) this.argument;
                RefreshDispatcher earthquakeEmitter = host.dispatcher;
                // Only "anime" and "serie" start a lookup, and other types do nothing. A null type
                // throws NullPointerException.
                if (item.getType().equals("anime")) {
                    // Fetched on the io scheduler and delivered on the main thread, where the
                    // observer works through the host.
                    earthquakeEmitter.animeApi.fetchAnime(String.valueOf(item.getId())).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AnimeLookupObserver(host));
                } else if (item.getType().equals("serie")) {
                    earthquakeEmitter.serieApi.fetchSerie(String.valueOf(item.getId())).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SerieLookupObserver(host));
                }
                break;

            // Covers every kind other than 0 to 3, negative values included.
            default:
                MovieRowAdapter movieRowAdapter = (MovieRowAdapter) this.target;
                MediaTitle mediaTitle = (MediaTitle) this.argument;
                movieRowAdapter.getClass();
                Intent intent = new Intent(movieRowAdapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", mediaTitle);
                movieRowAdapter.context.startActivity(intent);
                break;
        }
    }
}
