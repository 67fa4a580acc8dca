/*
 * Builds the sign-up screens in Compose: name, date of birth, email, passcode and password. Each
 * screen function collects its view model's flows with lifecycle awareness and passes plain values
 * and callbacks to a matching content function, which holds no view-model reference. Navigation
 * and toasts go through effect functions that act on an action or message the view model set and
 * then clear it. The email, passcode and password screens block back presses while isLoading
 * holds, and the email and password fields attach autofill only when a remote config flag is on.
 */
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
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.epsy.core.ui.designsystem.buttons.TextLinkButton
import androidx.compose.foundation.layout.Box
import com.misano.epsy.core.ui.components.ErrorMessage
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.designsystem.input.InputField
import com.misano.epsy.core.ui.designsystem.input.InputFieldState
import com.misano.epsy.core.ui.designsystem.input.PasswordField
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.autofill
import com.misano.feature.signup.R
import com.misano.library.remoteconfig.RemoteConfigController
import navigation.NavigationCoordinator
import com.misano.feature.ageverification.ui.patientdob.DatePastSelectableDates
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.epsy.core.ui.designsystem.input.ClickableInputField
import com.misano.epsy.core.ui.designsystem.input.PasscodeField
import linktext.LinkSegment
import linktext.LinkText
import linktext.PlainTextSegment
import linktext.TextSegment
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.persistentListOf

/**
 * First step of the flow, with no back blocking or toast. The view model is injected through Koin,
 * so callers usually pass only the two navigation callbacks.
 */
@Composable
fun NameScreen(
    openDob: () -> Unit,
    viewModel: NameViewModel = koinViewModel(),
    openEmail: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value, so
    // an update made in the background shows on return.
    val nameUserState by viewModel.nameState.collectAsStateWithLifecycle()
    // The State object itself goes to the effect, so its value is read inside the effect rather
    // than here.
    val action = viewModel.errorFlow.collectAsStateWithLifecycle()
    // Opens the date of birth or email step for the action the view model set, then clears it.
    SignupNameScreenEffect(action, viewModel, openDob, openEmail)
    // Next only asks the view model to pick a step; the screen navigates solely through the effect
    // above.
    NameContent(
        name = nameUserState.name,
        onNameChange = { viewModel.updateName(it) },
        onNext = { viewModel.openNextStep() },
    )
}

/**
 * callbacks goes only to the age warning sheet, so it matters only while that sheet is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateOfBirthScreen(
    callbacks: () -> Unit,
    openEmail: () -> Unit,
    openWho: () -> Unit,
    viewModel: DateOfBirthViewModel = koinViewModel(),
) {
    // One state object holds the name, the formatted date text, the invalid flag and the age
    // warning flag.
    val dobState by viewModel.dobState.collectAsStateWithLifecycle()
    // Opens the email or who step for the route the view model set, then clears it.
    DateOfBirthNavigation(openEmail, openWho, viewModel)

    Surface {
        // onDateSelected drops a null selection, which happens when OK is pressed with no day
        // chosen, so only real millis reach the view model; a new DateOfBirthDobChanged is built
        // for each selection and invoked at once. onNext is remembered with viewModel as the key,
        // so the same object is kept across recompositions and rebuilt only for a new view model.
        DateOfBirthContent(
            name = dobState.name,
            dobText = dobState.dobText,
            invalidDob = dobState.invalidDob,
            onDateSelected = { millis -> millis?.let { DateOfBirthDobChanged(viewModel)(it) } },
            onNext = remember(viewModel) { DateOfBirthContinueAction(viewModel) },
        )
    }

    // The sheet and its remembered state exist only while showAgeWarning holds.
    if (dobState.showAgeWarning) {
        // Keyed on Unit, this runs once each time the warning branch enters composition. It does
        // not rerun on recomposition, but it runs again if showAgeWarning turns false and then
        // true.
        LaunchedEffect(Unit) { blockSignUpForMinor(viewModel) }
        val title = stringResource(R.string.signup_dob_blocked_title)
        val message = stringResource(R.string.signup_dob_blocked_message)
        val buttonText = stringResource(R.string.signup_dob_blocked_button)
        // skipPartiallyExpanded opens the sheet straight to full height. Because the state is
        // created inside the branch, each new warning gets a fresh sheet state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        BottomSheetModal(title, message, buttonText, callbacks, {}, sheetState)
    }
}

/**
 * Unlike the name step, this screen reports failures through both an inline error and a toast.
 */
