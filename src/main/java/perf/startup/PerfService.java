package perf.startup;

import app.support.Logger;

/** Shrinker residue of the Firebase Performance service, named only by TraceStartupListener. */
public class PerfService {
    public static Logger logger;
}
