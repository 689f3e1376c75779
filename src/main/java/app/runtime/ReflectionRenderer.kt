package app.runtime

/**
 * Renders a lambda for toString, as kotlin.jvm.internal.Reflection does: the function interface
 * it implements, without the kotlin.jvm.functions prefix.
 */
object ReflectionRenderer {
    /**
     * Example: "kotlin.jvm.functions.Function0<java.lang.Boolean>" renders as
     * "Function0<java.lang.Boolean>".
     */
    @JvmStatic
    fun renderLambdaToString(function: FunctionWithArity<*>): String =
        function.javaClass.genericInterfaces[0].toString().removePrefix("kotlin.jvm.functions.")
}
