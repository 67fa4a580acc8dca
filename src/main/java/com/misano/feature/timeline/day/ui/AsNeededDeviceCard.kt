package com.misano.feature.timeline.day.ui

import androidx.compose.runtime.Composable
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.timeline.day.DayEvent

/**
 * Renders a dose given with an as-needed device: the event carries only its time, so the card is
 * its header alone.
 */
@Composable
fun AsNeededDeviceCard(
    dayEvent: DayEvent.AsNeededDevice,
    isReadOnly: Boolean,
    onClick: (DayEvent) -> Unit
) {
    EventCard(
        titleId = R.string.timeline_event_as_needed_device_title,
        time = dayEvent.time,
        color = EpsyTheme.colors.secondaryTeal,
        onClick = { onClick(dayEvent) },
        clickable = !isReadOnly
    ) {}
}
