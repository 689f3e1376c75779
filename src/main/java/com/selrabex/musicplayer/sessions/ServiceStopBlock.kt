package com.selrabex.musicplayer.sessions

import androidx.core.app.ServiceCompat
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the stopped service out of the foreground and the started state and removes its
 * notification (a paused one is no longer foreground, so stopForeground alone would leave it).
 */
internal fun ServiceStopBlock(service: AudioService): suspend CoroutineScope.() -> Unit = {
    ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
    service.notificationHelper?.notificationManager?.cancel(1)
    service.stopSelf()
    service.isServiceStarted = false
}
