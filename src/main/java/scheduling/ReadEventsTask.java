/*
 * Loads the pending event batch for one transport context from the uploader's event store, as a
 * critical section whose execute returns that batch rather than null.
 */
package scheduling;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

public final class ReadEventsTask implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;

    public ReadEventsTask(Uploader uploader, TransportContext transportContext) {
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        return uploader.eventStore.loadBatch(transportContext);
    }
}