@Composable
fun EmailScreen(
    viewModel: EmailViewModel = koinViewModel(),
    toaster: NavigationCoordinator = koinInject(),
    openPassCode: () -> Unit,
) {
    // Kept as a State so the toast effect can take it, and also unwrapped below for direct reads.
    val uiState = viewModel.emailFlow.collectAsStateWithLifecycle()
    val emailState by uiState
    // Captured during composition because the toast needs a context and the effect cannot read
    // composition locals.
    val context = LocalContext.current

    // Back navigation is blocked while a request is running.
    BackHandler(enabled = emailState.isLoading) {}

    // Opens the next step once the email check has set its action, clearing it first.
    EmailPasscodeNavigation(viewModel, openPassCode)
    // Each new toast message is shown once and then cleared.
    EmailToastEffect(uiState, toaster, context, viewModel)
    Surface {
        // The three callbacks are remembered with viewModel as the key, so EmailContent gets the
        // same objects on each recomposition.
        EmailContent(
            email = emailState.email,
            showMarketingOptIn = emailState.showMarketingOptIn,
            marketingOptIn = emailState.marketingOptIn,
            isLoading = emailState.isLoading,
            errorMessage = emailState.errorMsg,
            onMarketingChange = remember(viewModel) { EmailMarketingOptInChanged(viewModel) },
            onEmailChange = remember(viewModel) { EmailAddressChanged(viewModel) },
            onNext = remember(viewModel) { EmailPasscodeAction(viewModel) },
        )
    }
}

/**
 * callbacks is handed only to the finished effect, so it runs once the validated result arrives.
 */
@Composable
fun PasscodeScreen(
    callbacks: () -> Unit,
    viewModel: PasscodeViewModel = koinViewModel(),
    toaster: NavigationCoordinator = koinInject(),
) {
    // The State object goes to the toast effect, and the delegated uiState gives direct reads.
    val state = viewModel.passcodeUiState.collectAsStateWithLifecycle()
    val uiState by state
    // Separate from the UI state, so the finished effect reacts only to the sign-up result.
    val finished = viewModel.signupResultFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Back navigation is blocked while a request is running.
    BackHandler(enabled = uiState.isLoading) {}

    // Same pattern as the email screen: show first, then clear the message.
    SignupPasscodeToastEffect(state, toaster, context, viewModel)
    // Starts the resend countdown once each time this screen enters composition. Recompositions
    // never restart it, but leaving and returning does.
    SignupPasscodeResendTimerEffect(viewModel)
    // Finishes sign-up once the code is validated, then clears the result.
    SignupPasscodeFinishedEffect(finished, viewModel, callbacks)

    Surface {
        // The whole digit list is sent on each change. Next calls openPassword and the resend link
        // calls resendCode; the countdown decides whether that link is enabled.
        PasscodeContent(
            digits = uiState.passcode,
            digitStates = uiState.errors,
            onCodeChange = { viewModel.updatePasscode(it) },
            isLoading = uiState.isLoading,
            resendInSeconds = uiState.resendInSeconds,
            onNext = { viewModel.openPassword() },
            sendAgain = { viewModel.resendCode() },
        )
    }
}

