package app.runtime

/**
 * Renders a lambda for toString (shrinker residue of kotlin.jvm.internal.Reflection): the
 * function interface it implements, without the kotlin.jvm.functions prefix.
 */
object ReflectionRenderer {
    @JvmStatic
    fun renderLambdaToString(function: FunctionWithArity<*>): String =
        function.javaClass.genericInterfaces[0].toString().removePrefix("kotlin.jvm.functions.")
}
