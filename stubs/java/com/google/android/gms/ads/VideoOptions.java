// Stand-in for the Google Mobile Ads SDK, which no registry here serves: video options of a native
// ad (only the defaults are used).
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
