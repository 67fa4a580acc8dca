package com.misano.feature.profile.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.core.coroutines.ScopeMarker
import com.misano.feature.profile.personal.core.PhoneNumberParser
import com.misano.feature.profile.personal.core.UpdateEmailUseCase
import com.misano.feature.profile.personal.core.UpdatePasswordUseCase
import com.misano.feature.profile.personal.core.UpdateUserPhoneNumberUseCase
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.formatGender
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.ResourceProvider

/**
 * Every screen event goes through handleViewAction. At most one bottom sheet is held in state at a
 * time: each edit action opens its own sheet, and a change event carrying null closes it without
 * saving anything.
 */
internal class PersonalViewModel(
    private val userRepository: UserRepository,
    private val phoneNumberParser: PhoneNumberParser,
    private val personalDataSource: UpdateUserPhoneNumberUseCase,
    private val personalValidator: UpdateEmailUseCase,
    private val personalFormatter: UpdatePasswordUseCase,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: ScopeMarker
) : ViewModel() {

    /**
     * Only this class writes the state; the UI sees the read-only view exposed as state.
     */
    private val mutableState = MutableStateFlow(PersonalUiState())
    val state = mutableState.asStateFlow()

    fun handleViewAction(viewAction: PersonalUiEvent) {
        when (viewAction) {
            ScreenLaunched -> viewModelScope.launch(Dispatchers.IO) {
                // This collects for as long as viewModelScope lives, and each successful emission
                // overwrites name, email, phone and gender. Failed emissions leave the state
                // unchanged. Null name parts become "", so firstName "Ann" with a null lastName
                // gives "Ann " with a trailing space.
                userRepository.getFlowOfUser().collect { user ->
                    user.ifSuccess { userDomain ->
                        mutableState.update { currentValue ->
                            currentValue.copy(
                                fullName = "${userDomain.firstName.orEmpty()} ${userDomain.lastName.orEmpty()}",
                                emailAddress = userDomain.email,
                                areaCode = userDomain.areaCode,
                                number = userDomain.phoneNumber,
                                gender = formatGender(userDomain)
                            )
                        }
                    }
                }
            }

            PhoneNumberEditClicked -> {
                // The sheet is prefilled from the repository's user rather than from state, split
                // by PhoneNumberParser into a "+"-prefixed area code and a national-format number.
                val (areaCode, number) = phoneNumberParser.parse(userRepository.getUserBlocking().phoneNumber)
                mutableState.update { currentValue ->
                    currentValue.copy(
                        bottomSheetEvent = ChangePhoneNumber(
                            areaErrors = persistentSetOf("+1", "+44"),
                            areaCode = areaCode,
                            phoneNumber = number,
                            isSaving = false
                        )
                    )
                }
            }

            is PhoneNumberChanged -> {
                val newAreaCode = viewAction.newAreaCode
                val newPhoneNumber = viewAction.newPhoneNumber

                // A null number means the sheet was closed without a value, so it is dismissed and
                // no update is sent.
                if (newPhoneNumber == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(bottomSheetEvent = null)
                    }

                } else {
                    // This requires the phone sheet to be showing. If another sheet or no sheet is
                    // held, the cast throws.
                    mutableState.update { currentValue ->
                        val phoneNumberSheet = currentValue.bottomSheetEvent as ChangePhoneNumber
                        currentValue.copy(
                            bottomSheetEvent = phoneNumberSheet.copy(
                                isSaving = true
                            )
                        )
                    }

                    // This runs on viewModelScope's own dispatcher, not IO. Closing the sheet does
                    // not cancel the save.
                    viewModelScope.launch {
                        val result = personalDataSource.updatePhoneNumber(
                            phoneArea = newAreaCode,
                            phoneNumber = newPhoneNumber
                        )

                        // update may rerun this lambda under contention, so it derives only from
                        // currentValue and result.
                        mutableState.update { currentValue ->
                            when (result) {
                                is Failure -> {
                                    // On failure the sheet stays open with isSaving cleared so the
                                    // user can retry. showDefaultError stays set until
                                    // ErrorDismissed.
                                    val phoneNumberSheet =
                                        currentValue.bottomSheetEvent as ChangePhoneNumber
                                    currentValue.copy(
                                        bottomSheetEvent = phoneNumberSheet.copy(
                                            isSaving = false,
                                            areaErrors = phoneNumberSheet.areaErrors,
                                            showPhoneNumberError = phoneNumberSheet.showPhoneNumberError
                                        ),
                                        showDefaultError = buildTitle(this@PersonalViewModel)

                                    )
                                }

                                is Success -> currentValue.copy(
                                    number = newPhoneNumber,
                                    areaCode = newAreaCode,
                                    bottomSheetEvent = null
                                )

                                // A null result closes the sheet and leaves the stored area code
                                // and number as they were.
                                null -> currentValue.copy(bottomSheetEvent = null)
                            }
                        }
                    }
                }
            }

            // The sheet starts with the full name currently shown on screen.
            NameEditClicked -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = ChangeName(
                        newFullName = mutableState.value.fullName,
                        isSaving = false
                    )
                )
            }

            is NameChanged -> {
                val newFullName = viewAction.newName
                if (newFullName == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }

                } else {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = ChangeName(
                                newFullName = newFullName,
                                isSaving = true
                            )
                        )
                    }

                    // The call's return value is not read. The new name reaches state once the
                    // call returns without throwing, and the sheet closes then.
                    viewModelScope.launch(Dispatchers.IO) {
                        personalDataSource.updatePersonalData(
                            fullName = newFullName
                        )

                        mutableState.update { currentValue ->
                            currentValue.copy(
                                fullName = newFullName,
                                bottomSheetEvent = null
                            )
                        }
                    }

                }
            }

            // The sheet starts with the shown email and no error message.
            EmailEditClicked -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = ChangeEmail(
                        newEmail = mutableState.value.emailAddress,
                        errorString = null,
                        isSaving = false
                    )
                )
            }

            is EmailChanged -> {
                val newEmail = viewAction.newEmail
                if (newEmail == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }
                } else {
                    // Clearing errorString when saving starts keeps a message from an earlier
                    // attempt off the sheet.
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = (currentValue.bottomSheetEvent as ChangeEmail).copy(
                                isSaving = true,
                                errorString = null
                            )
                        )
                    }

                    viewModelScope.launch {
                        val result = personalValidator.updatePersonalData(
                            email = newEmail
                        )

                        mutableState.update { currentValue ->
                            when (result) {
                                is Failure -> {
                                    // The sheet stays open with the failure's message so the
                                    // entered email can be corrected.
                                    currentValue.copy(
                                        bottomSheetEvent = (currentValue.bottomSheetEvent as ChangeEmail).copy(
                                            isSaving = false,
                                            errorString = result.failure.errorMessage
                                        )
                                    )
                                }

                                is Success -> {
                                    currentValue.copy(
                                        emailAddress = newEmail,
                                        bottomSheetEvent = null
                                    )
                                }

                                null -> {
                                    currentValue.copy(bottomSheetEvent = null)
                                }
                            }
                        }
                    }
                }
            }

            // A new ChangePassword carries no errors left over from an earlier attempt.
            PasswordEditClicked -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = ChangePassword()
                )
            }

            is PasswordChanged -> {
                val oldPassword = viewAction.oldPassword
                val newPassword = viewAction.newPassword
                val passwordConfirm = viewAction.passwordConfirm

                // All three fields must be present to submit; any null cancels and closes the
                // sheet.
                if (oldPassword == null || newPassword == null || passwordConfirm == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }
                    // Nothing follows the when, so returning here ends handling exactly as falling
                    // through would.
                    return
                } else {
                    // Earlier errors stay visible while saving until the result replaces them.
                    mutableState.update { currentValue ->
                        val currentSheetValue = (currentValue.bottomSheetEvent as ChangePassword)

                        currentValue.copy(
                            bottomSheetEvent = ChangePassword.create(
                                isSaving = true,
                                oldPasswordErrors = currentSheetValue.oldPasswordErrors,
                                newPasswordErrors = currentSheetValue.newPasswordErrors
                            )
                        )
                    }

                    viewModelScope.launch {
                        val result = personalFormatter.updatePersonalData(
                            oldPassword = oldPassword,
                            newPassword = newPassword,
                            newPasswordConfirm = passwordConfirm,
                        )

                        mutableState.update { currentValue ->
                            when (result) {
                                is Failure -> {
                                    // passwordErrors feed the old-password field and
                                    // newPasswordConfirmErrors feed the new-password field, one
                                    // TextError per entry.
                                    currentValue.copy(
                                        bottomSheetEvent = ChangePassword.create(
                                            isSaving = false,
                                            oldPasswordErrors = result.failure.passwordErrors.map {
                                                TextError(it.underlyingText)
                                            },
                                            newPasswordErrors = result.failure.newPasswordConfirmErrors.map {
                                                TextError(it.underlyingText)
                                            }
                                        )
                                    )
                                }

                                is Success -> {
                                    currentValue.copy(bottomSheetEvent = null)
                                }

                                null -> {
                                    currentValue.copy(bottomSheetEvent = null)
                                }
                            }
                        }
                    }
                }
            }

            // The sheet is prefilled from the repository's user, formatted as on screen.
            GenderEditClicked -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = ChangeGender(
                        newGender = formatGender(userRepository.getUserBlocking()),
                        isSaving = false
                    )
                )
            }

            is GenderChanged -> {
                val newGender = viewAction.newGender
                if (newGender == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }

                } else {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = ChangeGender(
                                newGender = newGender,
                                isSaving = true
                            )
                        )
                    }

                    // As with the name, the result is not read. The new gender reaches state once
                    // the call returns without throwing.
                    viewModelScope.launch(Dispatchers.IO) {
                        personalDataSource.updatePersonalData(
                            gender = newGender
                        )

                        mutableState.update { currentValue ->
                            currentValue.copy(
                                gender = newGender,
                                bottomSheetEvent = null
                            )
                        }
                    }

                }
            }

            // This only closes the sheet; an in-flight save keeps running and still writes state
            // when it finishes.
            BottomSheetDismissed -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = null
                )
            }

            // The error banner is cleared on its own, without touching any open sheet.
            ErrorDismissed -> mutableState.update { currentValue ->
                currentValue.copy(
                    showDefaultError = null
                )
            }
        }
    }

    companion object {
        /**
         * This takes the view model because a companion function has no instance of its own from
         * which to reach resourceProvider.
         */
        internal fun buildTitle(viewModel: PersonalViewModel) = UpdateDetailFailure(
            stringResource = viewModel.resourceProvider
                .getString(R.string.personal_information_error_default)
        )
    }
}
