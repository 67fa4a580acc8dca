/*
 * Adds two day counts through a function reference to Int.plus.
 */
package com.misano.feature.insights.insights.core

private val addDayCounts: (Int, Int) -> Int = Int::plus
