/*
 * Draws one page of the month pager. It turns the pager's page index into a month offset from the
 * starting month. It then passes today, the first weekday, that month, the month's day events, the
 * loading flag and the click callback to J2_2.a, inside a full-size column on the theme
 * background.
 */
package com.misano.feature.timeline.month

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_common.J2_2
import com.google.android.gms.internal.mlkit_vision_common.K2_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import app.symptoms.LocalAppColors

class MonthPageRenderer(
    private val firstDayOfWeek: DayOfWeek,
    private val uiState: MonthUiState,
    private val eventsByMonth: ImmutableMap<YearMonth, ImmutableMap<LocalDate, ImmutableList<MonthDayEvent>>>,
    private val onDayClick: (LocalDate) -> Unit,
    private val month: YearMonth
) {
    @Composable
    operator fun invoke(page: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
        ) {
            K2_2.a(firstDayOfWeek)

            // Page 500 shows the month the pager started on.
            val pageMonth = month.plusMonths((page - 500).toLong())

            // Page 502 gives the month two after month, and page 498 the month two before; a month
            // missing from eventsByMonth gets K2_2.b() instead.
            J2_2.a(
                uiState.today,
                firstDayOfWeek,
                pageMonth,
                eventsByMonth.getOrDefault(pageMonth, K2_2.b()),
                uiState.isLoading,
                onDayClick
            )
        }
    }
}
