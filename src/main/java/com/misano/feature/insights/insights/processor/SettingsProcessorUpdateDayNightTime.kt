/*
 * Writes the given day/night value to the preference store as the object itself.
 */
package com.misano.feature.insights.insights.processor

import app.verification.DayNightDomain

suspend fun SettingsProcessor.updateDayNightTime(dayNightTime: DayNightDomain) {
    dayNightTimeUpdater.preferenceStore.updateDayNightTime(dayNightTime)
}
