package components;

/** Shrinker residue of a Firebase component key, named only by perf/startup. */
public class ComponentKey {
}
