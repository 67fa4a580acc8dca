/*
 * Forwards downstream only string values equal to the weekly insights reminder key and drops all
 * others.
 */
package com.misano.epsy.reactive

import kotlinx.coroutines.flow.FlowCollector

class InsightsNotificationFilter(
    val downstream: FlowCollector<String>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value == "insights_weekly_reminder_key") {
            downstream.emit(value)
        }
    }
}
