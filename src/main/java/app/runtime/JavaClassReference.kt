/*
 * Wraps a Java Class as a ClassProvider, and its equality and hash follow the wrapped class.
 */
package app.runtime

class JavaClassReference(val jClass: Class<*>) : ClassProvider {
  override fun getJavaClass(): Class<*> {
    return jClass
  }

  /**
   * Equal only to another reference that wraps the same Class, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean {
    return other is JavaClassReference && jClass == other.jClass
  }

  override fun hashCode(): Int {
    return jClass.hashCode()
  }

  override fun toString(): String {
    return jClass.toString() + " (Kotlin reflection is not available)"
  }
}
