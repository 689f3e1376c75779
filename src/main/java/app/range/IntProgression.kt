package app.range

/**
 * The base of IntRange. kotlin.ranges.IntProgression cannot be extended: its constructor is
 * internal.
 */
public open class IntProgression(start: Int, endInclusive: Int, public val step: Int) {
    public val first: Int = start
    public val last: Int = endInclusive

    /**
     * The sign of step decides the direction: (1, 0, step 1) is empty, (1, 0, step -1) is not.
     */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last
}
