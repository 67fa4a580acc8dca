package com.misano.feature.logging.singlemeddose;

/**
 * Events emitted by the single medication dose logging screen.
 */
public interface SingleMedDoseEvent {
}
