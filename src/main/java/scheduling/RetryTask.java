/*
 * Schedules the next attempt for a transport context through the uploader's work scheduler;
 * ConnectivityCheckRunnable runs it inside the guard when no network is connected.
 */
package scheduling;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

public final class RetryTask implements SynchronizationGuard.CriticalSection {

    public final Uploader uploader;

    public final TransportContext transportContext;

    public final int attemptNumber;

    public RetryTask(Uploader uploader, TransportContext transportContext, int attemptNumber) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        TransportContext transportContext = this.transportContext;
        int attemptNumber = this.attemptNumber;
        // The attempt is advanced by one: a task built with attempt 2 schedules attempt 3.
        uploader.workScheduler.schedule(transportContext, attemptNumber + 1);
        return null;
    }
}
