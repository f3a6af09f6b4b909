/*
 * Stores one transport event as a synchronization critical section built by DispatchRunnable. b
 * passes the event with its transport context to the scheduler's d, then calls the scheduler's a
 * with the context and 1. It returns null because the section yields no value.
 */
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class EventStoreSection implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public EventStoreSection(DefaultScheduler defaultScheduler, TransportContext transportContext, EventInternal event) {
        this.scheduler = defaultScheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final Object b() {
        EventInternal event = this.event;
        DefaultScheduler defaultScheduler = this.scheduler;
        defaultScheduler.d.B0(this.transportContext, event);
        defaultScheduler.a.a(this.transportContext, 1);
        return null;
    }
}
