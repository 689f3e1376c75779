package synchronization;

/** Shrinker residue of the Google datatransport synchronization failure, named only by residue. */
public class SynchronizationException extends RuntimeException {
}
