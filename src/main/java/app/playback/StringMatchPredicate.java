/*
 * Matches a SubtitleTrack whose language equals the stored string exactly, case included; a track
 * with a null language throws NullPointerException.
 */
package app.playback;

import java.util.function.Predicate;
import subtitles.SubtitleTrack;

public final class StringMatchPredicate implements Predicate {
    public final String value;

    public StringMatchPredicate(String str) {
        this.value = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ((SubtitleTrack) obj).getLang().equals(this.value);
    }
}
