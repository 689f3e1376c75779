/*
 * An interface for anything that can return an underlying Java Class.
 */
package app.runtime

interface ClassProvider {
  fun getJavaClass(): Class<*>
}
