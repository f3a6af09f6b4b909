package app.stream;

import resolver.LinkResolver.QualityCallback;

/**
 * Carries one QualityCallback so SourceFetcher can hand it to two listeners.
 */
public final class CallbackHolder {
    public final QualityCallback callback;

    public CallbackHolder(final QualityCallback callback) {
        this.callback = callback;
    }
}
