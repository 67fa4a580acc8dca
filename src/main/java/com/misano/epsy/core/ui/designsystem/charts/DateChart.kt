/*
 * Renders count column charts for either a week of days or a year of months, topped by a
 * date-range selector, a period-switch button and a total-count subheading. DateChart picks the
 * button text and the chart type from the TimePeriod variant, then passes everything to
 * RenderChartView, which lays out the controls and calls the chart slot last. WeekColumnChart and
 * YearColumnChart turn map keys into numeric x values and keep a reverse lookup, so the axis
 * formatter can restyle the labels for the current period and for future ones. NoDataDateChart
 * reuses the same layout with fixed sample data behind a blur, and places a logging button over
 * it.
 */
package com.misano.epsy.core.ui.designsystem.charts

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.DateRangeSelector
import com.misano.epsy.core.ui.designsystem.buttons.IconType
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.entry.entryOf
import io.sentry.compose.SentryModifier.sentryTag
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toPersistentMap

/**
 * These formatters are shared by the axis label lambdas: a two-digit day for today, an abbreviated
 * weekday above the day for other days, and a month abbreviation of which only the first letter is
 * shown.
 */
private val todayFormatter = DateTimeFormatter.ofPattern("dd")
private val fullDateFormatter = DateTimeFormatter.ofPattern("E\ndd")
private val monthFormatter = DateTimeFormatter.ofPattern("MMM")

/**
 * A column chart for the given [TimePeriod], showing either a week of days or a year of months.
 */
@Composable
fun DateChart(
    currentTimePeriod: String,
    canViewPreviousData: Boolean,
    canViewNextData: Boolean,
    onPreviousDataClick: () -> Unit,
    onNextDataClick: () -> Unit,
    onChangeTimePeriodClick: () -> Unit,
    timePeriod: TimePeriod,
    primaryColor: Color,
) {
    Modifier.sentryTag("DateChart")
    // The button text depends only on the variant, and this when is exhaustive over Week and Year,
    // so a new TimePeriod variant must be handled here and in the chart switch below.
    val ctaText =
        when (timePeriod) {
            is TimePeriod.Week -> stringResource(R.string.insights_week_chart_cta)
            is TimePeriod.Year -> stringResource(R.string.insights_year_chart_cta)
        }
    // totalValue() is passed twice: first as the quantity that selects the plural form, then as
    // the format argument printed in the text, so a total of 1 selects the singular string and
    // shows 1.
    val subheading =
        pluralStringResource(
            R.plurals.insights_chart_seizures,
            timePeriod.totalValue(),
            timePeriod.totalValue()
        )
    RenderChartView(
        currentTimePeriod,
        canViewPreviousData,
        canViewNextData,
        onPreviousDataClick,
        onNextDataClick,
        ctaText,
        onChangeTimePeriodClick,
        subheading,
    ) {
        Modifier.sentryTag("DateChart")
        // RenderChartView invokes this slot after the selector, the button and the subheading, so
        // the chart always sits at the bottom of the column.
        when (timePeriod) {
            is TimePeriod.Week -> {
                WeekColumnChart(timePeriod.data, primaryColor)
            }

            is TimePeriod.Year -> {
                YearColumnChart(
                    timePeriod.data,
                    primaryColor,
                )
            }
        }
    }
}

@Composable
fun NoDataDateChart(primaryColor: Color, onLogClick: () -> Unit) {
    Modifier.sentryTag("NoDataDateChart")

    Box(contentAlignment = Alignment.TopStart) {
        Modifier.sentryTag("NoDataDateChart")
        // The sample chart is composed only on API 31 and above, where Modifier.blur takes effect;
        // on older devices only the centred button appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // remember keeps the parsed sample week across recompositions instead of parsing seven
            // strings each time; its fixed dates match the hard-coded "16-22 Jul" label passed
            // below.
            val week =
                remember {
                    TimePeriod.Week(
                        listOf(
                                "2023-07-16" to 2f,
                                "2023-07-17" to 6f,
                                "2023-07-18" to 4f,
                                "2023-07-19" to 3f,
                                "2023-07-20" to 7f,
                                "2023-07-21" to 0f,
                                "2023-07-22" to 0f,
                            )
                            .associate { LocalDate.parse(it.first) to it.second }
                            .toPersistentMap()
                    )
                }
            Box(
                modifier = Modifier.blur(radius = 4.dp).padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Modifier.sentryTag("NoDataDateChart")
                // Every callback is empty and the subheading is blank because this copy sits
                // behind the blur and the overlay button, so it serves only as a visual backdrop.
                RenderChartView(
                    "16-22 Jul",
                    true,
                    true,
                    {},
                    {},
                    stringResource(R.string.insights_week_chart_cta),
                    {},
                    ""
                ) {
                    Modifier.sentryTag("NoDataDateChart")
                    WeekColumnChart(week.data, primaryColor)
                }
            }
        }
        // This button is declared after the blurred box, so it draws on top of it, centred over
        // the sample chart inside the shared Box.
        PrimaryButtonBig(
            stringResource(R.string.insights_no_data_chart_cta),
            onLogClick,
            Modifier.align(Alignment.Center),
            buttonType = PrimaryButtonType.Logging,
        )
    }
}