/**
 * openPasscode and callbacks are used only by the action effect below, so this step can go back to
 * the passcode or finish.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordScreen(
    callbacks: () -> Unit,
    viewModel: PasswordViewModel = koinViewModel(),
    toaster: NavigationCoordinator = koinInject(),
    openPasscode: () -> Unit,
) {
    val state = viewModel.passwordState.collectAsStateWithLifecycle()
    val uiState by state
    // Carries the next action apart from the form state, so a navigation request does not depend
    // on field updates.
    val action = viewModel.accountState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Opens the passcode step or finishes sign-up for the action the view model set, then clears
    // it.
    passwordScreenActionEffect(callbacks, openPasscode, viewModel, action)
    // Takes the State object, the toaster and the context captured above, in the same way as the
    // email and passcode toast effects.
    passwordScreenToastEffect(state, toaster, context, viewModel)

    // Back navigation is blocked while a request is running.
    BackHandler(enabled = uiState.isLoading) {}

    Surface {
        // savePassword starts the next step; invalidPassword only marks the field, and the field
        // works out its own state from the length.
        PasswordContent(
            password = uiState.password,
            invalidPassword = uiState.invalidPassword,
            onNext = { viewModel.savePassword() },
            onPasswordChange = { viewModel.updatePassword(it) },
        )
    }

    // A non-null value chooses which terms sheet to show.
    if (uiState.showTermsDialog != null) {
        // confirmValueChange turns down every sheet state change, swipe-to-hide included, while
        // isLoading is true. The lambda reads uiState when it runs, so it always sees the latest
        // loading flag.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { !uiState.isLoading },
        )
        // Dismissing clears showTermsDialog, which drops this branch from composition and removes
        // the sheet.
        BottomSheetModal(sheetState, onDismissRequest = { viewModel.passwordStateFlow.update { it.copy(showTermsDialog = null) } }) {
            // The else branch draws nothing for any other value, null included.
            when (uiState.showTermsDialog) {
                // onCheck sends each box's tick to the view model, and the confirm button follows
                // enableTermsConfirmButton.
                TermsAndConditionsDialog.DOB_ENABLED -> DobTermsAndConditionsContent(
                    terms = uiState.terms,
                    enableConfirm = uiState.enableTermsConfirmButton,
                    onCheck = { viewModel.updateTermsCheck(it) },
                    onConfirm = { viewModel.dobTermsAccepted() },
                )
                // Nothing ticks in this sheet (enableTermsConfirmButton follows the date-of-birth
                // sheet's boxes): its answers take a tap unless the account is being created.
                TermsAndConditionsDialog.LEGACY -> LegacyTermsAndConditionsContent(
                    enableConfirm = !uiState.isLoading,
                    onConfirm = { viewModel.legacyTermsAccepted(it) },
                )
                else -> {}
            }
        }
    }
}

/**
 * Stateless: the name comes in and every edit goes straight out through onNameChange, so the field
 * shows only what the view model keeps.
 */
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
            text = stringResource(R.string.signup_name_title),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = stringResource(R.string.signup_name_subtitle),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey20,
            modifier = Modifier.padding(top = 8.dp),
        )
        InputField(
            name,
            stringResource(R.string.signup_name_label),
            onNameChange,
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("NAME_NAME_FIELD"),
        )
        // Plain text followed by a tappable segment that opens the privacy notice URL.
        LinkText(
            persistentListOf<TextSegment>(
                PlainTextSegment(stringResource(R.string.signup_name_privacy_text)),
                LinkSegment(stringResource(R.string.signup_name_privacy_link), "https://www.health-app.example/privacy/app-privacy-notice"),
            ),
            EpsyTheme.typography.s1,
            Modifier.padding(top = 24.dp),
        )
        // The weighted spacer takes the space left in the column and pushes the button to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The inset padding is the keyboard height minus the 64dp already applied, never below
        // zero. With a 300dp keyboard the inset adds 236dp, and with the fixed 64dp that makes
        // 300dp, so the button sits on the keyboard. With no keyboard, 0 minus 64 becomes 0 and
        // only the fixed 64dp stays. The other content functions use the same modifier.
        PrimaryButtonBig(
            stringResource(R.string.signup_next),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("NAME_NEXT_CTA"),
        )
    }
}

