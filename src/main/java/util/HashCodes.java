package util;

/**
 * Folds one int field into a running data-class hash: (accumulator + value's hash) * multiplier.
 */
public final class HashCodes {

    private HashCodes() {
    }

    public static int combine(int value, int accumulator, int multiplier) {
        return (accumulator + Integer.hashCode(value)) * multiplier;
    }
}
