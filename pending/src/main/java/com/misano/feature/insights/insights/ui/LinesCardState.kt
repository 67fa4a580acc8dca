package com.misano.feature.insights.insights.ui

import app.collections.DataPoints

/**
 * Two separate DataPoints sets. This type enforces no relation between them.
 */
internal data class LinesCardState(
    val linesData: DataPoints,
    val allLinesData: DataPoints,
)
