package synchronization;

/** The Google datatransport synchronization failure, named only by the scheduling classes. */
public class SynchronizationException extends RuntimeException {
}
