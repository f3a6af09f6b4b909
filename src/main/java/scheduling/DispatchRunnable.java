/*
 * Runs one of two deferred tasks chosen by mode, and the constructor used fixes both the mode and
 * the types of the three fields. Mode 0 schedules a transport event: it looks up a backend keyed
 * by the context's b value, lets that backend decorate the event, and hands an EventStoreSection
 * to the scheduler. If no backend is found or any step throws, mode 0 logs a warning. Mode 1 works
 * with a SurfaceView's root surface control and runs the given callback, but only when that
 * control exists.
 */
package scheduling;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;

import androidx.media3.ui.d_2;

import bh.y_2;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.logging.Logger;

import l0.g_2;

import q2.q_2;

import v4.l_2;
import v4.o_2;

public final class DispatchRunnable implements Runnable {

    public final int mode;

    public final Object target;

    public final Object view;

    public final Object callback;

    public DispatchRunnable(d_2.d_3 subviewOverlay, SurfaceView surfaceView, com.google.android.material.datepicker.d_2 onAttached) {
        this.mode = 1;
        this.target = subviewOverlay;
        this.view = surfaceView;
        this.callback = onAttached;
    }

    /**
     * Only the scheduler, the transport context and the event are kept for run; this constructor
     * sets mode 0.
     */
    public DispatchRunnable(DefaultScheduler defaultScheduler, TransportContext transportContext, com.google.android.datatransport.runtime.b_2 scheduleCallback, EventInternal event) {
        this.mode = 0;
        this.target = defaultScheduler;
        this.view = transportContext;
        this.callback = event;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.target;
                TransportContext transportContext = (TransportContext) this.view;
                EventInternal event = (EventInternal) this.callback;
                Logger logger = DefaultScheduler.f;
                // Any exception from lookup, decoration or the hand-off is caught and logged, so
                // run returns normally and the event does not reach the scheduler's d call.
                try {
                    TransportBackend result = defaultScheduler.c.a(transportContext.b());
                    if (result != null) {
                        EventInternal decorated = result.a(event);
                        defaultScheduler.e.d(new EventStoreSection(defaultScheduler, transportContext, decorated));
                        return;
                    } else {
                        String message = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        return;
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            default:
                d_2.d_3 subviewOverlay = (d_2.d_3) this.target;
                SurfaceView surfaceView = (SurfaceView) this.view;
                com.google.android.material.datepicker.d_2 onAttached = (com.google.android.material.datepicker.d_2) this.callback;
                subviewOverlay.getClass();
                AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
                // With no root surface control, mode 1 returns without running the callback.
                if (rootSurfaceControl != null) {
                    subviewOverlay.a = l_2.a();
                    y_2.g(subviewOverlay.a.add(rootSurfaceControl, new o_2()));
                    onAttached.run();
                    q_2.c(rootSurfaceControl, g_2.b());
                    return;
                }
                return;
        }
    }
}
