package app.button;

import icons.ButtonIcons;

/**
 * A button icon with a start composable and a fixed end composable
 */
public final class HorizontalIcon implements ButtonIcon {
    /** Icon at the start (left). */
    public final androidx.compose.runtime.internal.a_2 startIcon;

    /**
     * The end icon is not stored. equals, hashCode and toString read ButtonIcons.endIcon directly.
     */
    public HorizontalIcon(androidx.compose.runtime.internal.a_2 startIcon) {
        // The end icon is always the shared default one.
        androidx.compose.runtime.internal.a_2 endIcon = ButtonIcons.endIcon;
        this.startIcon = startIcon;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HorizontalIcon)) {
            return false;
        }
        androidx.compose.runtime.internal.a_2 otherStartIcon = ((HorizontalIcon) o).startIcon;
        // startIcon must be non-null here and in hashCode, or these calls throw
        // NullPointerException.
        if (!startIcon.equals(otherStartIcon)) {
            return false;
        }
        androidx.compose.runtime.internal.a_2 endIcon = ButtonIcons.endIcon;
        if (!endIcon.equals(endIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Start hash times 31 plus end hash. For example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        int result = startIcon.hashCode() * 31;
        return ButtonIcons.endIcon.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HorizontalIcon(startIcon=" + startIcon + ", endIcon=" + ButtonIcons.endIcon + ")";
    }
}
