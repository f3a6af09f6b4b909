package app.playback;

import java.io.File;
import java.util.function.Consumer;

/**
 * The name SubtitleFileCallback uses for {@link SrtSubtitleConsumer}: extracts the archive entry
 * as 1.srt.
 */
public final class SrtUnzipConsumer implements Consumer {
    private final SrtSubtitleConsumer consumer;

    public SrtUnzipConsumer(PlayerHolder playerHolder, File file) {
        this.consumer = new SrtSubtitleConsumer(playerHolder, file);
    }

    @Override
    public final void accept(Object obj) {
        consumer.accept(obj);
    }
}
