/*
 * A Runnable that packs several deferred actions, picked by kind and applied to one target object.
 * They stop a StreamingFragment's pull-to-refresh spinner, run and clear a BaseActivity pending
 * task, execute a Job, start a SlideAnimator's hide animation, or reload a PageLoader with true.
 * Two constructors exist: a general one and one that fixes kind 2 for dispatching a job.
 */
package com.elsator.ui.streaming;

import base.BaseActivity;
import engine.Dispatcher;
import engine.Job;
import paging.PageLoader;
import v4.SlideAnimator;

public final class DispatchRunnable implements Runnable {
    // Selects which of the bundled actions run() performs.
    public final int kind;
    public final Object target;

    /**
     * The Dispatcher.Entry argument is not stored. Only the job is kept, and kind is fixed at 2,
     * so run() calls execute() on it.
     */
    public DispatchRunnable(Dispatcher.Entry entry, Job job) {
        this.kind = 2;
        this.target = job;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 :
            {
                ((StreamingFragment) this.target).binding.swipeRefresh.setRefreshing(false);
                break;
            }
            case 1 :
            {
                BaseActivity.PendingTask pendingTask = (BaseActivity.PendingTask) this.target;
                Runnable runnable = pendingTask.runnable;
                // The task's runnable runs at most once. It is cleared only after run() returns,
                // so if it throws, the reference stays set and a later run() tries it again.
                if (runnable != null) {
                    runnable.run();
                    pendingTask.runnable = null;
                    break;
                }
                break;
            }
            case 2 :
            {
                ((Job) this.target).execute();
                break;
            }
            case 3 :
            {
                ((SlideAnimator) this.target).hideAnimator.start();
                break;
            }
            default:{
                ((PageLoader) this.target).reload(true);
                break;
            }
        }
    }

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
