package com.misano.feature.home.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.R
import com.misano.feature.home.core.MedicationsToday
import com.misano.feature.home.core.EventsToday
import com.misano.feature.home.core.MedToday
import com.misano.feature.home.core.TodayEvent

import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/**
 * Body of the medication card on the home screen: the title, then the add-medication prompt, the
 * all-taken line or today's medication list, then today's event counts.
 */
class InsightsSectionContent(
    @JvmField val state: MedicationsToday,
    @JvmField val expanded: Boolean,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onItemSelected: (MedToday) -> Unit,
    @JvmField val onItemToggled: (MedToday) -> Unit,
    @JvmField val onItemLongPress: (LayoutCoordinates) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val model: EventsToday,
    @JvmField val onFilterChanged: (TodayEvent) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val modifier = Modifier
        Column(modifier = modifier.fillMaxWidth(1.0f).animateContentSize()) {
            val title = stringResource(R.string.home_today_title)
            val style = LocalAppTypography.current.caption1
            val color = LocalAppColors.current.textColor
            // This 16f value sets the title's first two padding values and also the gap emitted
            // before the carousel, so changing it moves both.
            val spacing = 16f
            Text(
                text = title,
                modifier = modifier.padding(start = spacing.dp, top = spacing.dp, bottom = 8.dp).fillMaxWidth(1.0f),
                color = color,
                style = style,
            )
            // state is read once, so addMedication and medsToday come from the same object for
            // this pass.
            val current = state
            val hasError = current.addMedication
            val isExpanded = expanded
            // The add-medication prompt takes precedence even when medsToday is non-empty. An
            // empty list shows SectionTitle, and only a non-empty list builds MedicationList.
            if (hasError) {
                HomeEmptyState(isExpanded, onRetry)
            } else if (current.medsToday.isEmpty()) {
                SectionTitle()
            } else {
                val selected = onItemSelected
                val toggled = onItemToggled
                MedicationList(current.medsToday, isExpanded, selected, toggled, onItemLongPress)
                // The log-all button appears only while expanded is false.
                if (!isExpanded) {
                    HomeTextButton(this@InsightsSectionContent.onDismiss)
                }
            }
            HorizontalDivider()
            Spacer(modifier.height(spacing.dp))
            val events = this@InsightsSectionContent.model
            val filterChanged = onFilterChanged
            // Recreate the callback only when the filter listener changed
            val filterCallback = remember(filterChanged) { { event: TodayEvent -> filterChanged(event) } }
            EventsCarousel(events.events, isExpanded, filterCallback)
        }
    }
}
