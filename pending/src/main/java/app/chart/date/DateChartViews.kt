/*
 * Renders date-based column charts in Compose. DateChart picks a week, month or year chart from
 * the type of its data and passes it as the chart slot of RenderChartView. RenderChartView stacks
 * the range selector, the heading button, the subheading, the chart and optional extra content
 * above a divider. Each column chart turns its map into Vico FloatEntry points at a numeric x
 * position and keeps a lookup from that position back to the date. Its axis formatter uses that
 * lookup to label bars and to highlight the current day or month. NoDataDateChart reuses the same
 * frame with a fixed sample week, faded behind a call-to-action button.
 */
package app.chart.date

import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import app.button.ButtonIcon
import buttons.PrimaryButtonStyle
import chartdata.ChartDay
import chartdata.ChartDayOfMonth
import chartdata.ChartMonth
import chartdata.DateChartData
import chartdata.MonthChartData
import chartdata.WeekChartData
import chartdata.YearChartData
import com.misano.epsy.core.ui.components.DateRangeSelector
import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.google.android.gms.internal.mlkit_vision_face.U2_2
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.FloatEntry
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap
import theme.AppTheme

/**
 * The pattern ends in a newline, so WeekColumnChart can append the day number and get a two-line
 * label, e.g. "Mon\n17" in an English locale.
 */
private val weekdayFormatter = DateTimeFormatter.ofPattern("E\n")

/**
 * Gives the short month name, e.g. "Jul", for year chart labels.
 */
private val monthFormatter = DateTimeFormatter.ofPattern("MMM")

////////////////////////////////////////////////////
// public composables
////////////////////////////////////////////////////

@Composable
fun DateChart(
    currentTimePeriod: String,
    isLoading: Boolean,
    chartData: DateChartData,
    subheading: String,
    barColor: Color,
    onPreviousDataClick: () -> Unit,
    onNextDataClick: () -> Unit,
    onChangeTimePeriodClick: () -> Unit,
    modifier: Modifier = Modifier,
    datePickerEnabled : Boolean = true,
    content : (@Composable () -> Unit)? = null,
    headerBottomContent : (@Composable () -> Unit)? = null,
) {

    // The heading and the chart below both branch on the data subtype, so a new chart data type
    // needs a branch in both when blocks.
    val headingText = when (chartData) {
        is WeekChartData -> stringResource(DateRange.Week.selectorText)
        is MonthChartData -> stringResource(DateRange.Month.selectorText)
        is YearChartData -> stringResource(DateRange.Year.selectorText)
    }


    RenderChartView(
        currentTimePeriod = currentTimePeriod,
        isLoading = isLoading,
        onPreviousDataClick = onPreviousDataClick,
        onNextDataClick = onNextDataClick,
        headingText = headingText,
        onChangeTimePeriodClick = onChangeTimePeriodClick,
        subheading = subheading,
        modifier = modifier,
        content = content,
        headerBottomContent = headerBottomContent
    ) {
        // The year chart takes no datePickerEnabled; it always passes false to DateColumnChart
        // itself.
        when (chartData) {
            is WeekChartData -> WeekColumnChart(chartData.data, barColor, datePickerEnabled)
            is MonthChartData -> MonthColumnChart(chartData.data, barColor, datePickerEnabled)
            is YearChartData -> YearColumnChart(chartData.data, barColor)
        }
    }
}


/**
 * Lays out the shared frame for every date chart. The chart slot comes between the subheading and
 * the optional bottom content, and nothing is drawn around it but the Column spacing.
 */
@Composable
fun RenderChartView(
    currentTimePeriod: String,
    isLoading: Boolean,
    onPreviousDataClick: () -> Unit,
    onNextDataClick: () -> Unit,
    headingText: String,
    onChangeTimePeriodClick: () -> Unit,
    subheading: String,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    headerBottomContent: (@Composable () -> Unit)? = null,
    chart: @Composable () -> Unit
) {

    // The Column pads only the top, so the sections below are spaced 16dp apart but nothing is
    // added under the final divider.
    Column(
        modifier = modifier
            .background(AppTheme.backgrounds.surface, RectangleShape)
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The selector gets its own horizontal inset because the Column adds none.
        DateRangeSelector(
            currentTimePeriod = currentTimePeriod,
            isLoading = isLoading,
            onPreviousDataClick = onPreviousDataClick,
            onNextDataClick = onNextDataClick,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // When given, the optional content is placed before the heading button in the same row,
        // 8dp apart.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (content != null) {
                content()
            }

            // The heading doubles as the button that switches between week, month and year
            m0_2.a(
                text = headingText,
                onClick = onChangeTimePeriodClick,
                icon = ButtonIcon(rememberVectorPainter(U2_2.b()))
            )
        }

        Text(
            text = subheading,
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.caption
        )

        // Callers size and pad their own charts; all three column charts here use 150dp height and
        // 16dp horizontal padding.
        chart()

        if (headerBottomContent != null) {
            headerBottomContent()
        }

        // The divider is always last, after any bottom content, so consecutive charts are
        // separated by it.
        HorizontalDivider()
    }
}


