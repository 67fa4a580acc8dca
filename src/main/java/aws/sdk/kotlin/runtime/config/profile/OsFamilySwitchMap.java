/*
 * Maps OsFamily ordinals to switch labels, Unknown to 1 and Windows to 2; every other OsFamily
 * constant keeps 0, and a constant missing at runtime skips only its own entry.
 */
package aws.sdk.kotlin.runtime.config.profile;

import aws.smithy.kotlin.runtime.util.OsFamily;

public abstract class OsFamilySwitchMap {
    public static final int[] $SwitchMap$aws$smithy$kotlin$runtime$util$OsFamily;

    static {
        int[] ordinals = new int[OsFamily.values().length];
        try {
            ordinals[OsFamily.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OsFamily.Windows.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aws$smithy$kotlin$runtime$util$OsFamily = ordinals;
    }
}
