package persistence;

import transport.TransportContext;

/** The Google datatransport event store, named only by the scheduling classes. */
public interface EventStore {
    int cleanUp();

    Iterable loadActiveContexts();

    Iterable loadBatch(TransportContext transportContext);

    void recordFailure(Iterable events);

    /**
     * Records, for this transport context, when it may next be called.
     */
    void recordNextCallTime(long timestamp, TransportContext transportContext);

    void recordSuccess(Iterable events);
}
