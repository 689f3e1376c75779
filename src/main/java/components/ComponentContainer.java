package components;

/** Firebase's component container, named only by perf/startup. */
public interface ComponentContainer {
}
