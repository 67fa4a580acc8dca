/*
 * Builds, once when the class loads, a lookup table from TimestampFormat ordinals to case numbers
 * 1 to 6, so that a switch over an int can pick a branch for each format.
 */
package app.serde;

import aws.smithy.kotlin.runtime.time.TimestampFormat;

public abstract class TimestampFormatMap {
    // Maps each TimestampFormat ordinal to its switch case index.
    public static final int[] $SwitchMap$aws$smithy$kotlin$runtime$time$TimestampFormat;

    static {
        // The table is sized to every constant, so any format not listed keeps 0, which matches no
        // case.
        int[] ordinals = new int[TimestampFormat.values().length];
        // Catching NoSuchFieldError lets the table build even if this constant is absent from
        // TimestampFormat at run time; its slot then stays 0.
        try {
            ordinals[TimestampFormat.ISO_8601_CONDENSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TimestampFormat.ISO_8601_CONDENSED_DATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TimestampFormat.ISO_8601_FULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TimestampFormat.ISO_8601.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[TimestampFormat.RFC_5322.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // Example: EPOCH_SECONDS maps to 6, so looking up its ordinal selects case 6.
            ordinals[TimestampFormat.EPOCH_SECONDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$aws$smithy$kotlin$runtime$time$TimestampFormat = ordinals;
    }
}
