/*
 * Lookup table from MutationType ordinal to a switch case number: DELETE 1, CREATE 2, UPDATE 3.
 * For example, the slot for CREATE's ordinal 0 holds 2, and any unmapped slot stays 0.
 */
package com.misano.epsy.datastore;

public abstract class MutationTypeSwitchMap {
    public static final int[] $SwitchMap$com$misano$epsy$datastore$MutationType;

    static {
        int[] iArr = new int[MutationType.values().length];
        // Each catch keeps the table loadable if a constant is absent at run time.
        try {
            iArr[MutationType.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MutationType.CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MutationType.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$misano$epsy$datastore$MutationType = iArr;
    }
}
