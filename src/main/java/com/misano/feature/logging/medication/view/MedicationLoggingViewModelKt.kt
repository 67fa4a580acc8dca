/*
 * File-private string key constants, so nothing outside this file can read them.
 */
package com.misano.feature.logging.medication.view

private const val MEDICATION_EVENT_IDS = "medicationEventIds"
private const val MEDICATION_IDS = "medicationIds"
private const val MEDICATION_TIME_IDS = "medicationTimeIds"
private const val TIMESTAMP = "timestamp"
