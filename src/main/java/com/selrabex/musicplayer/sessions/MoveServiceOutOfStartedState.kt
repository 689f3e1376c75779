package com.selrabex.musicplayer.sessions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs ServiceStopBlock on the main dispatcher and suspends until it finishes.
 */
internal suspend fun AudioService.moveServiceOutOfStartedState() {
    withContext(Dispatchers.Main, ServiceStopBlock(this))
}
