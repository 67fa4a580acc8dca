/*
 * Draws a scrollable list of personal-detail rows from a view model's UI state, and sends user
 * taps and sheet saves back as ViewAction values through model.execute. PersonalView collects
 * uiState and sends ScreenLoaded once. It turns each viewEvent into the success or failure toast
 * callback, then reports it back with ObservedViewEvent. Render lays out the rows and hands
 * bottomSheetEvent to BottomSheetEventHandler, which shows the matching edit sheet. When the event
 * goes null, the handler keeps that sheet composed until both sheet states finish hiding, and only
 * then forgets it.
 */
package com.misano.feature.profile.personal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState as rememberM1ModalBottomSheetState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.EpsyIcons
import com.misano.epsy.core.ui.designsystem.FadeIn
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.noIndicationClickable
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun PersonalView(
    showSuccessToast: () -> Unit,
    showFailureToast: (String) -> Unit,
    model: PersonalViewModel = koinViewModel(),
) {
    val state by model.uiState.collectAsState()

    // Keyed on Unit, so it runs once each time PersonalView enters composition rather than on
    // every recomposition; leaving and re-entering composition sends ScreenLoaded again.
    LaunchedEffect(Unit) {
        model.execute(ViewAction.ScreenLoaded)
    }

    // Restarts only when viewEvent changes by equality, so an equal event left in state would not
    // fire its toast twice; sending ObservedViewEvent afterwards gives the model the chance to
    // clear it.
    LaunchedEffect(state.viewEvent) {
        when (val localViewEvent = state.viewEvent) {
            ViewEvent.UpdateDetailSuccess -> showSuccessToast()
            is UpdateDetailFailure -> showFailureToast(localViewEvent.errorMessage)
            else -> {}
        }

        // The null value that follows clearing needs no acknowledgement, so only a real event is
        // reported back.
        if (state.viewEvent != null) {
            model.execute(ViewAction.ObservedViewEvent)
        }
    }

    Render(state, model::execute)
}

@Composable
private fun Render(state: UIState, execute: (ViewAction) -> Unit) = with(state) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Each block passes its own rising index to FadeIn, from 0 up to 6 for the trailing
        // spacer; a new row would take the next free index.
        FadeIn(0) {
            PersonalSection(
                titleText = stringResource(R.string.fragment_settings_name_title),
                bodyText = name,
                onPersonalSectionClick = { execute(ViewAction.NamePressed) },
            )
        }
        FadeIn(1) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = EpsyTheme.colors.neutralGrey50,
            )
            // When canChangeEmail is false the click is null, so PersonalSection draws no edit
            // icon and a tap on the row does nothing.
            PersonalSection(
                titleText = stringResource(R.string.fragment_settings_email_title),
                bodyText = emailAddress,
                onPersonalSectionClick = if (canChangeEmail) {
                    { execute(ViewAction.EmailPressed) }
                } else {
                    null
                },
            )
        }
        FadeIn(2) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = EpsyTheme.colors.neutralGrey50,
            )
            PersonalSection(
                titleText = stringResource(R.string.fragment_settings_phone_title),
                bodyText = phoneNumber,
                onPersonalSectionClick = { execute(ViewAction.PhoneNumberPressed) },
            )
        }
        FadeIn(3) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = EpsyTheme.colors.neutralGrey50,
            )
            // Same rule as the email row: canChangePassword false gives a read-only row with no
            // edit icon.
            PersonalSection(
                titleText = stringResource(R.string.fragment_settings_password_title),
                bodyText = password,
                onPersonalSectionClick = if (canChangePassword) {
                    { execute(ViewAction.PasswordPressed) }
                } else {
                    null
                },
            )
        }
        FadeIn(4) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = EpsyTheme.colors.neutralGrey50,
            )
            PersonalSection(
                titleText = stringResource(R.string.fragment_settings_dob_title),
                bodyText = dateOfBirth,
                onPersonalSectionClick = { execute(ViewAction.DateOfBirthPressed) },
            )
        }
        FadeIn(5) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = EpsyTheme.colors.neutralGrey50,
            )
            PersonalSection(
                titleText = stringResource(R.string.fragment_settings_gender_title),
                bodyText = gender,
                onPersonalSectionClick = { execute(ViewAction.GenderPressed) },
            )
        }
        FadeIn(6) {
            // A spacer with no size of its own, padded by safeContentPadding, so its height equals
            // the safe-content insets and the last row can scroll clear of them.
            Spacer(Modifier.safeContentPadding())
        }
    }

    // Called after the Column rather than inside it, so the sheets do not sit in the scrolling
    // content.
    BottomSheetEventHandler(
        bottomSheetEvent = bottomSheetEvent,
        execute = execute,
    )
}

