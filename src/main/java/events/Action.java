package events;

/**
 * The rx completion callback (run) under the name the merged search callbacks implement: an
 * io.reactivex.rxjava3.functions.Action, e.g. a Completable's onComplete.
 */
public interface Action extends io.reactivex.rxjava3.functions.Action {
}
