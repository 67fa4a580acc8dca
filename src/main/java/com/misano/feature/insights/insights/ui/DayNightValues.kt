/*
 * Wraps a single day/night domain value and declares no supertype of its own.
 */
package com.misano.feature.insights.insights.ui

import app.verification.DayNightDomain

data class DayNightValues(
    val domain: DayNightDomain
)
