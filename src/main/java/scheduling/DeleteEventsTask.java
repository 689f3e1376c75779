/*
 * Marks a batch of events as successfully handled in the uploader's event store, as a critical
 * section whose execute returns null.
 */
package scheduling;

import synchronization.SynchronizationGuard;

public final class DeleteEventsTask implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Iterable events;

    public DeleteEventsTask(Uploader uploader, Iterable events) {
        this.uploader = uploader;
        this.events = events;
    }

    @Override
    public final Object execute() {
        uploader.eventStore.recordSuccess(events);
        return null;
    }
}
