/*
 * Lists tooltips, each with a string key and a view limit that defaults to three.
 */
package com.misano.library.datasource.tooltips

enum class Tooltip(val key: String, val maxViews: Int = 3) {
    MedicationReminder("MedicationReminderTooltip", maxViews = 1),
}
