/*
 * Builds a lookup from each NetworkType ordinal to a fixed label from 1 to 5, so a switch can
 * branch on these stable numbers rather than on ordinals.
 */
package app.scheduling;

import androidx.work.NetworkType;

// Maps NetworkType ordinals to switch case labels.
public abstract class NetworkTypeOrdinals {
    /**
     * Sized to all enum values; any constant not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    static {
        // Each assignment is wrapped separately, so a constant missing from the enum at runtime
        // throws NoSuchFieldError, which is caught, leaving that slot 0 while the rest still fill.
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, CONNECTED's ordinal indexes the slot that becomes 2.
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
