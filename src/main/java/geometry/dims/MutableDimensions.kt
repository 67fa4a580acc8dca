/*
 * Holds four mutable dp edge values that copyFrom overwrites in place from another instance, with
 * equality and hashing taken over all four.
 */
package geometry.dims

class MutableDimensions(
    var startDp: Float,
    var topDp: Float,
    var endDp: Float,
    var bottomDp: Float
) {
    fun copyFrom(other: MutableDimensions) {
        startDp = other.startDp
        topDp = other.topDp
        endDp = other.endDp
        bottomDp = other.bottomDp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MutableDimensions) return false
        // compareTo gives a total order where NaN equals NaN and -0.0 differs from 0.0, so
        // equality stays consistent with the Float hash codes below.
        return startDp.compareTo(other.startDp) == 0 && topDp.compareTo(other.topDp) == 0 &&
            endDp.compareTo(other.endDp) == 0 && bottomDp.compareTo(other.bottomDp) == 0
    }

    override fun hashCode(): Int {
        var result = startDp.hashCode()
        result = 31 * result + topDp.hashCode()
        result = 31 * result + endDp.hashCode()
        return 31 * result + bottomDp.hashCode()
    }

    override fun toString(): String = "MutableDimensions(startDp=$startDp, topDp=$topDp, endDp=$endDp, bottomDp=$bottomDp)"
}
