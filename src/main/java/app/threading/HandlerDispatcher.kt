/*
 * Runs coroutine work on the Handler's thread. dispatch posts each block, and a delay becomes a
 * postDelayed that resumes the continuation.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.threading

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A dispatcher that posts to a Handler, as kotlinx.coroutines' HandlerContext does.
 */
class HandlerDispatcher(private val handler: Handler) : CoreDispatcher() {
    /**
     * Returns itself, so even immediate dispatch posts instead of running in place.
     */
    override val immediate: HandlerDispatcher get() = this

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        // A delay of 0 still waits for one pass through the Handler's queue.
        handler.postDelayed({ continuation.resume(Unit) }, timeMillis)
    }
}
