/*
 * Holds two nullable chart models together with the source of their values.
 */
package app.chart2

import app.chart.model.ChartModelSource
import com.patrykandpatrick.vico.core.entry.a_2

class ChartModels(
    val model: a_2?,
    val comparisonModel: a_2?,
    val chartValuesProvider: ChartModelSource
)
