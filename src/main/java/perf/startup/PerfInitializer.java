/*
 * All setup runs in the constructor, in a fixed order. The config resolver gets the app context
 * and its logcat switch, then the app state monitor is hooked into activity lifecycle callbacks
 * and given a cold start listener. App start tracing follows only when a StartupTime is supplied,
 * and gauge collection starts last.
 */
package perf.startup;

import android.app.Application;
import android.content.Context;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import config.ConfigResolver;
import core.FirebaseApp;
import core.StartupTime;
import monitor.AppStateMonitor;
import util.LogUtils;

import java.util.concurrent.Executor;

/** Early setup of performance monitoring: config, app state monitoring and app start tracing. */
public final class PerfInitializer {

  public PerfInitializer(FirebaseApp firebaseApp, StartupTime firebaseRemoteConfig, Executor backgroundExecutor) {
    firebaseApp.checkNotDeleted();
    Context appContext = firebaseApp.applicationContext;
    ConfigResolver configResolver = ConfigResolver.getInstance();

    // Configures ConfigResolver.
    ConfigResolver.logger.logcatEnabled = LogUtils.isLoggingEnabled(appContext);
    configResolver.deviceCache.setContext(appContext);

    AppStateMonitor appStateMonitor = AppStateMonitor.getInstance();
    // Registers the monitor for activity lifecycle callbacks only once.
    synchronized (appStateMonitor) {
      // The flag is read and set under the monitor's lock, so concurrent initializers register the
      // callbacks once. If the application context is not an Application, it stays false and a
      // later construction can try again.
      if (!appStateMonitor.registered) {
        Context applicationContext = appContext.getApplicationContext();
        if (applicationContext instanceof Application) {
          ((Application) applicationContext).registerActivityLifecycleCallbacks(appStateMonitor);
          appStateMonitor.registered = true;
        }
      }
    }
    appStateMonitor.registerForAppColdStart(new TraceStartupListener());

    // A null StartupTime skips app start tracing entirely; the tracer is given the context before
    // its task is queued on the background executor.
    if (firebaseRemoteConfig != null) {
      AppStartTrace appStartTrace = AppStartTrace.i();
      appStartTrace.m(appContext);
      backgroundExecutor.execute(new AppStartTrace.b_2(appStartTrace));
    }

    SessionManager.getInstance().initializeGaugeCollection();
  }
}
