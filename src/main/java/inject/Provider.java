package inject;

/** Shrinker residue of Firebase's component provider, named only by the scheduling residue. */
public interface Provider {
}
