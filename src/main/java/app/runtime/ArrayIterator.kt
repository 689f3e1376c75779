package app.runtime

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
  var index = 0

  /**
   * With a 3-element array, next returns indices 0, 1 and 2, and then hasNext becomes false.
   */
  override fun hasNext(): Boolean {
    return index < array.size
  }

  override fun next(): T {
    try {
      return array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      // Undo the increment so the position stays at the end.
      index -= 1
      throw NoSuchElementException(e.message)
    }
  }
}
