package trackselection;

import java.util.List;

import source.MediaPeriodSource;

/**
 * Text tracks of a period as the track selection weighs them (CastMenuItemHandler's factory kind):
 * one {@link Track} per track of the period, with its renderer, support flags and the two texts
 * (preferred languages) it is compared with.
 */
public final class TrackFactory {

    private TrackFactory() {
    }

    /** The tracks a period offers a renderer. */
    public interface TrackInfo {
        /** Builds the list of tracks of one period for one renderer. */
        interface Factory {
            List create(int rendererIndex, MediaPeriodSource mediaPeriod, int[] supports);
        }
    }

    /** The selection's settings a track is weighed against. */
    public static class Holder {
    }

    /** One text track of a period. */
    public static final class Track {
        public final int rendererIndex;
        public final MediaPeriodSource mediaPeriod;
        public final int trackIndex;
        public final Holder holder;
        public final int support;
        public final String firstText;
        public final String secondText;

        public Track(int rendererIndex, MediaPeriodSource mediaPeriod, int trackIndex, Holder holder, int support,
                String firstText, String secondText) {
            this.rendererIndex = rendererIndex;
            this.mediaPeriod = mediaPeriod;
            this.trackIndex = trackIndex;
            this.holder = holder;
            this.support = support;
            this.firstText = firstText;
            this.secondText = secondText;
        }
    }
}
