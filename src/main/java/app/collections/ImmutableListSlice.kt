/*
 * Presents a contiguous range of an immutable list as an immutable list that reads through to the
 * source by offsetting each index, without copying. A subList of a slice is built directly over
 * the original source, so offsets add up instead of stacking views.
 */
package app.collections

import aws.sdk.kotlin.services.s3.serde.Preconditions
import kotlinx.collections.immutable.ImmutableList

// Read-only view of the range [fromIndex, toIndex) of source, without copying.
internal class ImmutableListSlice<E>(private val source: ImmutableList<E>, private val fromIndex: Int, toIndex: Int) : kotlin.collections.AbstractList<E>(), ImmutableList<E> {
    override val size: Int

    init {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, source.size)
        size = toIndex - fromIndex
    }

    override fun get(index: Int): E {
        Preconditions.checkElementIndex(index, size)
        return source.get(fromIndex + index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size)
        val start = this.fromIndex
        // Example: a slice of source range [2, 8) asked for subList(1, 3) yields source range [3,
        // 5).
        return ImmutableListSlice(source, start + fromIndex, start + toIndex)
    }
}
