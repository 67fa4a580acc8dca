/*
 * Mood value that holds one int drawable. Equality, hashing and text are all derived from that int
 * alone.
 */
package com.misano.epsy.core.ui.components;

public final class MoodDrawable extends Mood {
    public final int drawable;

    public MoodDrawable(int drawable) {
        this.drawable = drawable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another MoodDrawable with the same int is equal; any other Mood subclass never is.
        return (obj instanceof MoodDrawable) && this.drawable == ((MoodDrawable) obj).drawable;
    }

    @Override
    public final int hashCode() {
        // Equal drawables give equal hashes, matching equals.
        return Integer.hashCode(this.drawable);
    }

    @Override
    public final String toString() {
        // For example, drawable 5 gives "Mood(drawable=5)".
        return new StringBuilder("Mood(drawable=").append(this.drawable).append(")").toString();
    }
}
