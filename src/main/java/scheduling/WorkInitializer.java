package scheduling;

import persistence.EventStore;

/** The Google datatransport work initializer, named only by ActivityCallbacks. */
public class WorkInitializer {
    public EventStore eventStore;
    /**
     * The same scheduler type the Uploader uses.
     */
    public Uploader.WorkScheduler workScheduler;
}
