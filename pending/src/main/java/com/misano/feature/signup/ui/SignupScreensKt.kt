package com.misano.feature.signup.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.n0_2
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.s1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aws.sdk.kotlin.services.s3.serde.c0_2
import aws.sdk.kotlin.services.s3.serde.g0_2
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import aws.sdk.kotlin.services.s3.serde.m_2
import com.misano.epsy.core.ui.components.ErrorText
import com.misano.feature.ageverification.ui.patientdob.DateOfBirthSelectableDates
import com.misano.feature.signup.SignupActivityCallbacks
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.e2_2
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_common.i2
import com.google.android.gms.internal.mlkit_vision_common.j2_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_common.o2_2
import com.google.android.gms.internal.mlkit_vision_face.E4_2
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import errors.ErrorHandler
import fieldstate.DefaultFieldState
import fieldstate.ErrorFieldState
import fieldstate.FieldState
import fieldstate.ValidFieldState
import linktext.LinkSegment
import linktext.PlainTextSegment
import linktext.TextSegment
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import passcode.DigitList

/**
 * Shows the name step and turns view model events into navigation to the date of birth or email
 * step.
 */
@Composable
fun NameScreen(
    openDob: () -> Unit,
    viewModel: NameViewModel = koinViewModel(),
    openEmail: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting below STARTED, so events arriving in the
    // background are read on return.
    val nameUserState by viewModel.nameState.collectAsStateWithLifecycle()
    val event by viewModel.events.collectAsStateWithLifecycle()
    LaunchedEffect(event) {
        when (event) {
            NameEvent.OpenDob -> openDob()
            NameEvent.OpenEmail -> openEmail()
            else -> return@LaunchedEffect
        }
        // onEventHandled runs only after a navigation call. Any other event value returns early
        // and leaves the event untouched, so an unhandled event is never consumed here.
        viewModel.onEventHandled()
    }
    NameContent(
        name = nameUserState.name,
        onNameChange = viewModel::onNameChange,
        onNext = viewModel::onNext,
    )
}

/**
 * Date of birth step. Besides navigation, a blocked state stops sign-up and shows a full-height
 * sheet built with the activity callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateOfBirthScreen(
    callbacks: SignupActivityCallbacks,
    openEmail: () -> Unit,
    openWho: () -> Unit,
    viewModel: DateOfBirthViewModel = koinViewModel(),
) {
    val dobState by viewModel.dobState.collectAsStateWithLifecycle()
    val event by viewModel.events.collectAsStateWithLifecycle()

    LaunchedEffect(event) {
        when (event) {
            DateOfBirthEvent.OpenEmail -> openEmail()
            DateOfBirthEvent.OpenWho -> openWho()
            else -> return@LaunchedEffect
        }
        // Reached only after openEmail or openWho has run. Every other event value returns early
        // without calling it.
        viewModel.onEventHandled()
    }

    Surface {
        DateOfBirthContent(
            name = dobState.name,
            dobText = dobState.dobText,
            invalidDob = dobState.invalidDob,
            onDateSelected = viewModel::onDateSelected,
            onNext = viewModel::onNext,
        )
    }

    // The sheet and its remembered state exist only while isBlocked holds.
    if (dobState.isBlocked) {
        viewModel.blockSignUp()
        val title = I_2.c(2132017301)
        val message = I_2.c(2132017299)
        val buttonText = I_2.c(2132017300)
        // skipPartiallyExpanded makes the sheet open straight to full height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        u4_2.b(title, message, buttonText, callbacks, {}, sheetState)
    }
}

@Composable
fun EmailScreen(
    viewModel: EmailViewModel = koinViewModel(),
    errorHandler: ErrorHandler = koinInject(),
    openPassCode: () -> Unit,
) {
    val emailState by viewModel.emailState.collectAsStateWithLifecycle()
    val event by viewModel.events.collectAsStateWithLifecycle()
    // Captured during composition because errorHandler.show needs a context and the effect below
    // cannot read composition locals.
    val context = LocalContext.current

    // Back navigation is blocked while a request is running.
    BackHandler(enabled = emailState.isLoading) {}

    LaunchedEffect(event) {
        when (event) {
            EmailEvent.OpenPasscode -> openPassCode()
            else -> return@LaunchedEffect
        }
        // Called only once openPassCode has run. Because the effect is keyed on the event, a new
        // value restarts it.
        viewModel.onEventHandled()
    }
    // Keyed on the message, so each new non-null message is shown once. onErrorShown comes after
    // show so the message stays set until it has been displayed. A null message does nothing.
    LaunchedEffect(emailState.errorMessage) {
        emailState.errorMessage?.let {
            errorHandler.show(context, it)
            viewModel.onErrorShown()
        }
    }
    Surface {
        EmailContent(
            email = emailState.email,
            showMarketingOptIn = emailState.showMarketingOptIn,
            marketingOptIn = emailState.marketingOptIn,
            isLoading = emailState.isLoading,
            errorMessage = emailState.emailError,
            onMarketingChange = viewModel::onMarketingChange,
            onEmailChange = viewModel::onEmailChange,
            onNext = viewModel::onNext,
        )
    }
}

/**
 * Passcode step. It starts the resend countdown on entry, reports errors through errorHandler, and
 * finishes sign-up on SignUpComplete.
 */