/**
 * Holds the picker's open flag and its selection itself, and reports only a confirmed date to the
 * screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateOfBirthContent(
    name: String,
    dobText: String,
    invalidDob: Boolean,
    onDateSelected: (Long?) -> Unit,
    onNext: () -> Unit,
) {
    // Lives only in this composable, so the view model never sees the dialog's open state.
    var showDatePicker by remember { mutableStateOf(false) }
    // Remembered across opening and closing, so reopening the picker shows the last selection.
    // selectableDates is remembered once and limits which days can be picked.
    val datePickerState = rememberDatePickerState(
        yearRange = DatePickerDefaults.YearRange,
        selectableDates = remember { DatePastSelectableDates(0) },
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("DATE_OF_BIRTH_ROOT"),
    ) {
        // A name that is empty or only whitespace counts as blank and gets the generic title; any
        // other name is put into the named title.
        Text(
            text = if (name.isBlank()) stringResource(R.string.signup_dob_title) else stringResource(R.string.signup_dob_title_named, name),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = stringResource(R.string.signup_dob_subtitle),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey20,
            modifier = Modifier.padding(top = 8.dp),
        )
        // The error state comes only from the view model's invalidDob, never from the text itself.
        val fieldState: InputFieldState = if (invalidDob) InputFieldState.IsError else InputFieldState.Default
        // The field cannot be typed into; a click only opens the date picker.
        ClickableInputField(
            dobText,
            stringResource(R.string.signup_dob_label),
            { showDatePicker = true },
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
                .testTag("DATE_OF_BIRTH_INPUT_FIELD"),
            fieldState,
        )
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButtonBig(
            stringResource(R.string.signup_next),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("DATE_OF_BIRTH_NEXT_CTA"),
        )
    }
    // OK passes selectedDateMillis, which can be null, and then closes. Cancel and outside taps
    // close the dialog without calling onDateSelected.
    if (showDatePicker) {
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        onDateSelected(datePickerState.selectedDateMillis)
                        showDatePicker = false
                    },
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
            },
        ) {
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * The error text, loading flag and opt-in values all come from the caller; only the remote config
 * controller is fetched here.
 */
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
    val remoteConfig: RemoteConfigController = koinInject()
    // A message that is empty or only whitespace means no error, so such a message shows neither
    // the red field nor the text below it.
    val noError = errorMessage.isBlank()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("EMAIL_ROOT"),
    ) {
        Text(
            text = stringResource(R.string.signup_email_title),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = stringResource(R.string.signup_email_subtitle),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey20,
            modifier = Modifier.padding(top = 8.dp),
        )
        // The label is read during composition because stringResource is composable.
        val label = stringResource(R.string.signup_email_label)
        val fieldState: InputFieldState = if (!noError) InputFieldState.IsError else InputFieldState.Default
        val fieldModifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .testTag("EMAIL_EMAIL_FIELD")
        // Autofill is only attached when it is enabled in remote config.
        val autofillModifier = Modifier.autofill(listOf(AutofillType.EmailAddress)) { onEmailChange(it) }
            .takeIf { remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_AUTOFILL_REGISTRATION) }
        // When the flag is off, takeIf gives null, then falls back to the empty Modifier, which
        // adds nothing, leaving the field unchanged. The flag is read again on each recomposition.
        InputField(
            email,
            label,
            onEmailChange,
            fieldModifier.then(autofillModifier ?: Modifier),
            fieldState,
        )
        // Shown under the field only while the message has visible text.
        if (!noError) {
            Box(Modifier.padding(top = 8.dp)) {
                ErrorMessage(errorMessage)
            }
        }
        // The checkbox shows the caller's value and reports ticks through onMarketingChange, so
        // the view model holds the value.
        if (showMarketingOptIn) {
            Row(
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            ) {
                Checkbox(
                    checked = marketingOptIn,
                    onCheckedChange = onMarketingChange,
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                LinkText(
                    persistentListOf<TextSegment>(
                        PlainTextSegment(stringResource(R.string.signup_email_marketing_optin)),
                        LinkSegment(stringResource(R.string.signup_email_privacy_link), "https://www.health-app.example/privacy/app-privacy-notice"),
                    ),
                    EpsyTheme.typography.c1,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The loading indicator takes its flag from the same isLoading that blocks back presses on
        // the screen.
        PrimaryButtonBig(
            stringResource(R.string.signup_next),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("EMAIL_NEXT_CTA"),
            showLoadingIndicator = isLoading,
        )
    }
}

/**
 * A null entry in digits stands for an empty slot. digitStates is nullable and goes to the field
 * unchanged.
 */
@Composable
fun PasscodeContent(
    digits: ImmutableList<Char?>,
    digitStates: ImmutableList<String>?,
    onCodeChange: (ImmutableList<Char?>) -> Unit,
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
            text = stringResource(R.string.signup_passcode_title),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = stringResource(R.string.signup_passcode_subtitle),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey20,
            modifier = Modifier.padding(top = 8.dp),
        )
        PasscodeField(
            digits,
            digitStates,
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            onCodeChange,
        )
        // At 0 the plain "send again" text is shown. At any other count, for example 30, the
        // countdown text is used, with the count passed as both format arguments.
        val sendAgainText = if (resendInSeconds == 0) {
            stringResource(R.string.signup_passcode_send_again)
        } else {
            stringResource(R.string.signup_passcode_send_again_in, resendInSeconds, resendInSeconds)
        }
        // Sending again is only possible once the countdown is over and nothing is loading.
        TextLinkButton(
            sendAgainText,
            sendAgain,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 32.dp),
            !isLoading && resendInSeconds == 0,
        )
        Spacer(modifier = Modifier.weight(1f))
        // No testTag is set on the send-again link, only on the root and this button.
        PrimaryButtonBig(
            stringResource(R.string.signup_next),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("PASSCODE_NEXT_CTA"),
            showLoadingIndicator = isLoading,
        )
    }
}

