package transport;

/** The Google datatransport context, named only by the scheduling classes. */
public abstract class TransportContext {
}
