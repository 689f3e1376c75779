package components;

/** A Firebase component key, named only by perf/startup. */
public class ComponentKey {
}
