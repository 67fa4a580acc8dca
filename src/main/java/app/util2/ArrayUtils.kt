/*
 * Offers binary search over the sorted prefix of int and long arrays, a helper that throws
 * IllegalArgumentException, and shared empty arrays.
 */
package app.util2

object ArrayUtils {
    // Binary search over the first `size` elements; returns the index of `value`,
    // or the inverted insertion point when it is absent
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var low = 0
        // A size of 0 makes high -1, so the loop is skipped and -1 is returned.
        var high = size - 1
        while (low <= high) {
            // ushr 1 halves the sum as unsigned, so the midpoint stays correct even when low +
            // high overflows Int.MAX_VALUE.
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else {
                // Reached only when midValue >= value, so this test is true only on equality.
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
        }
        // low is the insertion point, and inv() gives -(low + 1), so a miss is always negative;
        // searching 5 in [1, 3, 7] ends with low = 2 and returns -3.
        return low.inv()
    }

    // Same as binarySearchInts, for longs
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midValue = array[mid]
            if (midValue < value) {
                low = mid + 1
            } else {
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
        }
        return low.inv()
    }

    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)
    val EMPTY_INT_ARRAY = IntArray(0)
    val EMPTY_LONG_ARRAY = LongArray(0)
}
