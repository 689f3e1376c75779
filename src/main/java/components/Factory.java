package components;

/** Firebase's component factory, as perf/startup implements it. */
public interface Factory {
    /**
     * Builds one component from the given container.
     */
    Object create(ComponentContainer container);
}
