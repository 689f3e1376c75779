package persistence;

import transport.TransportContext;

/** Shrinker residue of the Google datatransport event store, named only by the scheduling residue. */
public interface EventStore {
    int cleanUp();

    Iterable loadActiveContexts();

    Iterable loadBatch(TransportContext transportContext);

    void recordFailure(Iterable events);

    void recordNextCallTime(long timestamp, TransportContext transportContext);

    void recordSuccess(Iterable events);
}
