/*
 * Drives a personal-profile screen. PersonalView loads the profile, collects the view model's UI
 * state, shows a toast for each save result and passes the state to Render, which lays out the
 * sections and hands uiState.sheetEvent to BottomSheetEventHandler. The handler caches the latest
 * event and chooses one of five sheets; each sheet keeps its edits in local remembered state and
 * sends them back as a typed PersonalAction. The email, name and phone sheets report a dismissal
 * by sending nulls, and so does the password sheet when it hides. Four sheets share one Material3
 * SheetState, while the password sheet uses a Material ModalBottomSheetState, and a null event
 * hides both before the cached event is cleared.
 */
package com.misano.feature.profile.personal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState as rememberMaterialModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.AnimatedItem

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun BottomSheetEventHandler(
    event: ChangeProfileEvent?,
    onAction: (PersonalAction) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the shared sheet go straight between hidden and
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The password sheet is built on the Material (not Material3) sheet API, so it needs its own
    // state of that type, with the half-expanded stop skipped.
    val passwordSheetState = rememberMaterialModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    //Track historical state for render
    var current by remember { mutableStateOf(event) }

    //If the event is provided then the current state (cached) is replaced
    if(event!=null){
        // This write happens during composition, so a new event is cached in the same frame it
        // arrives; when event later turns null, the old value stays in current and keeps the sheet
        // composed while it animates away.
        current = event
    }

    // Keyed on event, so this reruns on every change of event but does work only when the new
    // value is null.
    LaunchedEffect(event) {
        // Without an event both sheets are hidden before the cached event is cleared
        if (event == null) {
            // The two hide calls suspend in sequence, so current is cleared only after both hide
            // animations finish; clearing it earlier would remove the sheet mid-animation.
            scope.launch {
                sheetState.hide()
                passwordSheetState.hide()
                current = null
            }
        }
    }

    // Switching on the cached current rather than on event is what lets a closing sheet stay on
    // screen until the hide above completes.
    when (val value = current) {
        is ChangeEmail -> EmailBottomSheet(
            sheetState = sheetState,
            currentEmail = value.currentEmail,
            isSaving = value.isSaving,
            errorString = value.errorString,
            onEmailChangeSaved = { onAction(PersonalAction.SaveEmail(it)) }
        )
        is ChangeGender -> GenderBottomSheet(
            sheetState = sheetState,
            currentGender = value.currentGender,
            isSaving = value.isSaving,
            onGenderChangeSaved = { onAction(PersonalAction.SaveGender(it)) }
        )
        is ChangeName -> NameBottomSheet(
            sheetState = sheetState,
            currentName = value.currentName,
            isSaving = value.isSaving,
            onNameChangeSaved = { onAction(PersonalAction.SaveName(it)) }
        )
        is ChangePhoneNumber -> PhoneBottomSheet(
            sheetState = sheetState,
            currentPhoneNumber = value.currentPhoneNumber,
            currentAreaCode = value.currentAreaCode,
            allAreaCodes = value.allAreaCodes,
            isSaving = value.isSaving,
            onNumberChangeSaved = { number, areaCode ->
                onAction(PersonalAction.SavePhoneNumber(number, areaCode))
            }
        )
        is ChangePassword -> {
            // Registered only while the password sheet is the cached event, so back presses hide
            // that sheet instead of leaving the screen.
            BackHandler {
                scope.launch { passwordSheetState.hide() }
            }
            ChangePasswordView(
                sheetState = passwordSheetState,
                isSaving = value.isSaving,
                oldPasswordErrors = value.oldPasswordErrors,
                newPasswordErrors = value.newPasswordErrors,
                onPasswordChanged = { oldPassword, newPassword, confirmPassword ->
                    onAction(PersonalAction.ChangePassword(oldPassword, newPassword, confirmPassword))
                }
            )
        }
        // With nothing cached, no sheet is composed at all.
        null -> Unit
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailBottomSheet(
    sheetState: SheetState,
    currentEmail: String,
    isSaving: Boolean,
    errorString: String?,
    onEmailChangeSaved: (String?) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember has no key, so the field starts from currentEmail on first composition and later
    // changes to currentEmail do not reset what the user typed.
    var newEmail by remember { mutableStateOf(currentEmail) }

    SecondaryWindowBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { onEmailChangeSaved(null) },
    ) {
        ChangeEmailContent(
            isSaving, errorString, newEmail, { newEmail = it }, keyboardController, onEmailChangeSaved
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenderBottomSheet(
    sheetState: SheetState,
    currentGender: String,
    isSaving: Boolean,
    onGenderChangeSaved: (Gender?) -> Unit,
) {
    val title = stringResource(R.string.profile_genderAlertTitle)
    // Maps every Gender entry to its localized label, read from each entry's selectorText
    // resource.
    val options = Gender.entries.associateWith {
        stringResource(it.selectorText)
    }.toImmutableMap()
    // Matching is on the lower-cased text, so "Non_Binary" becomes "non_binary" and selects
    // NonBinary; any text outside the listed spellings gives null.
    val default = when (currentGender.lowercase()) {
        "male" -> Gender.Male
        "female" -> Gender.Female
        "non-binary", "non_binary", "non binary" -> Gender.NonBinary
        else -> null
    }
    RingBottomSheet(
        sheetState,
        title,
        options,
        default,
        stringResource(R.string.profile_genderAlertHint),
        isSaving,
        null,
        { onGenderChangeSaved(it) }
    )
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NameBottomSheet(
    sheetState: SheetState,
    currentName: String,
    isSaving: Boolean,
    onNameChangeSaved: (String?) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Same unkeyed remember as the email sheet: the typed name survives recompositions even if
    // currentName changes.
    var newName by remember { mutableStateOf(currentName) }

    SecondaryWindowBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { onNameChangeSaved(null) },
    ) {
        PersonalFieldComposable(isSaving, newName, { newName = it }, keyboardController) {
            onNameChangeSaved(it)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneBottomSheet(
    sheetState: SheetState,
    currentPhoneNumber: String?,
    currentAreaCode: String,
    allAreaCodes: ImmutableList<String>,
    isSaving: Boolean,
    onNumberChangeSaved: (String?, String?) -> Unit
){
    val keyboardController = LocalSoftwareKeyboardController.current
    var newNumber by remember { mutableStateOf(currentPhoneNumber) }
    // Picks the entry equal to currentAreaCode, else the last entry; for codes ["+1", "+44"] and
    // current "+49" the result is "+44". last() throws on an empty list, so allAreaCodes must hold
    // at least one code.
    var areaCode by remember {
        mutableStateOf(
            allAreaCodes.firstOrNull { it == currentAreaCode }
                ?: allAreaCodes.last()
        )
    }
    // The MutableState itself is passed on rather than a value and setter, so the callee can both
    // read and change it.
    val showMenu = remember { mutableStateOf(false) }

    SecondaryWindowBottomSheet(
        sheetState = sheetState,
        onDismissRequest = { onNumberChangeSaved(null, null) },
    ) {
        PersonalEventMapper(
            newNumber,
            { newNumber = it },
            areaCode,
            { areaCode = it },
            allAreaCodes,
            showMenu,
            isSaving,
            keyboardController,
            onNumberChangeSaved
        )
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChangePasswordView(
    sheetState: ModalBottomSheetState,
    isSaving: Boolean,
    oldPasswordErrors: ImmutableList<PasswordError>,
    newPasswordErrors: ImmutableList<PasswordError>,
    onPasswordChanged: (String?, String?, String?) -> Unit
){
    val keyboardController = LocalSoftwareKeyboardController.current

    // All three password fields start empty each time this view enters composition.
    var originalPassword by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf<String>("") }

    // sheetState is remembered by the caller and stays the same object, so show() runs once when
    // the view enters composition.
    LaunchedEffect(sheetState) {
        sheetState.show()
    }

    // Leaving the visible state disposes the effect and reports the dismissal
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // While the sheet starts Hidden this branch is skipped, so nothing is reported on the
        // opening frame; once show() moves it off Hidden the effect is entered, and its onDispose
        // runs when the state returns to Hidden or the view leaves composition while visible.
        DisposableEffect(Unit) {
            onDispose { onPasswordChanged(null, null, null) }
        }
    }

    SecondaryModalBottomSheet(sheetState) {
        ChangePasswordContent(
            oldPasswordErrors,
            isSaving,
            newPasswordErrors,
            keyboardController,
            onPasswordChanged,
            originalPassword,
            { originalPassword = it },
            newPassword,
            { newPassword = it },
            confirmPassword,
            { confirmPassword = it }
        )
    }
}


@Composable
fun PersonalSection(
    title: String,
    info: String,
    isEditing: Boolean = true,
    onEdit: (() -> Unit)?,
) {
    // The whole row takes the click and calls onEdit only when one was given.
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .debounceClickable(null) { onEdit?.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = if (isEditing) {
                    // isEditing true uses primaryText for the title and secondaryText for the
                    // info; false uses inactiveText and text instead.
                    LocalAppColors.current.primaryText
                } else {
                    LocalAppColors.current.inactiveText
                },
                style = Theme.typography.bodyLarge,
            )
            Text(
                text = info,
                color = if (isEditing) {
                    Theme.colors.secondaryText
                } else {
                    Theme.colors.text
                },
                style = Theme.typography.bodyMedium,
            )
        }
        // The weighted spacer takes the free width, pushing the chevron to the row's end.
        Spacer(Modifier.weight(1f))
        // The chevron appears only for sections that have an edit callback.
        if (onEdit != null) {
            IconButton(onClick = {}) {
                Icon(painter = painterResource(R.drawable.chevron_right), contentDescription = null)
            }
        }
    }
}


@Composable
fun PersonalView(
    showSuccessToast: () -> Unit,
    showFailureToast: (String) -> Unit,
    viewModel: PersonalViewModel = koinViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so the profile loads once each time this view enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadProfile()
    }
    // Each Success or Failure shows its toast once and then calls onSaveStatusHandled; the effect
    // restarts only when saveStatus changes to an unequal value.
    LaunchedEffect(uiState.saveStatus) {
        when (val status = uiState.saveStatus) {
            is SaveStatus.Success -> {
                showSuccessToast()
                viewModel.onSaveStatusHandled()
            }
            is SaveStatus.Failure -> {
                showFailureToast(status.message)
                viewModel.onSaveStatusHandled()
            }
            else -> Unit
        }
    }
    Render(uiState) { viewModel.onAction(it) }
}

@Composable
fun Render(
    uiState: PersonalUiState,
    onAction: (PersonalAction) -> Unit,
){
    val scrollState = rememberScrollState()
    // The sections scroll together as one column, and the test tag lets UI tests find its root.
    Column(
        modifier = Modifier.fillMaxSize()
            .verticalScroll(state = scrollState)
            .testTag("PERSONAL_ROOT")
    ) {
        AnimatedItem(0) { NameSection(uiState, onAction) }
        AnimatedItem(1) { EmailSection(uiState, onAction) }
        AnimatedItem(2) { PhoneNumberSection(uiState, onAction) }
        AnimatedItem(3) { GenderSection(uiState, onAction) }
        AnimatedItem(4) { BirthDateSection(uiState) }
        AnimatedItem(5) { PasswordSection(uiState, onAction) }
        AnimatedItem(6) { PersonalFooter() }
    }
    // The handler sits after the column, outside the scrolled content, and is recomposed with each
    // new uiState so the sheets follow sheetEvent.
    BottomSheetEventHandler(uiState.sheetEvent, onAction)

}
