/*
 * Marker type for journal edits; UpdateReasons and UpdateTime implement it, and it declares no
 * methods.
 */
package com.misano.feature.logging.journal;

public interface JournalUpdate {
}
