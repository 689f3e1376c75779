package transport;

/** The Google datatransport context value, named only by the scheduling classes. */
public abstract class AutoValueTransportContext extends TransportContext {
}
