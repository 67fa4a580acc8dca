package aws.sdk.kotlin.services.s3.serde;

public abstract class HashUtils {
    public static int scrambleHash(int i) {
        // Multiplies, rotates left by 15, then multiplies again; int products wrap silently on
        // overflow.
        return (int) (Integer.rotateLeft((int) (i * (-862048943)), 15) * 461845907);
    }

    /**
     * Puts f in the high 32 bits and f2 in the low 32 bits, keeping raw bits.
     */
    public static final long packFloats(float f, float f2) {
        long xBits = Float.floatToRawIntBits(f);
        return (xBits << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }
}
