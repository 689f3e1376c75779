package synchronization;

/** Shrinker residue of the Google datatransport synchronization guard, named only by residue. */
public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
