package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders Java code calls: launch (a null context means none; the start and
 * flag ints of the compiled default call are not used) and runBlocking. The blocks are classes of
 * the shape `class X(args, continuation: Continuation<*>?) : suspend (CoroutineScope) -> T`.
 */
object CoroutineBuilders {
    /**
     * start and flags are ignored, so the coroutine always starts in the default mode.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Any?, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block() }

    /**
     * Blocks the calling thread until the block returns, and returns its result.
     */
    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)
}
