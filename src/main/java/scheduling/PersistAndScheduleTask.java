/*
 * Records a failed send for a batch and pushes back the next call time for its transport context,
 * both inside one critical section.
 */
package scheduling;

import persistence.EventStore;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

public final class PersistAndScheduleTask implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;
    public final TransportContext transportContext;
    public final long backoffDelay;

    public PersistAndScheduleTask(Uploader uploader, Iterable events, TransportContext transportContext, long backoffDelay) {
        this.uploader = uploader;
        this.events = events;
        this.transportContext = transportContext;
        this.backoffDelay = backoffDelay;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        EventStore eventStore = uploader.eventStore;
        eventStore.recordFailure(events);
        // The next call time is the clock's current time plus the backoff; at time 5000 with
        // backoffDelay 2000 it is 7000.
        eventStore.recordNextCallTime(uploader.clock.getTime() + backoffDelay, transportContext);
        return null;
    }
}
