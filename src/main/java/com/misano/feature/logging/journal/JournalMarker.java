/*
 * Two distinct JournalUpdate singletons. With no equals override, first and second differ by
 * identity.
 */
package com.misano.feature.logging.journal;

public final class JournalMarker implements JournalUpdate {
    public static final JournalMarker first = new JournalMarker();
    public static final JournalMarker second = new JournalMarker();
}
