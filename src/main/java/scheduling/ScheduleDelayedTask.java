/*
 * Sets the next call time of a transport context to the clock's current time plus a fixed delay,
 * inside a critical section.
 */
package scheduling;

import synchronization.SynchronizationGuard;

import transport.TransportContext;

public final class ScheduleDelayedTask implements SynchronizationGuard.CriticalSection {

    public final Uploader uploader;

    public final TransportContext transportContext;

    public final long delay;

    public ScheduleDelayedTask(Uploader uploader, TransportContext transportContext, long delay) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    @Override
    public final Object execute() {
        Uploader uploader = this.uploader;
        // Example: clock at 10000 with delay 500 stores 10500.
        uploader.eventStore.recordNextCallTime(uploader.clock.getTime() + this.delay, this.transportContext);
        return null;
    }
}
