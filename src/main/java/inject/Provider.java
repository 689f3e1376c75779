package inject;

/** Firebase's component provider, named only by the scheduling classes. */
public interface Provider {
}