/**
 * The field's look comes from invalidPassword and the password length. The only other state is the
 * remote config controller.
 */
@Composable
fun PasswordContent(
    password: String,
    invalidPassword: Boolean,
    onNext: () -> Unit,
    onPasswordChange: (String) -> Unit,
) {
    val remoteConfig: RemoteConfigController = koinInject()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .padding(top = 48.dp)
            .testTag("PASSWORD_ROOT"),
    ) {
        Text(
            text = stringResource(R.string.signup_password_title),
            style = EpsyTheme.typography.t2,
            color = EpsyTheme.colors.neutralGrey10,
        )
        Text(
            text = stringResource(R.string.signup_password_subtitle),
            style = EpsyTheme.typography.s1,
            color = EpsyTheme.colors.neutralGrey20,
            modifier = Modifier.padding(top = 8.dp),
        )
        // invalidPassword takes priority. Otherwise the length in UTF-16 chars decides: 7 gives
        // Default and 8 gives IsValidated.
        val fieldState: InputFieldState = if (invalidPassword) {
            InputFieldState.IsError
        } else if (password.length < 8) {
            InputFieldState.Default
        } else {
            InputFieldState.IsValidated
        }
        val label = stringResource(R.string.signup_password_label)
        val fieldModifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .testTag("PASSWORD_PASSWORD_FIELD")
        // Autofill is only attached when it is enabled in remote config.
        val autofillModifier = Modifier.autofill(listOf(AutofillType.Password)) {
            onPasswordChange(it)
            onNext()
        }.takeIf { remoteConfig.getBoolean(RemoteConfigValueBoolean.ENABLE_AUTOFILL_REGISTRATION) }
        // The PasswordField gets the same field modifier, with autofill added only when the remote
        // config flag is on, as on the email field.
        PasswordField(
            password,
            label,
            onPasswordChange,
            fieldModifier.then(autofillModifier ?: Modifier),
            fieldState,
        )
        Spacer(modifier = Modifier.weight(1f))
        // Unlike the email and passcode buttons, this button gets no loading indicator.
        PrimaryButtonBig(
            stringResource(R.string.signup_next),
            onNext,
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.ime.exclude(WindowInsets(bottom = 64.dp)))
                .testTag("PASSWORD_NEXT_CTA"),
        )
    }
}
