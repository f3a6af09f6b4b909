package app.playback;

import java.io.File;

/** Extracts one archive entry as AssEntryConsumer does, under the fixed name 1.srt. */
public final class SrtEntryConsumer extends AssEntryConsumer {

    public SrtEntryConsumer(AssSubtitleParser host, File file) {
        super(host, file, "1.srt");
    }
}