/**
 * Shows a faded placeholder week chart with a centred button. The button's onLogClick is the only
 * live action; every control of the placeholder gets an empty lambda.
 */
@Composable
fun NoDataDateChart(
    barColor: Color,
    ctaText: String,
    onLogClick: () -> Unit
) {
    // Sample week shown faded out behind the call to action
    val perfectDataChartData = remember {
        // Seven fixed entries, the last two zero, are built once, because remember has no keys.
        WeekChartData(
            listOf(
                "2023-07-16" to 2f,
                "2023-07-17" to 6f,
                "2023-07-18" to 4f,
                "2023-07-19" to 3f,
                "2023-07-20" to 7f,
                "2023-07-21" to 0f,
                "2023-07-22" to 0f
            ).associate { (day, value) -> ChartDay(LocalDate.parse(day)) to value }.toImmutableMap()
        )
    }


    // Children of a Box are drawn in order, so the button declared after the chart sits on top of
    // it.
    Box {
        // Modifier.blur only takes effect from Android 12 (API S) on, so older devices fall back
        // to lowering the opacity instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Box(modifier = Modifier.blur(4.dp)) {
                RenderChartView(
                    currentTimePeriod = "16-22 Jul",
                    isLoading = true,
                    onPreviousDataClick = {},
                    onNextDataClick = {},
                    headingText = stringResource(2132018194),
                    onChangeTimePeriodClick = {},
                    subheading = "",
                ) {
                    WeekColumnChart(perfectDataChartData.data, barColor, false)
                }
            }
        } else {
            // An alpha of 0.3 dims the placeholder to 30% opacity where blur is not available.
            Box(modifier = Modifier.alpha(0.3f)) {
                RenderChartView(
                    currentTimePeriod = "16-22 Jul",
                    isLoading = true,
                    onPreviousDataClick = {},
                    onNextDataClick = {},
                    headingText = stringResource(2132018194),
                    onChangeTimePeriodClick = {},
                    subheading = "",
                ) {
                    WeekColumnChart(perfectDataChartData.data, barColor, false)
                }
            }
        }
        // The button is centred over the faded chart by the Box alignment.
        l0_2.b(
            text = ctaText,
            onClick = onLogClick,
            modifier = Modifier.align(Alignment.Center),
            style = PrimaryButtonStyle
        )
    }
}

/**
 * Plots one bar per day with x set to the date's epoch day, so consecutive dates sit one unit
 * apart.
 */
@Composable
fun WeekColumnChart(
    chartData: ImmutableMap<ChartDay, Float>,
    barColor: Color,
    datePickerEnabled: Boolean
) {
    val selectedDay = LocalDate.now()
    val todayLabel = stringResource(2132018195)

    // This list keeps the map's key order, which the zip below relies on to pair each x with its
    // value.
    val days = chartData.keys.map { it.date }
    val highlightColor = AppTheme.colors.highlight.toArgb()
    // The float epoch day doubles as the x value and the key the formatter uses to find the date
    // again.
    val daysByPosition = days.associateBy { it.toEpochDay().toFloat() }
    // zip pairs positions and values by index, so the keys and values of the same map must be
    // iterated in matching order.
    val entries = daysByPosition.keys.zip(chartData.values) { x, y -> FloatEntry(x, y) }

    // The producer is created once and kept across recompositions; setEntries on the next line
    // pushes the latest data into it on every pass. Without that call, later data would never
    // reach the chart.
    val chartEntryModelProducer = remember { ChartEntryModelProducer(entries) }
    chartEntryModelProducer.setEntries(entries)

    // The formatter is rebuilt only when one of these keys changes. LocalDate compares by value,
    // so recompositions within one day reuse it.
    val labelFormatter = remember(daysByPosition, selectedDay, todayLabel, highlightColor) {
        AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
            val day = daysByPosition[value] ?: return@AxisValueFormatter ""
            // Today's bar gets the whole todayLabel string in the highlight colour instead of its
            // weekday and number.
            if (day == selectedDay) {
                SpannableString(todayLabel).apply {
                    setSpan(ForegroundColorSpan(highlightColor), 0, length, 0)
                }
            } else {
                // Yields e.g. "Mon\n17": the formatter supplies the weekday and newline, and the
                // day number is appended.
                day.format(weekdayFormatter) + day.dayOfMonth
            }
        }
    }

    DateColumnChart(
        chartEntryModelProducer,
        labelFormatter,
        persistentListOf(barColor.toArgb()),
        Modifier
            .height(150.dp)
            .padding(horizontal = 16.dp),
        datePickerEnabled,
        24,
        20f
    )
}

