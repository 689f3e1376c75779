package app.support;

/** Shrinker residue of Firebase Performance's logger, named only by perf/startup. */
public class Logger {
}
