package aws.sdk.kotlin.services.s3.serde;

import androidx.compose.ui.util.MathHelpersKt;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class PackedFloats {
    /**
     * Applies lerp with f to the two high halves, then to the two low halves, and repacks the
     * results in the same order.
     */
    public static final long lerpPacked(long j, long j2, float f) {
        float lerpedX = MathHelpersKt.lerp(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j2 >> 32)), f);
        float lerpedY = MathHelpersKt.lerp(Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j2 & 4294967295L)), f);
        return (Float.floatToRawIntBits(lerpedY) & 4294967295L) | ((long) Float.floatToRawIntBits(lerpedX) << 32);
    }

    public static final long packFloats(float f, float f2) {
        // The mask stops the low half from sign-extending. For f2 = -0f the raw bits are
        // 0x80000000, which unmasked would set all 32 high bits.
        return (Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    // True when neither half has an all-ones exponent (no infinity or NaN).
    public static final boolean isFinite(long j) {
        // After the XOR, a half's exponent field is zero only where it was all ones. Subtracting 1
        // from each 32-bit half sets bit 31 only for a zero half, and ~exponents keeps that bit.
        // Any surviving bit therefore means infinity or NaN.
        long exponents = j & 0x7f8000007f800000L ^ 0x7f8000007f800000L;
        return (~exponents & exponents - 4294967297L & 0x8000000080000000L) == 0L;
    }

    public static final boolean isSpecified(long j) {
        // Sign bits are cleared before comparing, so a value that differs only in sign still
        // counts as unspecified.
        return (j & 0x7fffffff7fffffffL) != 9205357640488583168L;
    }

    /**
     * Always the exact negation of isSpecified.
     */
    public static final boolean isUnspecified(long j) {
        return (j & 0x7fffffff7fffffffL) == 9205357640488583168L;
    }

    /**
     * Behaves like the other lenientFormat copies and also overwrites the caller's argument array.
     */
    public static String lenientFormat(String str, Object... objArr) {
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            Object value;
            if (obj == null) {
                value = "null";
            } else {
                try {
                    value = obj.toString();
                } catch (Exception e) {
                    String str2 = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), e);
                    value = new StringBuilder("<").append(str2).append(" threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            objArr[i] = value;
        }
        StringBuilder sb = new StringBuilder(objArr.length * 16 + str.length());
        int start = 0;
        int argIndex = 0;
        while (argIndex < objArr.length) {
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(str, start, placeholder);
            sb.append(objArr[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        sb.append(str, start, str.length());
        if (argIndex < objArr.length) {
            sb.append(" [");
            sb.append(objArr[argIndex]);
            for (int i3 = argIndex + 1; i3 < objArr.length; i3++) {
                sb.append(", ");
                sb.append(objArr[i3]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
