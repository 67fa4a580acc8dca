/*
 * Pairs two InsightData sets; both are var, so either can be replaced later.
 */
package com.misano.epsy.model.insights

data class Insights(
    var current: InsightData,
    var comparison: InsightData,
)
