package app.coroutines;

import dispatch.InterceptedContinuation;
import continuations.ContinuationHolder;
import kotlin.coroutines.Continuation;

/**
 * Context element that intercepts and releases continuations.
 */
public interface ContinuationInterceptor extends BookmarkInsertionAdapter.Element {

    public InterceptedContinuation interceptContinuation(final ContinuationHolder continuation);

    public void releaseContinuation(final Continuation<?> continuation);

    /**
     * Key for the [ContinuationInterceptor] instance in the coroutine context.
     */
	public static final class Key implements BookmarkInsertionAdapter.Key<ContinuationInterceptor> {
		/**
		 * A single shared key, used to find the interceptor element in a context.
		 */
		public static final Key INSTANCE = new Key();
	}
}