@Composable
private fun PersonalSection(
    titleText: String,
    bodyText: String,
    onPersonalSectionClick: (() -> Unit)?,
) {
    // The whole row is clickable with no indication, and the null-safe invoke turns a tap on a
    // read-only row into a no-op.
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .noIndicationClickable { onPersonalSectionClick?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = titleText,
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.s2,
            )
            Text(
                text = bodyText,
                color = EpsyTheme.colors.neutralGrey20,
                style = EpsyTheme.typography.b1,
            )
        }

        // Weighted spacer takes the leftover width, pushing the edit icon to the row's end.
        Spacer(Modifier.weight(1f))

        // The icon appears only for editable rows and runs the same callback as tapping the row.
        if (onPersonalSectionClick != null) {
            IconButton(
                onClick = onPersonalSectionClick,
            ) {
                Icon(
                    painter = painterResource(EpsyIcons.Edit),
                    contentDescription = null,
                    tint = EpsyTheme.colors.metallicThick,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(20.dp),
                )
            }
        }
    }
}

@Composable
private fun BottomSheetEventHandler(
    bottomSheetEvent: PersonalSideEffect?,
    execute: (ViewAction) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The Material 3 state drives every sheet except the password one, which takes the Material 1
    // state declared next. Both skip their intermediate stop, so a sheet is either hidden or fully
    // expanded.
    val localSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val sheetState = rememberM1ModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Holds the last non-null event, so the sheet it selects stays composed while hiding after
    // bottomSheetEvent becomes null.
    val rememberedSheet = remember { mutableStateOf(bottomSheetEvent) }

    if (bottomSheetEvent != null) {
        // Assigned during composition, so a newer event, for example one with isSaving changed,
        // replaces the old one right away.
        rememberedSheet.value = bottomSheetEvent
    }

    // Once the event is cleared, hide the sheets and then forget the shown one.
    LaunchedEffect(bottomSheetEvent) {
        if (bottomSheetEvent == null) {
            // Launched in the remembered scope rather than as the effect's own body, so a restart
            // of this effect on a new key does not cancel the running hide. The two hides run one
            // after the other, and the remembered event is cleared only when this job completes.
            scope.launch {
                localSheetState.hide()
                sheetState.hide()
            }.invokeOnCompletion {
                rememberedSheet.value = null
            }
        }
    }

    // Picks the sheet from the remembered copy, not from bottomSheetEvent, which is why a sheet
    // keeps showing its last data while it closes.
    when (val sheet = rememberedSheet.value) {
        is ChangeName -> ChangeNameView(
            sheetState = localSheetState,
            currentName = sheet.currentName,
            isSaving = sheet.isSaving,
            onNameChangeSaved = { execute(ViewAction.NameChanged(it)) },
        )

        is ChangeEmail -> ChangeEmailView(
            sheetState = localSheetState,
            currentEmail = sheet.currentEmail,
            isSaving = sheet.isSaving,
            errorString = sheet.errorString,
            onEmailChangeSaved = { execute(ViewAction.EmailChanged(it)) },
        )

        is ChangePhoneNumber -> ChangeNumberView(
            sheetState = localSheetState,
            currentPhoneNumber = sheet.currentPhoneNumber,
            currentAreaCode = sheet.currentAreaCode,
            allAreaCodes = sheet.allAreaCodes,
            isSaving = sheet.isSaving,
            onNumberChangeSaved = { code, number -> execute(ViewAction.PhoneNumberChanged(code, number)) },
        )

        is ChangePassword -> {
            // Back only hides the Material 1 password sheet; no ViewAction is sent, so the event
            // stays in state.
            BackHandler {
                scope.launch {
                    sheetState.hide()
                }
            }

            ChangePasswordView(
                sheetState = sheetState,
                isSaving = sheet.isSaving,
                oldPasswordErrors = sheet.oldPasswordErrors,
                newPasswordErrors = sheet.newPasswordErrors,
                onPasswordChanged = { oldPassword, newPassword, confirmNewPassword ->
                    execute(ViewAction.PasswordChanged(oldPassword, newPassword, confirmNewPassword))
                },
            )
        }

        is BottomSheetEvent.ChangeDateOfBirth -> ChangeDateOfBirthView(
            currentDateOfBirthMillis = sheet.currentDateOfBirthMillis,
            onDateOfBirthChanged = { execute(ViewAction.DateOfBirthChanged(it)) },
        )

        is ChangeGender -> ChangeGenderView(
            sheetState = localSheetState,
            currentGender = sheet.currentGender,
            isSaving = sheet.isSaving,
            onGenderChangeSaved = { execute(ViewAction.GenderChanged(it)) },
        )

        // Null before any event has arrived and again once the hide job has completed; nothing is
        // drawn.
        null -> {}

        else -> {}
    }
}

@Preview
@Composable
fun PersonalPreview() {
    // Both edit flags are false here, so the email and password rows render read-only, without
    // edit icons.
    val state = UIState(
        false,
        name = "John Doe",
        emailAddress = "johndoe@mail.example",
        phoneNumber = "+44 0011223344",
        password = "********",
        dateOfBirth = "01/12/1980",
        gender = "Male",
        canChangeEmail = false,
        canChangePassword = false,
        bottomSheetEvent = null,
        viewEvent = null,
    )

    EpsyTheme {
        // Calls Render directly with a no-op execute, so the preview needs no view model; with
        // bottomSheetEvent null, no sheet is drawn.
        Render(state = state, execute = {})
    }
}
