package com.misano.feature.insights.components

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.bottomsheet.SelectionBottomSheetModal

import kotlinx.collections.immutable.persistentSetOf

@Composable
fun TimePeriodBottomSheet(
    sheetState: SheetState,
    currentTimePeriod: String,
    onTimePeriodChangeConfirmed: (String) -> Unit,
) {
    // The options are localized labels, so time periods travel in and out as display strings.
    // persistentSetOf keeps insertion order: week, month, year. A dismissal (null) confirms nothing.
    SelectionBottomSheetModal(
        sheetState = sheetState,
        title = stringResource(id = R.string.insights_time_period_sheet_title),
        options = persistentSetOf(
            stringResource(id = R.string.insights_week_chart_cta),
            stringResource(id = R.string.insights_month_chart_cta),
            stringResource(id = R.string.insights_year_chart_cta),
        ),
        currentOption = currentTimePeriod,
        confirmText = stringResource(id = R.string.insights_time_period_sheet_cta),
        isSaving = false,
    ) { newTimePeriod -> newTimePeriod?.let(onTimePeriodChangeConfirmed) }
}
