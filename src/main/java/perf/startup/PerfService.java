package perf.startup;

import app.support.Logger;

/** The Firebase Performance service, named only by TraceStartupListener. */
public class PerfService {
    /**
     * Static, so one logger is shared by every user of the class.
     */
    public static Logger logger;
}
