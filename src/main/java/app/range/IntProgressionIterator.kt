/*
 * Steps an Int from first toward end, yielding end as the final value.
 */
package app.range

internal class IntProgressionIterator(first: Int, private val end: Int, private val step: Int) : IntIterator() {
    /**
     * The iterator is empty if first is already past end in the step's direction, for example
     * first 5, end 3, step 1.
     */
    private var hasRemaining = if (step > 0) first <= end else first >= end
    private var next = if (hasRemaining) first else end

    override fun hasNext(): Boolean = hasRemaining

    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }
}
