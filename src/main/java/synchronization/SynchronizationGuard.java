package synchronization;

/** The Google datatransport synchronization guard, named only by the scheduling classes. */
public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    /**
     * execute runs inside the guard, and its result is what runCriticalSection returns.
     */
    interface CriticalSection<T> {
        T execute();
    }
}
