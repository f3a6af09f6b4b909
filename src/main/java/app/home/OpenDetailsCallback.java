package app.home;

import android.content.Intent;

import com.elsator.ui.streaming.StreamingetailsActivity;

import media.MediaTitle;

public final class OpenDetailsCallback implements bg.h_2 {
    public final CastSessionHandler.EpisodeHolder holder;

    public OpenDetailsCallback(CastSessionHandler.EpisodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {}

    @Override
    public final void b(cg.b_2 disposable) {}

    /**
     * Only this callback acts. The object must be a MediaTitle or the cast throws, and it reaches
     * the details screen under the "movie" extra.
     */
    @Override
    public final void c(Object obj) {
        MediaTitle mediaTitle = (MediaTitle) obj;
        CastSessionHandler handler = this.holder.handler;
        Intent intent = new Intent(handler.activity, StreamingetailsActivity.class);
        intent.putExtra("movie", mediaTitle);
        handler.activity.startActivity(intent);
    }

    @Override
    public final void onError(Throwable e) {}
}
