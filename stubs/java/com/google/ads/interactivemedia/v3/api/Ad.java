// Stand-in for the IMA SDK, which no registry here serves: an ad as an ad event names it.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    boolean isSkippable();
}