@Composable
fun PasscodeScreen(
    callbacks: SignupActivityCallbacks,
    viewModel: PasscodeViewModel = koinViewModel(),
    errorHandler: ErrorHandler = koinInject(),
) {
    val uiState by viewModel.passcodeUiState.collectAsStateWithLifecycle()
    val event by viewModel.events.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Back navigation is blocked while a request is running.
    BackHandler(enabled = uiState.isLoading) {}

    // Same pattern as the email screen: show first, then tell the view model the message was
    // shown.
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            errorHandler.show(context, it)
            viewModel.onErrorShown()
        }
    }
    // The Unit key starts the timer once each time this screen enters composition. Recompositions
    // never restart it, but leaving and returning does.
    LaunchedEffect(Unit) {
        viewModel.startResendTimer()
    }
    LaunchedEffect(event) {
        when (event) {
            PasscodeEvent.SignUpComplete -> callbacks.onSignUpComplete()
            else -> return@LaunchedEffect
        }
        // Called only after onSignUpComplete. Other events fall through to the early return and
        // stay pending.
        viewModel.onEventHandled()
    }

    Surface {
        PasscodeContent(
            digits = uiState.digits,
            digitStates = uiState.digitStates,
            onCodeChange = viewModel::onCodeChange,
            isLoading = uiState.isLoading,
            resendInSeconds = uiState.resendInSeconds,
            onNext = viewModel::onNext,
            sendAgain = viewModel::sendAgain,
        )
    }
}

