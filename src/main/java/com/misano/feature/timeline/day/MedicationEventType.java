/*
 * Medication event states; declaration order sets the ordinals, from 0 for UPCOMING to 5 for
 * TAKEN_LATE.
 */
package com.misano.feature.timeline.day;

public enum MedicationEventType { UPCOMING, NOT_LOGGED, NOT_TAKEN, TAKEN_EARLY, TAKEN_ON_TIME, TAKEN_LATE }
