package aws.sdk.kotlin.services.s3.serde;

public abstract class HashUtils {
    public static int scrambleHash(int i) {
        // Multiplies, rotates left by 15, then multiplies again; int products wrap silently on
        // overflow.
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }

    /**
     * Puts x in the high 32 bits and y in the low 32 bits, keeping raw bits.
     */
    public static final long packFloats(float x, float y) {
        long xBits = Float.floatToRawIntBits(x);
        return (xBits << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }
}
