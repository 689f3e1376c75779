/*
 * Provides a navigate-up listener whose onNavigateUp always returns false, because it delegates to
 * a stored lambda.
 */
package app.lifecycle.args

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Boolean-returning function to the navigate-up listener interface.
class NoNavigateUpListener :
    AppBarConfiguration.OnNavigateUpListener,
    FunctionAdapter {
    private val function: () -> Boolean = { false }

    override fun onNavigateUp(): Boolean {
        return this.function.invoke()
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    /**
     * Two adapters are equal when both are navigate-up listeners with the same function delegate.
     * hashCode uses that same function, so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is AppBarConfiguration.OnNavigateUpListener &&
            other is FunctionAdapter &&
            this.function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
