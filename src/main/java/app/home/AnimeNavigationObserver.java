package app.home;

import android.content.Intent;

import com.elsator.ui.animes.AnimeDetailsActivity;

import media.MediaTitle;

/**
 * Opens the anime details screen for each title this observer receives. The subscribe, complete
 * and error callbacks do nothing, so a failure shows nothing to the user.
 */
public final class AnimeNavigationObserver implements bg.h_2 {
    public final RefreshDispatcher.CastMenuHost host;

    public AnimeNavigationObserver(RefreshDispatcher.CastMenuHost host) {
        this.host = host;

    }

    @Override
    public final void c(Object o) {
        MediaTitle item = (MediaTitle) o;
        RefreshDispatcher dispatcher = host.dispatcher;
        Intent intent = new Intent(dispatcher.context, AnimeDetailsActivity.class);
        // The details screen reads the title from the "movie" extra, so the key has to match on
        // both sides.
        intent.putExtra("movie", item);
        dispatcher.context.startActivity(intent);

    }

    @Override
    public final void b(cg.b_2 disposable) {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onError(Throwable th) {
    }
}
