/*
 * Suspends until the stored day/night setting emits, then returns that first value and stops
 * collecting.
 */
package com.misano.feature.insights.insights.processor

import app.verification.DayNightDomain
import kotlinx.coroutines.flow.first

suspend fun SettingsProcessor.retrieveDayNightTime(): DayNightDomain {
    return dayNightTimeSource.preferenceStore.dayNightTimeFlow().first()
}
