package transport;

/** Shrinker residue of the Google datatransport context value, named only by the scheduling residue. */
public abstract class AutoValueTransportContext extends TransportContext {
}
