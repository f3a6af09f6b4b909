/*
 * Runs RxJava work by posting it as messages to one Handler, so every task runs on that handler's
 * thread. scheduleDirect posts a single task at once. Workers post delayed tasks and tag each
 * message with the worker, so dispose() can drop all of that worker's pending messages in one
 * call. Each posted task is wrapped in HandlerRunnable, which is also the Disposable returned to
 * the caller.
 */
package scheduler.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/** {@link Scheduler} which uses a {@link Handler} to execute actions. */
public final class HandlerScheduler extends Scheduler {
  public final Handler handler;
  public final boolean async;

  /** Create instance with a custom Handler */
  public HandlerScheduler(Handler handler) {
    this.handler = handler;
    // Always true: messages are sent as asynchronous, so synchronization barriers on the looper do
    // not hold them back.
    async = true;
  }

  @Override
  public Scheduler.Worker createWorker() {
    return new HandlerWorker(handler, async);
  }

  @Override
  @SuppressLint("NewApi")
  public Disposable scheduleDirect(Runnable run) {
    // The delay is fixed at 0 nanoseconds, so the task is queued to run as soon as the handler
    // reaches it.
    TimeUnit unit = TimeUnit.NANOSECONDS;
    if (unit == null) {
      throw new NullPointerException("unit == null");
    }

    HandlerRunnable post = new HandlerRunnable(handler, run);
    Message message = Message.obtain(handler, post);
    if (async) {
      message.setAsynchronous(true);
    }

    handler.sendMessageDelayed(message, unit.toMillis(0L));
    return post;
  }

  public static final class HandlerWorker extends Scheduler.Worker {
    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (unit == null) {
        throw new NullPointerException("unit == null");
      }

      // A disposed worker accepts no more work and returns a disposable that does nothing.
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      HandlerRunnable post = new HandlerRunnable(handler, run);
      Message message = Message.obtain(handler, post);

      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      if (async) {
        message.setAsynchronous(true);
      }

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(post);
        return EmptyDisposable.INSTANCE;
      }

      return post;
    }

    @Override
    public void dispose() {
      // The flag is set before the removal. A concurrent schedule() then either has its message
      // removed here or sees the flag on its second check.
      disposed = true;
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

  public static final class HandlerRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable runnable;
    public volatile boolean disposed;

    public HandlerRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
    }

    @Override
    public void dispose() {
      handler.removeCallbacks(this);
      disposed = true;
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void run() {
      // An exception thrown by the task is sent to RxJavaPlugins.onError instead of propagating
      // into the looper.
      try {
        runnable.run();
      } catch (Throwable t) {
        RxJavaPlugins.onError(t);
      }
    }
  }
}
