package transport;

/** Shrinker residue of the Google datatransport context, named only by the scheduling residue. */
public abstract class TransportContext {
}
