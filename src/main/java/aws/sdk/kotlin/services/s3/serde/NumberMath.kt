@file:OptIn(InternalApi::class)

package aws.sdk.kotlin.services.s3.serde

import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.hashing.Crc32
import aws.smithy.kotlin.runtime.hashing.Crc32c
import aws.smithy.kotlin.runtime.hashing.HashFunction
import aws.smithy.kotlin.runtime.hashing.Md5
import aws.smithy.kotlin.runtime.hashing.Sha1
import aws.smithy.kotlin.runtime.hashing.Sha256
import java.math.RoundingMode

/**
 * Returns `a + b`, failing if the addition overflows.
 */
fun checkedAdd(a: Long, b: Long): Long {
  val result = a + b
  // Overflow is only possible when a and b share a sign and the result's sign differs from theirs.
  OverflowChecks.checkNoOverflow(((a xor b) < 0L) or ((a xor result) >= 0L), "checkedAdd", a, b)
  return result
}

/**
 * Returns `this * 64`, failing if the multiplication overflows.
 */
fun Long.times64(): Long {
  // Sum of leading zeros and leading ones of both factors; above 65 the product always fits.
  val leadingZeros = countLeadingZeroBits() + inv().countLeadingZeroBits() +
    64L.countLeadingZeroBits() + (-65L).countLeadingZeroBits()
  if (leadingZeros > 65) {
    return this * 64L
  }
  // Below 64 leading bits the product always overflows. At 64 or 65 it may fit, so the division
  // check below decides.
  OverflowChecks.checkNoOverflow(leadingZeros >= 64, "checkedMultiply", this, 64L)
  val result = this * 64L
  OverflowChecks.checkNoOverflow(this == 0L || result / this == 64L, "checkedMultiply", this, 64L)
  return result
}

/**
 * Returns `a / b`, rounded according to [mode].
 *
 * @throws ArithmeticException if [mode] is [RoundingMode.UNNECESSARY] and the division is inexact
 */
fun divideRounded(a: Long, b: Long, mode: RoundingMode): Long {
  val quotient = a / b
  // The remainder takes the sign of `a` because Long division truncates toward zero.
  val remainder = a - b * quotient
  if (remainder == 0L) {
    return quotient
  }
  // 1 or -1, the sign of the exact quotient
  val signum = ((a xor b) shr 63).toInt() or 1
  val increment = when (mode) {
    RoundingMode.UNNECESSARY -> {
      // A zero remainder has already returned, so UNNECESSARY always throws when it gets here.
      if (remainder != 0L) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
      }
      false
    }
    RoundingMode.DOWN -> false
    RoundingMode.FLOOR -> signum < 0
    RoundingMode.UP -> true
    RoundingMode.CEILING -> signum > 0
    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
      val absRemainder = Math.abs(remainder)
      // Compares the remainder with half of the divisor.
      val cmpRemToHalfDivisor = absRemainder - (Math.abs(b) - absRemainder)
      if (cmpRemToHalfDivisor == 0L) {
        // On a tie, HALF_UP moves away from zero, HALF_EVEN moves only when the quotient is odd,
        // and HALF_DOWN stays.
        mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (quotient and 1L) != 0L)
      } else {
        cmpRemToHalfDivisor > 0L
      }
    }
    else -> throw AssertionError()
  }
  // Adding signum moves away from zero. For -7 / 2 the quotient is -3, and FLOOR gives -4.
  return if (increment) quotient + signum else quotient
}

/**
 * Calculates the greatest common divisor of two non-negative values with the binary GCD algorithm.
 * `gcd(0, b)` is `b` and `gcd(a, 0)` is `a`.
 */
@Throws(
  IllegalArgumentException::class)
fun Long.gcd(b: Long): Long {
  // Both inputs must be non-negative.
  OverflowChecks.checkNonNegative(this, "a")
  OverflowChecks.checkNonNegative(b, "b")

  if (this == 0L) {
    return b
  } else if (b == 0L) {
    return this
  }

  // Common factors of two are removed here and restored at the end.
  val aTwos = this.countTrailingZeroBits()
  var a = this shr aTwos
  val bTwos = b.countTrailingZeroBits()
  var b = b shr bTwos

  // a and b stay odd; each step replaces them with |a - b| (made odd again) and min(a, b).
  while (a != b) {
    val delta = a - b
    // Without a branch, this equals delta when delta is negative and 0 otherwise.
    val minDeltaOrZero = (delta shr 63) and delta
    val absDelta = delta - minDeltaOrZero - minDeltaOrZero
    // b becomes min(a, b) and a becomes |a - b|; shifting out the trailing zeros keeps a odd.
    b += minDeltaOrZero
    a = absDelta shr absDelta.countTrailingZeroBits()
  }

  // The shared power of two is restored. For gcd(12, 18), 3<<2 and 9<<1 give an odd gcd of 3, then
  // 3 shl 1 gives 6.
  return a shl minOf(aTwos, bTwos)
}

fun hash(fn: HashFunction, input: ByteArray): ByteArray {
    // The whole input goes in one update and is then digested.
    fn.update(input, 0, input.size)
    return fn.digest()
}

fun ByteArray.hash(hashSupplier: () -> HashFunction): ByteArray =
    hash(hashSupplier(), this)

/**
 * Returns `this * q`, or [Long.MAX_VALUE] / [Long.MIN_VALUE] (by the sign of the product) if it overflows.
 */
fun Long.saturatedTimes(q: Long): Long {
  val leadingZeros = countLeadingZeroBits() + inv().countLeadingZeroBits() +
    q.countLeadingZeroBits() + q.inv().countLeadingZeroBits()
  if (leadingZeros > 65) {
    return this * q
  }

  // the return value if the result overflows
  val limit = ((this xor q) ushr 63) + Long.MAX_VALUE

  // MIN_VALUE times a negative overflows yet can pass the division check: -1 * MIN_VALUE gives
  // MIN_VALUE, and MIN_VALUE / -1 is MIN_VALUE again.
  if ((leadingZeros < 64) or ((q == Long.MIN_VALUE) and (this < 0L))) {
    return limit
  }
  val result = this * q
  if (this != 0L && result / this != q) {
    return limit
  }
  return result
}

/**
 * Names are matched case-insensitively, and an unknown name gives null.
 */
fun hashFunctionByName(algorithm: String): HashFunction? = when (algorithm.lowercase()) {
    "crc32c" -> Crc32c()
    "sha256" -> Sha256()
    "md5" -> Md5()
    "sha1" -> Sha1()
    "crc32" -> Crc32()
    else -> null
}
