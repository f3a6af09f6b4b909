package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;

import app.catalog.ConfigHolder;

import com.elsator.ui.search.SearchResultsCallback;

import media.MediaTitle;

/**
 * Loads the full record for a history item by its type, then closes the dialog.
 */
public final class TypeNavigationClickListener implements View.OnClickListener {
        public final HistoryAdapter owner;
        public final MediaTitle item;
        public final Dialog dialog;

        public TypeNavigationClickListener(HistoryAdapter owner, MediaTitle item, Dialog dialog) {
            this.owner = owner;
            this.item = item;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View it) {
            ConfigHolder repository = owner.repository;
            MediaTitle stream = item;
            // Matching ignores case, unlike ItemClickListener; a null type throws, and unknown
            // types fetch nothing but still dismiss.
            String lowerCase = stream.getType().toLowerCase();
            switch (lowerCase) {
                case "movie":
                    repository.remoteRepository.movieById(stream.getId()).h(tg.a_2.b).f(ag.a_2.a()).d(new FavoriteCallback(owner));
                    break;
                case "anime":
                    repository.remoteRepository.animeById(stream.getId()).h(tg.a_2.b).f(ag.a_2.a()).d(new WatchListRemoveCallback(owner));
                    break;
                case "serie":
                    repository.remoteRepository.serieById(stream.getId()).h(tg.a_2.b).f(ag.a_2.a()).d(new WatchListCallback(owner));
                    break;
                case "streaming":
                    String id = stream.getId();
                    cg.a_2 disposables = owner.disposables;
                    // Unlike the other branches, this subscription is kept in the adapter's
                    // disposables and has an error handler, so it can be cancelled with the
                    // adapter.
                    ig.c_2 request = repository.remoteRepository.streamingById(id).d(tg.a_2.b);
                    bg.i_2 mainThread = ag.a_2.a();
                    bg.a_2 observed = new ig.b_2(request, mainThread);
                    SearchResultsCallback onComplete = new SearchResultsCallback(owner);
                    androidx.fragment.app.y0 onError = new androidx.fragment.app.y0(owner);
                    hg.c_2 observer = new hg.c_2(onError, onComplete);
                    observed.b(observer);
                    disposables.a(observer);
                    break;
                default:
                    break;
            }
            // Dismissed right away, before the request finishes.
            dialog.dismiss();
        }
    }
