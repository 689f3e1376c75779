package clock;

/** Shrinker residue of the Google datatransport clock, named only by the scheduling residue. */
public interface Clock {
    long getTime();
}
