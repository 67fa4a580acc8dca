/*
 * Builds a card body as a composable lambda over a ColumnScope, so callers pass it as card content
 * instead of calling it directly. It draws a one-line title row with a trailing action button,
 * then chooses between two views by whether an appointment is present. The lambda captures every
 * argument: onButtonClick goes to the header button, onEmptyAction to the empty view, and both
 * appointment callbacks go to the details view.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.misano.epsy.core.ui.designsystem.buttonStyle
import app.symptoms.LocalAppColors
import theme.LocalTextStyles

// Header row with a title and a text button, followed by either the appointment or the empty state.
internal fun appointmentsViewContent(
    appointment: AppointmentDetails?,
    isLoading: Boolean,
    onEmptyAction: () -> Unit,
    onDetailsAction: (AppointmentDetails) -> Unit,
    onQuestionnaireAction: (AppointmentDetails) -> Unit,
    onButtonClick: () -> Unit
): @Composable (ColumnScope) -> Unit = {
    Column(modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the width the button leaves, and maxLines 1 with Ellipsis
            // cuts a long title rather than pushing the button out of the row.
            Text(
                text = stringResource(2132017779),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTextStyles.current.titleSmall
            )
            // The label and arrow come from actionButtonContent.
            TextButton(
                onClick = onButtonClick,
                modifier = Modifier.buttonStyle(),
                interactionSource = EmptyInteractionSource(),
                content = actionButtonContent
            )
        }
        // A null appointment always selects the empty view, even while loading, and isLoading is
        // passed unchanged to whichever view is shown.
        if (appointment == null) {
            EmptyAppointments(isLoading, onEmptyAction)
        } else {
            AppointmentDetailsView(isLoading, appointment, onDetailsAction, onQuestionnaireAction)
        }
    }
}
