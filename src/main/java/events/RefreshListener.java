package events;

/**
 * The rx value callback (accept) under the name the merged search/download callbacks implement:
 * an io.reactivex.rxjava3.functions.Consumer of any value.
 */
@SuppressWarnings("rawtypes")
public interface RefreshListener extends io.reactivex.rxjava3.functions.Consumer {
}
