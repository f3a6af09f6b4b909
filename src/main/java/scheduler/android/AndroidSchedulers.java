/*
 * Holds a single main-thread scheduler, built once from a Handler on the main Looper and returned
 * by mainThread().
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/** Schedulers that run work on the Android main thread. */
public final class AndroidSchedulers {

  /**
   * The holder is initialized on its first access, which happens in the outer class's static
   * block.
   */
  public static final class MainThreadHolder {
    public static final HandlerScheduler mainHandlerScheduler;

    static {
      Looper mainLooper = Looper.getMainLooper();
      Scheduler current = AndroidSchedulers.mainThread;
      mainHandlerScheduler = new HandlerScheduler(new Handler(mainLooper));
    }
  }

  public static final Scheduler mainThread;

  static {
    HandlerScheduler scheduler;
    // Any failure while building the scheduler, including a null result, is rethrown through
    // ExceptionHelper.wrapOrThrow, so class initialization fails rather than leaving mainThread
    // null.
    try {
      scheduler = MainThreadHolder.mainHandlerScheduler;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    mainThread = scheduler;
  }

  /** A {@link Scheduler} which executes actions on the Android UI thread. */
  public static Scheduler mainThread() {
    if( mainThread == null ) {
      throw new NullPointerException( "scheduler == null" );
    } else {
      return mainThread;
    }
  }
}
