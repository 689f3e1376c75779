/*
 * A Function that also reports its arity as an integer.
 */
package app.runtime

interface FunctionWithArity<R> : Function<R> {
  val arity: Int
}
