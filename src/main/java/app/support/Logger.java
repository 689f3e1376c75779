package app.support;

/** The performance monitor's logger; perf/startup holds one and calls nothing on it. */
public class Logger {
}
