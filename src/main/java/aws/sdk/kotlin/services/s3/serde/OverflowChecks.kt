package aws.sdk.kotlin.services.s3.serde

/**
 * Argument and overflow checks of the checked long arithmetic in NumberMath.
 */
object OverflowChecks {
    /** Throws [ArithmeticException] naming the operation and its operands unless [condition] holds. */
    fun checkNoOverflow(condition: Boolean, methodName: String, a: Long, b: Long) {
        if (!condition) {
            throw ArithmeticException("overflow: $methodName($a, $b)")
        }
    }

    /** Throws [IllegalArgumentException] when [x] is negative; returns [x]. */
    fun checkNonNegative(x: Long, role: String): Long {
        if (x < 0) {
            throw IllegalArgumentException("$role ($x) must be >= 0")
        }
        return x
    }
}
