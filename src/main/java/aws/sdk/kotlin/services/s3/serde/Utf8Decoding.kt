package aws.sdk.kotlin.services.s3.serde

import com.misano.library.networking.RetrofitInstanceOf
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import model.text.TextValue

/**
 * Decodes a four-byte UTF-8 sequence into a surrogate pair at [resultPos].
 */
@Throws(InvalidProtocolBufferException::class)
fun handleFourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
    // Rejects non-continuation bytes and code points outside U+10000..U+10FFFF.
    if (byte2.isNotContinuationByte()
        || (byte1.toInt() shl 28) + (byte2 + 0x70) shr 30 != 0
        || byte3.isNotContinuationByte()
        || byte4.isNotContinuationByte()
    ) {
        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
    }
    // The lead byte gives 3 bits and each continuation byte gives 6.
    val codepoint = ((byte1.toInt() and 0x07) shl 18) or
            ((byte2.toInt() and 0x3F) shl 12) or
            ((byte3.toInt() and 0x3F) shl 6) or
            (byte4.toInt() and 0x3F)

    // Java's representation of a surrogate pair.
    resultArr[resultPos] = ((codepoint ushr 10) + /*MIN_HIGH_SURROGATE*/0xD800 - (/*MIN_SUPPLEMENTARY_CODE_POINT*/0x010000 ushr 10)).toChar()
    // For U+1F600 the high surrogate is 0xD83D and this low one is 0xDE00, taken from the low 10
    // bits.
    resultArr[resultPos + 1] = ((codepoint and 0x3FF) + /*MIN_LOW_SURROGATE*/0xDC00).toChar()
}

/**
 * Bytes are signed, so 0x00..0x7F are exactly the non-negative values.
 */
fun Byte.isAscii(): Boolean = this >= 0

/**
 * Decodes a two-byte UTF-8 sequence (U+0080 - U+07FF) into [result] at [resultOffset].
 */
@Throws(InvalidProtocolBufferException::class)
fun handleTwoBytes(testNum: Byte, nextByte: Byte, result: CharArray, resultOffset: Int) {
    // If the first byte is 0xc0 or 0xc1, the codepoint would be less
    // than 0x80 (below the valid range for two-byte UTF-8), hence
    // invalid.
    if (testNum < /*C2*/-62 || nextByte.isNotContinuationByte()) {
        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
    }
    // For example, C3 A9 decodes to (3 shl 6) or 0x29, which is U+00E9.
    result[resultOffset] = (((testNum.toInt() and 0x1F) shl 6) or (nextByte.toInt() and 0x3F)).toChar()
}

/**
 * Decodes a three-byte UTF-8 sequence into [result] at [resultOffset].
 */
@Throws(InvalidProtocolBufferException::class)
fun handleThreeBytes(testNum: Byte, byte2: Byte, byte3: Byte, result: CharArray, resultOffset: Int) {
    // Rejects overlong encodings (E0 followed by less than A0) and
    // surrogates (ED followed by A0 or more).
    if (byte2.isNotContinuationByte()
        || testNum.toInt() /*E0*/== -32 && byte2 < /*A0*/-96
        || testNum.toInt() /*ED*/== -19 && byte2 >= /*A0*/-96
        || byte3.isNotContinuationByte()
    ) {
        throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
    }
    result[resultOffset] = (((testNum.toInt() and 0xf) shl 12)
            or ((byte2.toInt() and 0x3F) shl 6)
            or (byte3.toInt() and 0x3F)).toChar()
}

/**
 * Continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so anything above -65 is not one.
 */
fun Byte.isNotContinuationByte(): Boolean = this > -65

/**
 * Wraps the lower-case string form of [enum] in a [TextValue].
 */
fun toTextValue(enum: RetrofitInstanceOf): TextValue =
    TextValue(enum.toString().lowercase())
