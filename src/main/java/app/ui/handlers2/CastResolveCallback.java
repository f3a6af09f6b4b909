package app.ui.handlers2;

import com.google.android.gms.cast.framework.CastSession;

import model2.Episode;

/**
 * Resolved qualities of a cast-type stream of a series episode (QualityPickListener): the same
 * steps as StreamQualityCallback, whose name the rest of the chooser uses.
 */
public final class CastResolveCallback extends StreamQualityCallback {

    public CastResolveCallback(int index, CastSession castSession, SerieDetailsFragment.PlayerHolder owner, Episode media) {
        super(index, castSession, owner, media);
    }
}
