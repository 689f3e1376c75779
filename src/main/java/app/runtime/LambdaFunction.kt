/*
 * A serializable base for lambdas with a fixed arity, rendered to text through ReflectionRenderer.
 */
package app.runtime

import java.io.Serializable

abstract class LambdaFunction<R>(override val arity: Int) : Serializable, FunctionWithArity<R> {
  override fun toString(): String {
    return ReflectionRenderer.renderLambdaToString(this)
  }
}
