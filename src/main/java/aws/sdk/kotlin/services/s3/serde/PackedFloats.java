/*
 * Treats a long as two floats, the first in the high 32 bits and the second in the low 32, stored
 * as raw bit patterns. The helpers pack, interpolate and classify such pairs. The class also
 * carries a copy of the lenient "%s" formatter.
 */
package aws.sdk.kotlin.services.s3.serde;

import androidx.compose.ui.util.MathHelpersKt;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class PackedFloats {
    /**
     * Applies lerp with fraction to the two high halves, then to the two low halves, and repacks the
     * results in the same order.
     */
    public static final long lerpPacked(long start, long stop, float fraction) {
        // Shifting right and then casting to int keeps the high half's bits, while masking keeps
        // the low half's bits.
        float lerpedX = MathHelpersKt.lerp(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (stop >> 32)), fraction);
        float lerpedY = MathHelpersKt.lerp(Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (stop & 4294967295L)), fraction);
        return (Float.floatToRawIntBits(lerpedY) & 4294967295L) | ((long) Float.floatToRawIntBits(lerpedX) << 32);
    }

    public static final long packFloats(float x, float y) {
        // The mask stops the low half from sign-extending. For y = -0f the raw bits are
        // 0x80000000, which unmasked would set all 32 high bits.
        return (Float.floatToRawIntBits(y) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
    }

    // True when neither half has an all-ones exponent (no infinity or NaN).
    public static final boolean isFinite(long packed) {
        // XOR with the exponent mask turns a half to zero exactly when its exponent is all ones.
        // For example, infinity's bits 0x7f800000 give 0, while the bits of 1f, 0x3f800000, give
        // 0x40000000.
        long exponents = packed & 0x7f8000007f800000L ^ 0x7f8000007f800000L;
        // Subtracting 1 from each half sets bit 31 only in a half that was zero, and ~exponents
        // keeps that bit, so any non-finite half makes the result nonzero. After the XOR, nonzero
        // halves stay below bit 31, so no borrow crosses between them.
        return (~exponents & exponents - 4294967297L & 0x8000000080000000L) == 0L;
    }

    /**
     * Clearing bit 31 of each half first makes the sign of either float irrelevant; isUnspecified
     * is the exact negation of this check.
     */
    public static final boolean isSpecified(long packed) {
        return (packed & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    public static final boolean isUnspecified(long packed) {
        return (packed & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    /**
     * Rewrites args in place. With template "x=%s" and args (null, 3) it returns "x=null [3]".
     */
    public static String lenientFormat(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            Object value;
            if (arg == null) {
                value = "null";
            } else {
                try {
                    value = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    value = new StringBuilder("<").append(objectToString).append(" threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            args[i] = value;
        }
        // The capacity guesses sixteen characters per argument; it only sizes the buffer and does
        // not limit the output.
        StringBuilder sb = new StringBuilder(args.length * 16 + template.length());
        int start = 0;
        int argIndex = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(template, start, placeholder);
            sb.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        // Text after the last used placeholder, including any unfilled "%s", is copied as it
        // stands.
        sb.append(template, start, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                sb.append(", ");
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