/**
 * Draws one column per day, keyed by date. The map must not be empty, because maxValue is computed
 * with max(), which throws NoSuchElementException when there are no elements.
 */
@Composable
private fun WeekColumnChart(map: ImmutableMap<LocalDate, Float>, primaryColor: Color) {
    Modifier.sentryTag("WeekColumnChart")

    // now() is read on each recomposition, so the label styles follow the current day whenever the
    // chart recomposes.
    val todayDate = LocalDate.now()
    val todayString = stringResource(R.string.insights_week_chart_today)
    val grey40Color = EpsyTheme.colors.neutralGrey40.toArgb()
    // Each date becomes its epoch day as a Float x value, so 2023-07-16 maps to 19554f, and the
    // lookup remembers which date belongs to each x. Epoch days stay far below 2^24, so the Float
    // conversion is exact.
    val xValuesToDates = map.keys.associateBy { it.toEpochDay().toFloat() }
    // The keys and values come from the same map in matching order, so zipping pairs each x with
    // its own count. In the formatter, an axis value missing from the lookup falls back to being
    // read back as an epoch day.
    ColumnChart(
        chartEntryModel = entryModelOf(xValuesToDates.keys.zip(map.values) { x, y -> entryOf(x, y) }),
        bottomAxisValueFormatter = { value, _ ->
            val date = xValuesToDates[value] ?: LocalDate.ofEpochDay(value.toLong())
            when {
                // Today's label is the bold today string followed directly by the two-digit day,
                // with no weekday.
                date == todayDate -> {
                    buildSpannedString {
                        bold { append(todayString) }
                        append(date.format(todayFormatter))
                    }
                }
                // The > operator on LocalDate compares chronologically, so later days show their
                // weekday-and-day label in grey 40, while earlier days fall to the plain else
                // branch.
                date > todayDate -> {
                    buildSpannedString {
                        color(grey40Color) { append(date.format(fullDateFormatter)) }
                    }
                }
                else -> {
                    date.format(fullDateFormatter)
                }
            }
        },
        maxValue = map.values.max(),
        primaryColor = primaryColor,
        modifier = Modifier.height(150.dp),
        spacing = 24.dp,
        barThickness = 20f,
    )
}

/**
 * Draws one column per month. Like the week chart, it needs a non-empty map for max().
 */
@Composable
private fun YearColumnChart(map: ImmutableMap<YearMonth, Float>, primaryColor: Color) {
    Modifier.sentryTag("YearColumnChart")

    val todayDate = YearMonth.now()
    val grey40Color = EpsyTheme.colors.neutralGrey40.toArgb()
    // Only the month number survives as x, so the year is dropped: in the year preview, 2022-08
    // becomes 8f and 2023-01 becomes 1f. Two keys with the same month would collide, and
    // associateBy keeps the later one.
    val xValuesToMonths = map.keys.associateBy { it.monthValue.toFloat() }
    ColumnChart(
        chartEntryModel = entryModelOf(xValuesToMonths.keys.zip(map.values) { x, y -> entryOf(x, y) }),
        bottomAxisValueFormatter = { value, _ ->
            val date = xValuesToMonths[value]
            val monthName = date?.format(monthFormatter)?.take(1)
            when {
                // An axis value with no matching month gets an empty label; otherwise the label is
                // just the first letter of the abbreviation, so "Jul" gives "J".
                date == null -> ""
                monthName == null -> ""
                // YearMonth equality checks both the year and the month, so only the current month
                // gets the bold letter, followed by a space.
                date == todayDate -> {
                    buildSpannedString {
                        bold { append(monthName) }
                        append(" ")
                    }
                }
                // Later months, compared chronologically including the year, are drawn in grey 40;
                // earlier months show the plain letter.
                date > todayDate -> {
                    buildSpannedString { color(grey40Color) { append(monthName) } }
                }
                else -> monthName
            }
        },
        maxValue = map.values.max(),
        primaryColor = primaryColor,
        modifier = Modifier.height(150.dp),
        false,
        spacing = 10.dp,
        barThickness = 12f
    )
}

