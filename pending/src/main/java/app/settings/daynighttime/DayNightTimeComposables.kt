/*
 * Renders a settings screen with two tappable rows, showing when day time and night time start,
 * and a time picker dialog that appears only while the UI state carries a picker state. State
 * comes from the view model's flow into DayNightTimeContent, and every user action goes back as a
 * DayNightTimeChangeHandler event to viewModel.onEvent. The dialog's confirm action sends the
 * picker state it was opened with, together with the chosen hour and minute. A separate helper
 * writes service error details and the HTTP response into an AWS SDK exception's metadata
 * attributes.
 */
package app.settings.daynighttime

import com.misano.feature.logging.R
import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import com.misano.feature.settings.daynighttime.ui.DayNightTimeViewModel
import com.misano.feature.settings.daynighttime.ui.DayNightUiState
import com.misano.feature.settings.daynighttime.ui.TimePickerState
import com.google.android.gms.internal.mlkit_vision_face.k3_2
import errors.ErrorDetails
import org.koin.androidx.compose.koinViewModel

object DayNightTimeComposables {

    var appContext: Context? = null
    var is24HourCache: Boolean? = null


    @Composable
    fun DayNightTimeSettings(viewModel: DayNightTimeViewModel = koinViewModel()) {
        // Collection pauses while the lifecycle is below STARTED, and the delegated read
        // recomposes this function on each new state.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // DayNightTimeContent takes no view model, so it can be driven by any state value and any
        // event callback.
        DayNightTimeContent(uiState = state, onEvent = viewModel::onEvent)

    }

    @Composable
    fun DayNightTimeContent(
        uiState: DayNightUiState,
        onEvent: (DayNightTimeChangeHandler) -> Unit
    ) {
        // The test tag lets UI tests locate the root of this screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
                .testTag("DAY_NIGHT_TIME_ROOT")
        ) {
            HorizontalDivider()
            // The row only emits DayTimeClick and opens nothing itself; a picker shows up only if
            // the resulting state has a non-null timePickerState.
            com.misano.epsy.core.ui.designsystem.cards.ListItem(
                title = stringResource(R.string.day_time_starts),
                secondaryText = uiState.dayTimeStarts.text,
                modifier = Modifier.noIndicationClickable(
                    onClick = { onEvent(DayNightTimeChangeHandler.DayTimeClick) }
                ),
                trailingContent = {
                    Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            )
            HorizontalDivider()
            com.misano.epsy.core.ui.designsystem.cards.ListItem(
                title = stringResource(R.string.night_time_starts),
                secondaryText = uiState.nightTimeStarts.text,
                modifier = Modifier.noIndicationClickable(
                    onClick = { onEvent(DayNightTimeChangeHandler.NightTimeClick) }
                ),
                trailingContent = {
                    Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                }
            )
            HorizontalDivider()
        }

        // TimePickerRow sits outside the Column because it composes a dialog rather than a row in
        // the list layout.
        TimePickerRow(
            state = uiState.timePickerState,
            onSelected = onEvent
        )

    }

    @Composable
    fun TimePickerRow(
        state: TimePickerState?,
        onSelected: (DayNightTimeChangeHandler) -> Unit
    ) {
        // A null picker state means no dialog, so the early return composes nothing.
        if (state == null) return

        // The device's 24-hour setting is read on each composition, so the picker follows the
        // current system clock format.
        val is24Hour = DateFormat.is24HourFormat(LocalContext.current)

        // The remembered picker state keeps the user's hour and minute across recompositions. The
        // initial values apply only when it is first created, so later changes to
        // state.initialHour do not reset an open picker.
        val timePickerState = rememberTimePickerState(
            initialHour = state.initialHour,
            initialMinute = state.initialMinute,
            is24Hour = is24Hour
        )

        // Confirm reads the picker's hour and minute at the moment of the click. For example,
        // scrolling to 21:30 sends ConfirmTime(state, 21, 30), together with the state the dialog
        // was opened with. Dismiss sends only the Dismiss event.
        com.misano.epsy.core.ui.components.TimePickerDialog(
            onDismiss = { onSelected(DayNightTimeChangeHandler.Dismiss) },
            onConfirm = {
                onSelected(
                    DayNightTimeChangeHandler.ConfirmTime(state, timePickerState.hour, timePickerState.minute)
                )
            }
        ) {
            // The dialog body shows the picker bound to timePickerState, which onConfirm later
            // reads.
            TimePickerPreviewContent(timeState = timePickerState)
        }
    }

    // Copies the service error code, message, request id and raw response into the exception's metadata.
    fun setErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
        // When errorDetails is null, null is passed for both the code and the message.
        k3_2.g(exception.sdkErrorMetadata.attributes, ServiceErrorMetadata.ErrorCode, errorDetails?.code)
        k3_2.g(exception.sdkErrorMetadata.attributes, ServiceErrorMetadata.ErrorMessage, errorDetails?.message)
        // The request id comes from the x-amz-request-id response header, and the lookup yields
        // null when that header is absent.
        k3_2.g(
            exception.sdkErrorMetadata.attributes,
            ServiceErrorMetadata.RequestId,
            response.headers["x-amz-request-id"]
        )
        // Unlike the three calls above, the raw response is stored by direct assignment into the
        // attributes.
        exception.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse] = response
    }

}
