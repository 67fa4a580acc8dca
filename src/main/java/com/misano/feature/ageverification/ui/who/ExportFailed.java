/*
 * A stateless ExportResult that signals a failed export, with equality based only on the type.
 */
package com.misano.feature.ageverification.ui.who;

public final class ExportFailed implements ExportResult {
    /**
     * Shared instance. Since equals accepts any ExportFailed, other instances still compare equal
     * to it.
     */
    public static final ExportFailed instance = new ExportFailed();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, which keeps hashCode consistent with equals treating all instances as equal.
        return 468055678;
    }

    @Override
    public final String toString() {
        return "ExportFailed";
    }
}
