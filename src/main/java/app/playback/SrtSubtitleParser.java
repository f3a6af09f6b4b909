package app.playback;

import java.util.function.Predicate;

import subtitles.SubtitleTrack;

/**
 * Keeps the subtitle tracks of the wanted language (SubtitleSelector picks the first of them).
 */
public final class SrtSubtitleParser implements Predicate<SubtitleTrack> {
    public final String language;

    public SrtSubtitleParser(String language) {
        this.language = language;
    }

    @Override
    public boolean test(SubtitleTrack track) {
        return language != null && language.equalsIgnoreCase(track.getLanguage());
    }
}
