package inject;

/** Firebase's deferred component, named only by the scheduling classes. */
public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
