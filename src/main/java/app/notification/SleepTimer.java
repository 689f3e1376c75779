/*
 * Counts down to a pause of the controller, ticking once a second; each tick marks the
 * controller's timer as running and finishing clears that mark.
 */
package app.notification;

import android.os.CountDownTimer;

public final class SleepTimer extends CountDownTimer {
    public final PlaybackController controller;

    public SleepTimer(PlaybackController controller, final long millisInFuture) {
        super(millisInFuture, 1000L);
        this.controller = controller;
    }

    @Override
    public final void onFinish() {
        this.controller.timerRunning = false;
        this.controller.pause();
    }

    @Override
    public final void onTick(final long millisUntilFinished) {
        this.controller.timerRunning = true;
    }
}
