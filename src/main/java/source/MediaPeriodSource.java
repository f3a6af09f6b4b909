package source;

import androidx.media3.common.TrackGroup;

/**
 * The tracks one media period offers to a renderer, as the text-track factory walks them
 * (CastMenuItemHandler.create): {@code length} tracks of one group.
 */
public class MediaPeriodSource {

    public final TrackGroup group;
    public final int length;

    public MediaPeriodSource(TrackGroup group) {
        this.group = group;
        this.length = group.length;
    }
}