/**
 * Plots bars at x equal to the day of month, 1 to 31, so day 5 sits at x = 5f.
 */
@Composable
fun MonthColumnChart(
    chartData: ImmutableMap<ChartDayOfMonth, Float>,
    barColor: Color,
    datePickerEnabled: Boolean
) {

    val selectedDay = ZonedDateTime.now()

    val highlightColor = AppTheme.colors.highlight.toArgb()
    // Keys are matched back by that same float when labels are drawn; a position with no day gets
    // an empty label.
    val daysByPosition = chartData.keys.associateBy { it.dayOfMonth.toFloat() }
    val entries = daysByPosition.keys.zip(chartData.values) { x, y -> FloatEntry(x, y) }

    val chartEntryModelProducer = remember { ChartEntryModelProducer(entries) }
    chartEntryModelProducer.setEntries(entries)

    val labelFormatter = remember(daysByPosition, selectedDay, highlightColor) {
        AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
            val day = daysByPosition[value] ?: return@AxisValueFormatter ""
            val label = day.dayOfMonth.toString()
            // Only the day number is compared, so the highlight falls on the same day number in
            // whichever month is shown, e.g. the 14th whenever today is the 14th.
            if (day.dayOfMonth == selectedDay.dayOfMonth) {
                SpannableString(label).apply {
                    setSpan(ForegroundColorSpan(highlightColor), 0, length, 0)
                }
            } else {
                label
            }
        }
    }

    DateColumnChart(
        chartEntryModelProducer,
        labelFormatter,
        persistentListOf(barColor.toArgb()),
        Modifier
            .height(150.dp)
            .padding(horizontal = 16.dp),
        datePickerEnabled,
        24,
        20f
    )
}

/**
 * Plots one bar per month at x equal to its month number, 1 to 12, e.g. March at 3f.
 */
@Composable
fun YearColumnChart(chartData: ImmutableMap<ChartMonth, Float>, barColor: Color) {
    // YearMonth equality checks both year and month, so the highlight appears only when the shown
    // year is the current one.
    val selectedMonth = YearMonth.now()

    val months = chartData.keys.map { it.yearMonth }
    val highlightColor = AppTheme.colors.highlight.toArgb()
    val monthsByPosition = months.associateBy { it.monthValue.toFloat() }
    val entries = monthsByPosition.keys.zip(chartData.values) { x, y -> FloatEntry(x, y) }

    val chartEntryModelProducer = remember { ChartEntryModelProducer(entries) }
    chartEntryModelProducer.setEntries(entries)

    val labelFormatter = remember(monthsByPosition, selectedMonth, highlightColor) {
        AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
            val month = monthsByPosition[value] ?: return@AxisValueFormatter ""
            // Produces the short month name from monthFormatter, e.g. "Mar".
            val label = month.format(monthFormatter)
            if (month == selectedMonth) {
                SpannableString(label).apply {
                    setSpan(ForegroundColorSpan(highlightColor), 0, length, 0)
                }
            } else {
                label
            }
        }
    }

    // This chart passes false for date picking, unlike the week and month charts, which forward
    // the caller's flag.
    DateColumnChart(
        chartEntryModelProducer,
        labelFormatter,
        persistentListOf(barColor.toArgb()),
        Modifier
            .height(150.dp)
            .padding(horizontal = 16.dp),
        false,
        10,
        12f
    )
}
