package app.threading

import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * On API 26 and 27, hands coroutine exceptions to the platform's uncaught exception pre-handler.
 */
class UncaughtPreHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    // Holds `this` until the reflective lookup has run, then the found method or null
    @Volatile
    private var preHandler: Any? = this

    /**
     * Does nothing outside API 26 and 27. Within them, the first call looks up
     * getUncaughtExceptionPreHandler on Thread and caches the result. A cached null records that
     * the lookup failed, so it is not repeated.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            var method: Method?
            if (preHandler !== this) {
                method = preHandler as Method?
            } else {
                try {
                    method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    // A method that is not both public and static is discarded, because it is
                    // later invoked with a null receiver.
                    if (!Modifier.isPublic(method.modifiers) || !Modifier.isStatic(method.modifiers)) {
                        method = null
                    }
                } catch (t: Throwable) {
                    method = null
                }
                preHandler = method
            }

            var failure: Any? = null
            var handler: Thread.UncaughtExceptionHandler? = null
            if (method != null) {
                failure = method.invoke(null)
            }
            // If no method was found, or it returned something other than an
            // UncaughtExceptionHandler, handler stays null and the exception is passed nowhere.
            if (failure is Thread.UncaughtExceptionHandler) {
                handler = failure
            }
            handler?.uncaughtException(Thread.currentThread(), exception)
        }
    }

}
