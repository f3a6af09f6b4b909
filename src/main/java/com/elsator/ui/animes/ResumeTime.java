package com.elsator.ui.animes;

import api.model.ProgressInfo;

/**
 * The time left of a saved resume point: the total duration less the position reached.
 */
public final class ResumeTime {
    private ResumeTime() {
    }

    public static long remaining(ProgressInfo info, int duration) {
        return duration - info.getPosition();
    }
}
