package base

import com.misano.epsy.core.ui.components.AnswerOption
import com.misano.epsy.core.ui.components.Mood
import com.misano.feature.insights.insights.ui.component.DataPoint
import com.misano.feature.insights.insights.ui.component.Icon
import resources.ResourceProvider

/**
 * Shared row builders of the report sections: each compares this period's value with the previous
 * one and shows the direction (more, the same, fewer) as the row's icon.
 */
open class BaseReportProcessor(private val resources: ResourceProvider) {

    /** More than before is Greater, fewer is Less, a tie is Equal. */
    protected fun direction(current: Int, previous: Int): Mood = when {
        current > previous -> AnswerOption.Greater
        current < previous -> AnswerOption.Less
        else -> AnswerOption.Equal
    }

    /**
     * The text is one of the three resources, picked by the direction, formatted with the current
     * and the previous value.
     */
    fun comparisonPoint(
        title: String,
        increaseRes: Int,
        decreaseRes: Int,
        equalRes: Int,
        currentTime: Int,
        previousTime: Int,
    ): DataPoint {
        val res = when {
            currentTime > previousTime -> increaseRes
            currentTime < previousTime -> decreaseRes
            else -> equalRes
        }
        return DataPoint(
            heading = title,
            subheading = resources.getString(res, currentTime, previousTime),
            data = Icon(direction(currentTime, previousTime)),
        )
    }

    /**
     * Durations in seconds, shown as minutes and seconds, this period against the previous one.
     */
    fun durationComparisonPoint(currentTime: Int, previousTime: Int, title: String): DataPoint =
        DataPoint(
            heading = title,
            subheading = "${formatDuration(currentTime)} / ${formatDuration(previousTime)}",
            data = Icon(direction(currentTime, previousTime)),
        )

    /**
     * "This month" with the current value, then the previous value, or the no-previous-data label
     * when there was none.
     */
    fun buildDataPoint(
        title: String,
        labelResId: Int,
        labelTrendResId: Int,
        labelNoneResId: Int,
        currentValue: Int,
        previousValue: Int,
    ): DataPoint {
        val current = resources.getString(labelResId, currentValue)
        val trend = if (previousValue == 0) {
            resources.getString(labelNoneResId)
        } else {
            resources.getString(labelTrendResId, previousValue)
        }
        return DataPoint(
            heading = title,
            subheading = "$current $trend",
            data = Icon(direction(currentValue, previousValue)),
        )
    }

    /** A duration in seconds against the previous one, without period labels. */
    fun buildCountDataPoint(title: String, currentValue: Int, previousValue: Int): DataPoint =
        durationComparisonPoint(currentValue, previousValue, title)

    /**
     * A count against the previous period: the increased or decreased text, or the no-change text
     * when both are the same.
     */
    fun buildComparisonDataPoint(
        title: String,
        noneRes: Int,
        increasedRes: Int,
        decreasedRes: Int,
        count: Int,
        previousCount: Int,
    ): DataPoint = comparisonPoint(title, increasedRes, decreasedRes, noneRes, count, previousCount)

    /**
     * A count in words: none, one, or n (with the previous period's count).
     */
    fun countSummary(
        label: String,
        currentSummaryFull: Int,
        currentSummaryZero: Int,
        currentSummarySingular: Int,
        count: Int,
        previousCount: Int,
    ): DataPoint {
        val res = when (count) {
            0 -> currentSummaryZero
            1 -> currentSummarySingular
            else -> currentSummaryFull
        }
        return DataPoint(
            heading = label,
            subheading = resources.getString(res, count, previousCount),
            data = Icon(direction(count, previousCount)),
        )
    }

    private fun formatDuration(seconds: Int): String = "%d:%02d".format(seconds / 60, seconds % 60)
}
