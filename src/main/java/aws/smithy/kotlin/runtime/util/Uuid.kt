package aws.smithy.kotlin.runtime.util

import kotlin.random.Random

/**
 * A UUID made of its most and least significant bits; [toString] gives its canonical string form.
 */
class Uuid(val mostSignificantBits: Long, val leastSignificantBits: Long) {
    companion object {
        private val hexDigits = "0123456789abcdef".toCharArray()
        private val defaultRandom = Random
        private val versionMask = 0x0000_0000_0000_F000L
        private val versionFlag = 0x0000_0000_0000_4000L
        private val variantMask = 0xC000_0000_0000_0000uL.toLong()
        private val signBit = 1L shl Long.SIZE_BITS - 1
    }

    // Writes len bytes of src, starting srcOffset bytes from its most significant end, as two
    // lowercase hex digits each into dest from destOffset.
    private fun writeHexBytes(src: Long, srcOffset: Int, dest: CharArray, destOffset: Int, len: Int) {
        var destIndex = destOffset
        for (i in srcOffset until srcOffset + len) {
            val byte = (src ushr ((7 - i) * 8)).toInt() and 0xff
            dest[destIndex++] = hexDigits[byte shr 4]
            dest[destIndex++] = hexDigits[byte and 0xf]
        }
    }

    // 8-4-4-4-12 layout with dashes at 8, 13, 18 and 23
    val stringValue: String = run {
        // 36 chars are 32 hex digits (16 bytes) plus the 4 dashes.
        val chars = CharArray(36)
        // Groups fill chars 0-7, 9-12, 14-17, 19-22 and 24-35; the dash slots sit between them, so
        // every index is written once.
        writeHexBytes(mostSignificantBits, 0, chars, 0, 4)
        chars[8] = '-'
        writeHexBytes(mostSignificantBits, 4, chars, 9, 2)
        chars[13] = '-'
        writeHexBytes(mostSignificantBits, 6, chars, 14, 2)
        chars[18] = '-'
        writeHexBytes(leastSignificantBits, 0, chars, 19, 2)
        chars[23] = '-'
        writeHexBytes(leastSignificantBits, 2, chars, 24, 6)

        String(
            chars
        )
    }

    /**
     * Equality compares both halves, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false

        if (mostSignificantBits != other.mostSignificantBits) return false
        return leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        // Mixes both halves, so values that differ only in the low half still hash differently.
        var result = mostSignificantBits.hashCode()
        result = 31 * result + leastSignificantBits.hashCode()
        return result
    }

    override fun toString(): String {
        return stringValue
    }
}
