/*
 * Produces Handlers on a given Looper that are asynchronous where the platform allows it, reaching
 * the platform methods through reflection. It also tries once, at load time, to wrap such a
 * handler for the main looper in a HandlerDispatcher, keeping null if that throws.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    // Creates an asynchronous Handler where the platform offers one
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return createAsyncMethod.invoke(null, looper) as Handler
        }
        // Below API P, the constructor whose last argument is the async flag is tried; if it does
        // not exist, a plain Handler is returned instead.
        return try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
            constructor.newInstance(looper, null, true)
        } catch (ex: NoSuchMethodException) {
            Handler(looper)
        }
    }

    private val _mainDispatcher: CoreDispatcher? = runCatching {
        HandlerDispatcher(
            createHandler(Looper.getMainLooper())
        )
    }.getOrNull()

}
