/*
 * Stand-in for ClickablePieChart's chart data (com.faskn.lib, not served by Maven Central): the
 * slices, the ring width and the start angle that buildChart { } collects, as the app sets them.
 */
package com.faskn.lib

/** One slice: its value, a colour resource id and its name. */
data class Slice(
    var dataPoint: Float,
    var color: Int,
    var name: String? = null
)

class PieChart(
    val slices: ArrayList<Slice>,
    val sliceWidth: Float,
    val sliceStartPoint: Float
) {
    class Builder {
        private var slices: ArrayList<Slice> = arrayListOf()
        private var sliceWidth = 80f
        private var sliceStartPoint = 0f

        fun slices(block: () -> ArrayList<Slice>) {
            slices = block()
        }

        fun sliceWidth(block: () -> Float) {
            sliceWidth = block()
        }

        fun sliceStartPoint(block: () -> Float) {
            sliceStartPoint = block()
        }

        fun build(): PieChart = PieChart(slices, sliceWidth, sliceStartPoint)
    }
}

fun buildChart(block: PieChart.Builder.() -> Unit): PieChart = PieChart.Builder().apply(block).build()
