/*
 * A JournalUpdate holding a single long, with value equality. Two instances with the same
 * epochMills are equal and share Long.hashCode, so new JournalUpdateDate(5).equals(new
 * JournalUpdateDate(5)) is true, and toString prints UpdateDate(epochMills=5).
 */
package com.misano.feature.logging.journal;

public final class JournalUpdateDate implements JournalUpdate {
    public final long epochMills;

    public JournalUpdateDate(long epochMills) {
        this.epochMills = epochMills;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JournalUpdateDate)) {
            return false;
        }
        return this.epochMills == ((JournalUpdateDate) obj).epochMills;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.epochMills);
    }

    @Override
    public final String toString() {
        return new StringBuilder("UpdateDate(epochMills=").append(this.epochMills).append(")").toString();
    }
}
