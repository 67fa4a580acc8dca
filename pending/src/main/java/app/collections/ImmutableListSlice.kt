package app.collections

import indexing.ListIndexChecks
import kotlinx.collections.immutable.implementations.immutableList.a_2

// Read-only view of the range [fromIndex, toIndex) of source, without copying.
internal class ImmutableListSlice<E>(private val source: a_2<E>, private val fromIndex: Int, toIndex: Int) : kotlin.collections.e_2<E>(), AllLinesData {
    override val size: Int

    init {
        // The range is checked against source.size before size is derived from it.
        ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
        size = toIndex - fromIndex
    }

    override fun get(index: Int): E {
        // Checked against the slice size, not source, so reads stay within the range.
        ListIndexChecks.checkElementIndex(index, size)
        return source.get(fromIndex + index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
        // Offsets are relative to this slice. A slice starting at 2 maps subList(1, 3) to source
        // [3, 5), with no nested slice.
        val start = this.fromIndex
        return ImmutableListSlice(source, start + fromIndex, start + toIndex)
    }
}
