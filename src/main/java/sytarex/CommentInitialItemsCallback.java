package sytarex;

import java.util.List;

import media.MediaTitle;

import response.MediaTitleResponse;

import yj.d_2;
import yj.f_2;

import z4.b0_2;

/**
 * Handles the response for the first page of comments; failures are ignored.
 */
public final class CommentInitialItemsCallback implements f_2<MediaTitleResponse> {

    public final b0_2 listener;

    public CommentInitialItemsCallback(b0_2 listener) {
        this.listener = listener;
    }

    @Override
    public void e(d_2<MediaTitleResponse> call, yj.b0_2<MediaTitleResponse> response) {
        // Items are delivered only when response.a.I is true; otherwise the listener is never
        // called.
        if (response.a.I) {
            List<MediaTitle> items = response.b.getItems();
            // Deliver the first page items
            this.listener.a(items);
        }
    }

    @Override
    public void g(d_2<MediaTitleResponse> call, Throwable t) {

    }
}
