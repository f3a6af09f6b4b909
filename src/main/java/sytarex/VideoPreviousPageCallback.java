package sytarex;

import java.util.List;

import media.MediaTitle;

import response.MediaTitleResponse;

import yj.b0_2;
import yj.d_2;
import yj.f_2;

import z4.a0_2;
import z4.z_2;

/**
 * Handles a video page response and gives the key of the page before it.
 */
public final class VideoPreviousPageCallback implements f_2<MediaTitleResponse> {

    public final z_2.d_2 params;

    public final a0_2 callback;

    public VideoPreviousPageCallback(z_2.d_2 params, a0_2 callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void e(d_2<MediaTitleResponse> call, b0_2<MediaTitleResponse> response) {
        Object page = params.a;
        // Nothing is delivered unless response.a.I is true.
        if (response.a.I) {
            // no previous key on the first page
            Integer previousKey = ((Integer) page > 1)
                    ? com.google.android.gms.internal.pal.a_2.e(1, (Integer) page) : null;
            List<MediaTitle> items = response.b.getItems();
            // Deliver this page's items with the previous page key
            this.callback.a(items, previousKey);
        }
    }

    @Override
    public void g(d_2<MediaTitleResponse> call, Throwable t) {

    }
}
