/*
 * Compares values by their natural Comparable order, ascending for type 0 and descending for any
 * other type; reversed() returns the opposite shared singleton.
 */
package util.compare

class OrderComparator(val type: Int) : Comparator<Any> {
    companion object {
        @JvmField
        val ASCENDING = OrderComparator(0)

        @JvmField
        val DESCENDING = OrderComparator(1)
    }

    override fun compare(a: Any, b: Any): Int {
        return when (type) {
            // Arguments must be Comparable, or the cast throws ClassCastException.
            0 -> (a as Comparable<Any>).compareTo(b)
            else -> (b as Comparable<Any>).compareTo(a)
        }
    }

    override fun reversed(): Comparator<Any> {
        return when (type) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }
}
