package clock;

/** The Google datatransport clock, named only by the scheduling classes. */
public interface Clock {
    long getTime();
}
