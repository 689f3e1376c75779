package inject;

/** Shrinker residue of Firebase's deferred component, named only by the scheduling residue. */
public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
