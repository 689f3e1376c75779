package core;

/** Firebase's startup time, named only by perf/startup. */
public class StartupTime {
}
