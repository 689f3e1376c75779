/*
 * Holds the collaborators of an upload as public fields: the context, event store, synchronization
 * guard, work scheduler, client metrics store and clock.
 */
package scheduling;

import android.content.Context;

import clock.Clock;
import persistence.ClientHealthMetricsStore;
import persistence.EventStore;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

/** The Google datatransport uploader, named only by the scheduling classes. */
public class Uploader {
    public Context context;
    public EventStore eventStore;
    public SynchronizationGuard guard;
    public WorkScheduler workScheduler;
    public ClientHealthMetricsStore clientHealthMetricsStore;
    public Clock clock;

    public void uploadEvents(TransportContext transportContext, int attemptNumber) {
    }

    /**
     * Takes the same transport context and attempt number pair that uploadEvents takes.
     */
    public interface WorkScheduler {
        void schedule(TransportContext transportContext, int attemptNumber);
    }
}
