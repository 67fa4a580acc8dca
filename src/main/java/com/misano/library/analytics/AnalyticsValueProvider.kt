/*
 * Supplies the dark mode flag that identify writes into user traits.
 */
package com.misano.library.analytics

interface AnalyticsValueProvider {
    val usingDarkMode: Boolean
}
