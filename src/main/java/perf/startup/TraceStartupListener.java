package perf.startup;

import app.support.Logger;
import core.FirebaseApp;
import monitor.AppStateMonitor;

/**
 * Cold start callback that looks up the perf component of the default app.
 */
public final class TraceStartupListener implements AppStateMonitor.AppColdStartCallback {
  @Override
  public final void onAppColdStart() {
    // The results are unused; the lookups are done for their side effects.
    Logger logger = PerfService.logger;
    // Throws if the default app has not been initialized; checkNotDeleted also throws if it was
    // deleted.
    FirebaseApp firebaseApp = FirebaseApp.getInstance();
    firebaseApp.checkNotDeleted();
    PerfService firebasePerf =
        (PerfService) firebaseApp.components.get(PerfService.class);
  }
}
