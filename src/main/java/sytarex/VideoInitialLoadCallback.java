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
 * Handles a response for the video page in params.a.
 */
public final class VideoInitialLoadCallback implements f_2<MediaTitleResponse> {

    public final a0_2 callback;

    public final z_2.d_2 params;

    public VideoInitialLoadCallback(z_2.d_2 params, a0_2 callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void e(d_2<MediaTitleResponse> call, b0_2<MediaTitleResponse> response) {
        // When response.a.I is false, the callback gets nothing.
        if (response.a.I) {
            List<MediaTitle> items = response.b.getItems();
            // Deliver this page's items through the load callback
            com.google.android.datatransport.runtime.a_2.f((Integer) params.a, 1, this.callback, items);
        }
    }

    @Override
    public void g(d_2<MediaTitleResponse> call, Throwable t) {

    }
}
