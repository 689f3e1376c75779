package h8

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders Java code calls: q = launch (a null context means none; the start and
 * flag ints of the compiled default call are not used), t = runBlocking. The blocks are classes of
 * the shape `class X(args, continuation: Continuation<*>?) : suspend (CoroutineScope) -> T`.
 */
object b_2 {
    @JvmStatic
    fun q(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Any?, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block() }

    @JvmStatic
    fun <T> t(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
}