/**
 * Stacks the range selector, the period button, the subheading and the chart in a centred column
 * with 16 dp gaps. Navigation and button clicks are passed unchanged to the caller's lambdas.
 */
@Composable
private fun RenderChartView(
    currentTimePeriod: String,
    canViewPrevious: Boolean,
    canViewNext: Boolean,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    buttonText: String,
    onButtonClick: () -> Unit,
    subheading: String,
    chart: @Composable () -> Unit
) {
    Modifier.sentryTag("RenderChartView")
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This tagged modifier is shared by the button and the subheading text below.
        val modifier = Modifier.sentryTag("RenderChartView")
        DateRangeSelector(
            currentTimePeriod,
            canViewPrevious,
            canViewNext,
            onPreviousClick,
            onNextClick
        )
        // Shows buttonText with a down-arrow end icon and calls onButtonClick when tapped.
        SecondaryButton(
            buttonText,
            onButtonClick,
            modifier,
            iconType = IconType.EndIcon(rememberVectorPainter(Icons.Default.KeyboardArrowDown)),
        )
        Text(
            text = subheading,
            color = EpsyTheme.colors.neutralGrey30,
            style = EpsyTheme.typography.footnote,
            modifier = modifier
        )
        chart()
    }
}

/**
 * The dates are built relative to today: four past days, today, then two future days. The preview
 * therefore always shows all three label styles: plain, bold today and grey future.
 */
@Composable
@PreviewLightDark
fun WeekColumnChartDefaultPreview() {
    Modifier.sentryTag("WeekColumnChartDefaultPreview")
    val currentDate = LocalDate.now()
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    EpsyTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DateChart(
                currentTimePeriod = "19-25 Jul",
                canViewPreviousData = true,
                canViewNextData = true,
                onPreviousDataClick = {},
                onNextDataClick = {},
                onChangeTimePeriodClick = {},
                timePeriod =
                    TimePeriod.Week(
                        listOf(
                                currentDate.minusDays(4).format(formatter) to 2f,
                                currentDate.minusDays(3).format(formatter) to 6f,
                                currentDate.minusDays(2).format(formatter) to 4f,
                                currentDate.minusDays(1).format(formatter) to 3f,
                                currentDate.format(formatter) to 7f,
                                currentDate.plusDays(1).format(formatter) to 0f,
                                currentDate.plusDays(2).format(formatter) to 0f,
                            )
                            .associate { LocalDate.parse(it.first) to it.second }
                            .toPersistentMap()
                    ),
                primaryColor = EpsyTheme.colors.secondaryViolet
            )
        }
    }
}

/**
 * Twelve months that span a year boundary, August 2022 to July 2023, exercise the month-number x
 * values. canViewNextData is false here, unlike the week preview.
 */
@Composable
@PreviewLightDark
fun YearColumnChartDefaultPreview() {
    Modifier.sentryTag("YearColumnChartDefaultPreview")
    EpsyTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DateChart(
                currentTimePeriod = "Jul 2022",
                canViewPreviousData = true,
                canViewNextData = false,
                onPreviousDataClick = {},
                onNextDataClick = {},
                onChangeTimePeriodClick = {},
                timePeriod =
                    TimePeriod.Year(
                        listOf(
                                "2022-08" to 25f,
                                "2022-09" to 29f,
                                "2022-10" to 21f,
                                "2022-11" to 24f,
                                "2022-12" to 26f,
                                "2023-01" to 22f,
                                "2023-02" to 19f,
                                "2023-03" to 20f,
                                "2023-04" to 18f,
                                "2023-05" to 17f,
                                "2023-06" to 12f,
                                "2023-07" to 16f,
                            )
                            .associate { YearMonth.parse(it.first) to it.second }
                            .toPersistentMap()
                    ),
                primaryColor = EpsyTheme.colors.secondaryViolet
            )
        }
    }
}

/**
 * Previews the empty-state placeholder inside the theme. Whether the blurred sample appears
 * depends on the SDK check in NoDataDateChart.
 */
@Composable
@PreviewLightDark
fun NoDataDateChartDefaultPreview() {
    Modifier.sentryTag("NoDataDateChartDefaultPreview")
    EpsyTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NoDataDateChart(primaryColor = EpsyTheme.colors.secondaryViolet, onLogClick = {})
        }
    }
}
