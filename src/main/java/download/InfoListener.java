package download;

import java.util.UUID;

/**
 * Listener of the download engine (InfoFetcher): told when a download's info was fetched or
 * changed (name, or the error that stopped it), and when fetching failed, completed or went idle.
 */
public interface InfoListener {

    /** A task on download id ended: name is the download's name (null when unknown), error null on success. */
    default void onResult(UUID id, String name, Throwable error) {
    }

    /** Fetching a download's info failed and nothing else is pending. */
    default void onFetchError() {
    }

    default void onFailure() {
    }

    default void onComplete() {
    }

    default void onIdle() {
    }

    /** No fetch is left (TaskCallback's name, after a failed one): as onComplete. */
    default void onCompleted() {
        onComplete();
    }
}
