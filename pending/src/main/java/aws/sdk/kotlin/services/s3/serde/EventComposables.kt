/*
 * Compose pieces for day events. Chip draws a pill-shaped label using the composition-local
 * typography and colors. DayEventItem shows a questionnaire's summary and DayEventContent inside a
 * CalendarItem that reports clicks with that questionnaire.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.cognitoidentity.serde.CalendarItem
import com.misano.feature.timeline.day.Questionnaire2 as DayQuestionnaire
import theme.DayColors
import app.symptoms.LocalAppColors
import theme.LocalTypography

@Composable
fun Chip(label: String) {
    val textStyle = LocalTypography.current.body1
    val textColor = LocalAppColors.current.chipContent
    // The background comes before the padding, so the fill spans the padded area; a 100 percent
    // corner radius rounds the ends fully.
    Text(
        label,
        modifier = Modifier
            .background(color = LocalAppColors.current.chipBackground, shape = RoundedCornerShape(100))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        color = textColor,
        style = textStyle
    )
}

@Composable
fun DayEventItem(
    dayEvent: DayQuestionnaire,
    onClick: (DayQuestionnaire) -> Unit,
) {
    val color = DayColors.divider()

    // The click lambda is remembered on onClick and dayEvent, so it is rebuilt only when one of
    // them changes.
    CalendarItem(
        2132019205,
        dayEvent.summary,
        color,
        remember(onClick, dayEvent) { { onClick(dayEvent) } },
    ) {
        DayEventContent(dayEvent)
    }
}

/**
 * Source needs at least 5 elements and target at least offset + 5, or an index exception is
 * thrown.
 */
fun copyFiveLongs(offset: Int, source: LongArray, target: LongArray) {
    target[offset] = source[0]
    target[offset + 1] = source[1]
    target[offset + 2] = source[2]
    target[offset + 3] = source[3]
    target[offset + 4] = source[4]
}
