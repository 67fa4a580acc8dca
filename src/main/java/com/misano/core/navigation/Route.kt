/*
 * Groups four string route constants, each value being its name prefixed with "Route".
 */
package com.misano.core.navigation

object Route {
    const val Insights = "RouteInsights"
    const val Timeline = "RouteTimeline"
    const val Medication = "RouteMedication"
    const val Profile = "RouteProfile"
}
