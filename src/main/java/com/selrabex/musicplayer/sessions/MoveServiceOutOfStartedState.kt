package com.selrabex.musicplayer.sessions

import ia.j0_2
import kotlinx.coroutines.withContext

/**
 * Runs ServiceStopBlock on the j0_2.b dispatcher and suspends until it finishes.
 */
internal suspend fun AudioService.moveServiceOutOfStartedState() {
    withContext(j0_2.b, ServiceStopBlock(this))
}
