/*
 * Runs one upload attempt for a transport context: it first runs an ActionDispatcher over the
 * event store inside the synchronization guard, then uploads if a network is connected or, inside
 * the guard again, schedules the next attempt. The callback runs last whatever happened.
 */
package scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ui.menu.ActionDispatcher;

import persistence.EventStore;

import synchronization.SynchronizationException;
import synchronization.SynchronizationGuard;

import transport.AutoValueTransportContext;
import transport.TransportContext;

import java.util.Objects;

public final class ConnectivityCheckRunnable implements Runnable {

    public final Uploader uploader;

    public final TransportContext transportContext;

    public final int transactionKey;

    public final Runnable callback;

    public ConnectivityCheckRunnable(Uploader uploader, AutoValueTransportContext transportContext, int transactionKey, Runnable callback) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.transactionKey = transactionKey;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TransportContext transportContext = this.transportContext;
        int transactionKey = this.transactionKey;
        Runnable callback = this.callback;
        Uploader uploader = this.uploader;
        SynchronizationGuard eventStoreConfig = uploader.guard;
        try {
            EventStore secureStorage = uploader.eventStore;
            // A null event store throws here, before the guard is entered; the catch below does
            // not handle that, but the finally still runs the callback.
            Objects.requireNonNull(secureStorage);
            eventStoreConfig.runCriticalSection(new ActionDispatcher(0, secureStorage));
            // No active network gives null, which takes the retry branch.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
            // Upload now when connected, otherwise schedule another attempt.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                uploader.uploadEvents(transportContext, transactionKey);
            } else {
                eventStoreConfig.runCriticalSection(new RetryTask(uploader, transportContext, transactionKey));
            }
        } catch (SynchronizationException e) {
            // The guard itself failed, so the next attempt is scheduled directly, outside any
            // critical section; transactionKey 2 schedules attempt 3.
            uploader.workScheduler.schedule(transportContext, transactionKey + 1);
        } finally {
            callback.run();
        }
    }
}
