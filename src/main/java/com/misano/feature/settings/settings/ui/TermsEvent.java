package com.misano.feature.settings.settings.ui;

/**
 * Marker type with no members; ShowTerms implements it.
 */
public interface TermsEvent {
}