/**
 * Password step. It ends either in the passcode step or in finished sign-up, and account errors
 * appear in a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordScreen(
    callbacks: SignupActivityCallbacks,
    viewModel: PasswordViewModel = koinViewModel(),
    errorHandler: ErrorHandler = koinInject(),
    openPasscode: () -> Unit,
) {
    val uiState by viewModel.passwordState.collectAsStateWithLifecycle()
    val event by viewModel.events.collectAsStateWithLifecycle()
    val context = LocalContext.current

    LaunchedEffect(event) {
        when (event) {
            PasswordEvent.OpenPasscode -> openPasscode()
            PasswordEvent.SignUpComplete -> callbacks.onSignUpComplete()
            else -> return@LaunchedEffect
        }
        // Both branches end here. Any value other than OpenPasscode or SignUpComplete skips it.
        viewModel.onEventHandled()
    }
    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            errorHandler.show(context, it)
            viewModel.onErrorShown()
        }
    }

    // Back navigation is blocked while a request is running.
    BackHandler(enabled = uiState.isLoading) {}

    Surface {
        PasswordContent(
            password = uiState.password,
            invalidPassword = uiState.invalidPassword,
            onNext = viewModel::onNext,
            onPasswordChange = viewModel::onPasswordChange,
        )
    }

    if (uiState.accountError != null) {
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { !uiState.isLoading },
        )
        // Dismissing clears accountError, which drops this branch from composition and removes the
        // sheet.
        u4_2.a(sheetState, s1_2.a(), { viewModel.dismissAccountError() }) {
            // accountError is read through a delegated state property, so the null check above
            // does not smart-cast it, and orEmpty covers the type.
            Text(text = uiState.accountError.orEmpty())
        }
    }
}

@Composable
fun NameContent(
    name: String,
    onNameChange: (String) -> Unit,
    onNext: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("NAME_ROOT"),
    ) {
        Text(
            text = I_2.c(2132017321),
            style = j3_2.d().b,
            color = j3_2.b().F(),
        )
        Text(
            text = I_2.c(2132017320),
            style = j3_2.d().d,
            color = j3_2.b().x(),
            modifier = Modifier.padding(top = 8.dp),
        )
        h2_2.a(
            name,
            I_2.c(2132017317),
            onNameChange,
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("NAME_NAME_FIELD"),
        )
        c0_2.a(
            g0_2.b(
                arrayOf<TextSegment>(
                    PlainTextSegment(I_2.c(2132017318)),
                    LinkSegment(I_2.c(2132017319), "https://www.health-app.example/privacy/app-privacy-notice"),
                ),
            ),
            j3_2.d().d,
            Modifier.padding(top = 24.dp),
        )
        // The weighted spacer takes the leftover height and pushes the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The ime inset minus 64dp already given by the bottom padding lifts the button above the
        // keyboard without doubling the gap. A 300dp keyboard adds 236dp of padding. With no
        // keyboard, or one under 64dp, nothing is added.
        l0_2.b(
            I_2.c(2132017234),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("NAME_NEXT_CTA"),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateOfBirthContent(
    name: String,
    dobText: String,
    invalidDob: Boolean,
    onDateSelected: (Long?) -> Unit,
    onNext: () -> Unit,
) {
    var showDatePicker by remember { mutableStateOf(false) }
    // The picker state lives outside the dialog, so the last selection is still there when the
    // dialog is reopened.
    val datePickerState = rememberDatePickerState(
        yearRange = n0_2.b,
        selectableDates = DateOfBirthSelectableDates,
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("DATE_OF_BIRTH_ROOT"),
    ) {
        // A blank or whitespace-only name falls back to the title without a name. Otherwise the
        // name fills the format argument.
        Text(
            text = if (name.isBlank()) I_2.c(2132017298) else I_2.b(2132017297, arrayOf<Any>(name)),
            style = j3_2.d().b,
            color = j3_2.b().F(),
        )
        Text(
            text = I_2.c(2132017296),
            style = j3_2.d().d,
            color = j3_2.b().x(),
            modifier = Modifier.padding(top = 8.dp),
        )
        val fieldState: FieldState = if (invalidDob) ErrorFieldState else DefaultFieldState
        // The field is not typed into. Clicking it opens the date picker, and the shown text comes
        // only from dobText.
        e2_2.a(
            dobText,
            I_2.c(2132017295),
            { showDatePicker = true },
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("DATE_OF_BIRTH_INPUT_FIELD"),
            fieldState,
            false,
            null,
            null,
            null,
            null,
            null,
        )
        Spacer(modifier = Modifier.weight(1f))
        l0_2.b(
            I_2.c(2132017234),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("DATE_OF_BIRTH_NEXT_CTA"),
        )
    }
    if (showDatePicker) {
        // Only confirm reports a date. It passes selectedDateMillis as is, which is null when
        // nothing was picked. Cancel and outside dismissal just close the dialog.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDateSelected(datePickerState.selectedDateMillis)
                        showDatePicker = false
                    },
                ) {
                    Text(text = I_2.c(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text(text = I_2.c(android.R.string.cancel))
                }
            },
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

@Composable
fun EmailContent(
    email: String,
    showMarketingOptIn: Boolean,
    marketingOptIn: Boolean,
    isLoading: Boolean,
    errorMessage: String,
    onMarketingChange: (Boolean) -> Unit,
    onEmailChange: (String) -> Unit,
    onNext: () -> Unit,
) {
    // An empty or whitespace-only message counts as no error, so both the error state and
    // ErrorText stay hidden.
    val noError = errorMessage.isBlank()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("EMAIL_ROOT"),
    ) {
        Text(
            text = I_2.c(2132017307),
            style = j3_2.d().b,
            color = j3_2.b().F(),
        )
        Text(
            text = I_2.c(2132017306),
            style = j3_2.d().d,
            color = j3_2.b().x(),
            modifier = Modifier.padding(top = 8.dp),
        )
        val label = I_2.c(2132017302)
        val fieldState: FieldState = if (!noError) ErrorFieldState else DefaultFieldState
        val fieldModifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .testTag("EMAIL_EMAIL_FIELD")
        // Autofill is only attached when it is enabled in remote config.
        val autofillModifier = E4_2.a(Modifier, o2_2.c(AutofillType.EmailAddress)) { onEmailChange(it) }
            .takeIf { m_2.a().a(RemoteConfigValueBoolean.ENABLE_AUTOFILL_REGISTRATION) }
        // When the flag is off the autofill modifier is null, and then(Modifier) leaves
        // fieldModifier unchanged.
        h2_2.a(
            email,
            label,
            onEmailChange,
            fieldModifier.then(autofillModifier ?: Modifier),
            fieldState,
        )
        if (!noError) {
            ErrorText(errorMessage, Modifier.padding(top = 8.dp))
        }
        if (showMarketingOptIn) {
            Row(
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            ) {
                Checkbox(
                    checked = marketingOptIn,
                    onCheckedChange = onMarketingChange,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                c0_2.a(
                    g0_2.b(
                        arrayOf<TextSegment>(
                            PlainTextSegment(I_2.c(2132017304)),
                            LinkSegment(I_2.c(2132017305), "https://www.health-app.example/privacy/app-privacy-notice"),
                        ),
                    ),
                    j3_2.d().i,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        l0_2.b(
            I_2.c(2132017234),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("EMAIL_NEXT_CTA"),
            isLoading = isLoading,
        )
    }
}

@Composable
fun PasscodeContent(
    digits: DigitList,
    digitStates: DigitList,
    onCodeChange: (String) -> Unit,
    isLoading: Boolean,
    resendInSeconds: Int,
    onNext: () -> Unit,
    sendAgain: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("PASSCODE_ROOT"),
    ) {
        Text(
            text = I_2.c(2132017336),
            style = j3_2.d().b,
            color = j3_2.b().F(),
        )
        Text(
            text = I_2.c(2132017335),
            style = j3_2.d().d,
            color = j3_2.b().x(),
            modifier = Modifier.padding(top = 8.dp),
        )
        i2.b(
            digits,
            digitStates,
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            onCodeChange,
        )
        // At zero the plain resend text is shown. Otherwise the count fills both format arguments,
        // so 30 gives (30, 30).
        val sendAgainText = if (resendInSeconds == 0) {
            I_2.c(2132017333)
        } else {
            I_2.b(2132017334, arrayOf<Any>(resendInSeconds, resendInSeconds))
        }
        // Sending again is only possible once the countdown is over and nothing is loading.
        m0_2.a(
            sendAgainText,
            sendAgain,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 32.dp),
            !isLoading && resendInSeconds == 0,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The loading flag goes to the button, matching the disabled resend link and the back
        // block during a request.
        l0_2.b(
            I_2.c(2132017234),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("PASSCODE_NEXT_CTA"),
            isLoading = isLoading,
        )
    }
}

@Composable
fun PasswordContent(
    password: String,
    invalidPassword: Boolean,
    onNext: () -> Unit,
    onPasswordChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("PASSWORD_ROOT"),
    ) {
        Text(
            text = I_2.c(2132017339),
            style = j3_2.d().b,
            color = j3_2.b().F(),
        )
        Text(
            text = I_2.c(2132017338),
            style = j3_2.d().d,
            color = j3_2.b().x(),
            modifier = Modifier.padding(top = 8.dp),
        )
        // invalidPassword takes priority. Otherwise fewer than 8 characters stays neutral and 8 or
        // more shows as valid. For example, "abc" is default and "abcdefgh" is valid unless
        // flagged invalid.
        val fieldState: FieldState = if (invalidPassword) {
            ErrorFieldState
        } else if (password.length < 8) {
            DefaultFieldState
        } else {
            ValidFieldState
        }
        val label = I_2.c(2132017337)
        val fieldModifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .testTag("PASSWORD_PASSWORD_FIELD")
        // Autofill is only attached when it is enabled in remote config.
        val autofillModifier = E4_2.a(Modifier, o2_2.c(AutofillType.Password)) {
            // An autofilled password is stored and then submitted at once with onNext, with no
            // button tap.
            onPasswordChange(it)
            onNext()
        }.takeIf { m_2.a().a(RemoteConfigValueBoolean.ENABLE_AUTOFILL_REGISTRATION) }
        j2_2.a(
            password,
            label,
            onPasswordChange,
            fieldModifier.then(autofillModifier ?: Modifier),
            fieldState,
        )
        Spacer(modifier = Modifier.weight(1f))
        l0_2.b(
            I_2.c(2132017234),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("PASSWORD_NEXT_CTA"),
        )
    }
}
