/*
 * Drives the personal-details screen by turning each UI action passed to execute into changes of
 * one UIState flow. ScreenLoaded starts a collector that copies the stored user into the displayed
 * rows. Each Pressed action opens its edit sheet, most of them prefilled from state or the
 * repository. The matching Changed action closes the sheet on null input, or otherwise launches
 * the save in viewModelScope and then closes the sheet or, for phone, email and password, writes
 * errors back. Phone failures surface as a viewEvent, email failures inside the sheet, and
 * password failures as per-field message sets from two private mappers.
 */
package com.misano.feature.profile.personal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misano.core.coroutines.ScopeMarker
import com.misano.epsy.core.strings.R
import com.misano.feature.profile.personal.core.ParsePhoneNumberUseCase
import com.misano.feature.profile.personal.core.UpdateDateOfBirthUseCase
import com.misano.feature.profile.personal.core.UpdateEmailResult
import com.misano.feature.profile.personal.core.UpdatePasswordResult
import com.misano.feature.profile.personal.core.UpdatePhoneNumberResult
import com.misano.feature.profile.personal.core.UpdateEmailUseCase
import com.misano.feature.profile.personal.core.UpdatePasswordUseCase
import com.misano.feature.profile.personal.core.UpdateUserPhoneNumberUseCase
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.formatGender
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.ResourceProvider

/**
 * Every screen event goes through execute. At most one bottom sheet is held in state at a
 * time: each edit action opens its own sheet, and a change event carrying null closes it without
 * saving anything.
 */
class PersonalViewModel(
    private val userRepository: UserRepository,
    private val phoneNumberParser: ParsePhoneNumberUseCase,
    private val updateUserPhoneNumber: UpdateUserPhoneNumberUseCase,
    private val updateEmail: UpdateEmailUseCase,
    private val updatePassword: UpdatePasswordUseCase,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: ScopeMarker,
    private val updateDateOfBirth: UpdateDateOfBirthUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; the UI sees the read-only view exposed as uiState.
     */
    private val mutableState = MutableStateFlow(
        UIState(
            isLoading = false,
            name = "",
            emailAddress = "",
            phoneNumber = "",
            password = "********",
            dateOfBirth = "",
            gender = "",
            bottomSheetEvent = null,
            viewEvent = null,
        )
    )
    /**
     * Read-only view of mutableState. Every write below goes through MutableStateFlow.update, so
     * writes from concurrent coroutines each start from the latest value instead of overwriting
     * one another.
     */
    val uiState = mutableState.asStateFlow()

    /**
     * Holds the user-collecting job. ScreenLoaded launches a new one whenever this is null or no
     * longer active, for example after the collection ended or failed.
     */
    private var userJob: Job? = null

    /**
     * Runs synchronously on the caller's thread. The phone, gender and date-of-birth Pressed
     * handlers call userRepository.getUserBlocking() right here rather than in a coroutine, while
     * saves are launched into viewModelScope and outlive this call.
     */
    fun execute(viewAction: ViewAction) {
        when (viewAction) {
            // The collection runs on Dispatchers.IO. That works because mutableState.update may be
            // called from any thread.
            ViewAction.ScreenLoaded -> if (userJob?.isActive != true) userJob = viewModelScope.launch(Dispatchers.IO) {
                // This collects for as long as viewModelScope lives, started once however often
                // the screen loads, and each stored user overwrites name, email, phone, date of
                // birth and gender. While no user is stored the state is left unchanged.
                userRepository.userFlow.collect { user ->
                    user?.let { userDomain ->
                        mutableState.update { currentValue ->
                            currentValue.copy(
                                name = userDomain.name,
                                emailAddress = userDomain.email,
                                phoneNumber = userDomain.phoneNumber.orEmpty(),
                                dateOfBirth = userDomain.birthdate.orEmpty(),
                                gender = userDomain.formatGender()
                            )
                        }
                    }
                }
            }

            ViewAction.PhoneNumberPressed -> {
                // The sheet is prefilled from the repository's user rather than from state, split
                // by ParsePhoneNumberUseCase into a "+"-prefixed area code and a national-format
                // number.
                val (areaCode, number) = phoneNumberParser.invoke(userRepository.getUserBlocking().phoneNumber)
                // The offered codes are always the fixed pair "+1" and "+44", whatever code was
                // parsed, and the sheet opens with isSaving false.
                mutableState.update { currentValue ->
                    currentValue.copy(
                        bottomSheetEvent = ChangePhoneNumber(
                            allAreaCodes = persistentSetOf("+1", "+44"),
                            currentAreaCode = areaCode,
                            currentPhoneNumber = number,
                            isSaving = false
                        )
                    )
                }
            }

            is ViewAction.PhoneNumberChanged -> {
                // A null area code is allowed; it is sent to UpdateUserPhoneNumberUseCase as an
                // empty string.
                val newAreaCode = viewAction.newAreaCode
                val newPhoneNumber = viewAction.newPhoneNumber

                // Only the number decides between closing and saving: a null number closes the
                // sheet even if an area code was given.
                if (newPhoneNumber == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(bottomSheetEvent = null)
                    }

                } else {
                    // The hard cast requires the phone sheet to be the open one; with any other
                    // sheet, or none, this update throws.
                    mutableState.update { currentValue ->
                        val phoneNumberSheet = currentValue.bottomSheetEvent as ChangePhoneNumber
                        currentValue.copy(
                            bottomSheetEvent = phoneNumberSheet.copy(
                                isSaving = true
                            )
                        )
                    }

                    // Runs on viewModelScope's default dispatcher, the main thread on Android, and
                    // keeps going even if the sheet is closed meanwhile.
                    viewModelScope.launch {
                        val result = updateUserPhoneNumber(
                            newAreaCode = newAreaCode.orEmpty(),
                            newPhoneNumber = newPhoneNumber
                        )

                        mutableState.update { currentValue ->
                            when (result) {
                                // Both results share the single default message built by
                                // buildTitle. The safe cast leaves a sheet that was closed or
                                // swapped while saving as it is.
                                UpdatePhoneNumberResult.Failure, UpdatePhoneNumberResult.InvalidNumber -> {
                                    // On failure the sheet stays open with isSaving cleared so the
                                    // user can retry. The error event stays set until
                                    // ObservedViewEvent.
                                    val phoneNumberSheet =
                                        currentValue.bottomSheetEvent as? ChangePhoneNumber
                                    currentValue.copy(
                                        bottomSheetEvent = phoneNumberSheet?.copy(
                                            isSaving = false
                                        ) ?: currentValue.bottomSheetEvent,
                                        viewEvent = buildTitle(this@PersonalViewModel)

                                    )
                                }

                                // Success stores only the number as entered, without its area
                                // code, and closes whatever sheet is open. The collector replaces
                                // the row if the repository then emits the updated user.
                                UpdatePhoneNumberResult.Success -> currentValue.copy(
                                    phoneNumber = newPhoneNumber,
                                    bottomSheetEvent = null
                                )
                            }
                        }
                    }
                }
            }

            // Prefilled from the name already in state, not from the repository as the phone and
            // gender sheets are.
            ViewAction.NamePressed -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = ChangeName(
                        currentName = mutableState.value.name,
                        isSaving = false
                    )
                )
            }

            is ViewAction.NameChanged -> {
                val newFullName = viewAction.newName
                if (newFullName == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }

                } else {
                    // A fresh saving sheet replaces whatever is open, so unlike phone and email no
                    // cast is needed, and the submitted name is shown while saving.
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = ChangeName(
                                currentName = newFullName,
                                isSaving = true
                            )
                        )
                    }

                    // Reads the stored user, changes only its name and writes it back without
                    // checking a result. It then shows the new name directly instead of waiting
                    // for the collector.
                    viewModelScope.launch(Dispatchers.IO) {
                        userRepository.updateUser(
                            userRepository.getUserBlocking().copy(name = newFullName)
                        )

                        mutableState.update { currentValue ->
                            currentValue.copy(
                                name = newFullName,
                                bottomSheetEvent = null
                            )
                        }
                    }

                }
            }

            // Prefilled from state; errorString starts null so a reopened sheet shows no earlier
            // error.
            ViewAction.EmailPressed -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = ChangeEmail(
                        currentEmail = mutableState.value.emailAddress,
                        errorString = null,
                        isSaving = false
                    )
                )
            }

            is ViewAction.EmailChanged -> {
                val newEmail = viewAction.newEmail
                if (newEmail == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }
                } else {
                    // Requires the email sheet to be open, as the hard cast throws otherwise.
                    // Clearing errorString hides the previous attempt's message while saving.
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = (currentValue.bottomSheetEvent as ChangeEmail).copy(
                                isSaving = true,
                                errorString = null
                            )
                        )
                    }

                    viewModelScope.launch {
                        val result = updateEmail(newEmail)

                        mutableState.update { currentValue ->
                            when (result) {
                                // All three failures show the same default text, buildTitle's
                                // errorMessage, inside the sheet rather than as a viewEvent. If
                                // the email sheet was closed meanwhile, the sheet in state is left
                                // unchanged.
                                UpdateEmailResult.InvalidEmail,
                                UpdateEmailResult.EmailAlreadyInUse,
                                UpdateEmailResult.UnknownError -> {
                                    currentValue.copy(
                                        bottomSheetEvent = (currentValue.bottomSheetEvent as? ChangeEmail)?.copy(
                                            isSaving = false,
                                            errorString = buildTitle(this@PersonalViewModel).errorMessage
                                        ) ?: currentValue.bottomSheetEvent
                                    )
                                }

                                // The new address is shown at once, as typed, and any open sheet
                                // is closed.
                                UpdateEmailResult.Success -> {
                                    currentValue.copy(
                                        emailAddress = newEmail,
                                        bottomSheetEvent = null
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Opens the password sheet with ChangePassword's defaults, dropping the errors of an
            // earlier attempt.
            ViewAction.PasswordPressed -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = ChangePassword()
                )
            }

            is ViewAction.PasswordChanged -> {
                val oldPassword = viewAction.oldPassword
                val newPassword = viewAction.newPassword
                val passwordConfirm = viewAction.passwordConfirm

                // All three fields must be present to save; a null in any one of them closes the
                // sheet.
                if (oldPassword == null || newPassword == null || passwordConfirm == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }
                    return
                } else {
                    // Errors from the last attempt are carried into the saving sheet, so they stay
                    // visible until the new result replaces them. The hard cast requires the
                    // password sheet to be open.
                    mutableState.update { currentValue ->
                        val currentSheetValue = (currentValue.bottomSheetEvent as ChangePassword)

                        currentValue.copy(
                            bottomSheetEvent = ChangePassword(
                                isSaving = true,
                                oldPasswordErrors = currentSheetValue.oldPasswordErrors,
                                newPasswordErrors = currentSheetValue.newPasswordErrors
                            )
                        )
                    }

                    viewModelScope.launch {
                        val result = updatePassword(
                            oldPassword = oldPassword,
                            newPassword = newPassword,
                            confirmPassword = passwordConfirm,
                        )

                        // Unlike phone and email, a failure here always puts a new password sheet
                        // into state, even if the sheet was closed while saving.
                        mutableState.update { currentValue ->
                            when (result) {
                                UpdatePasswordResult.Success -> {
                                    currentValue.copy(bottomSheetEvent = null)
                                }

                                else -> {
                                    // Errors of the old password feed the old-password field and
                                    // errors of the new password and its confirmation feed the
                                    // new-password field, one message per entry.
                                    currentValue.copy(
                                        bottomSheetEvent = ChangePassword(
                                            isSaving = false,
                                            oldPasswordErrors = passwordErrors(result),
                                            newPasswordErrors = newPasswordConfirmErrors(result)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Prefilled with the stored user's gender as formatted by formatGender, the same form
            // the collector shows in the row.
            ViewAction.GenderPressed -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = ChangeGender(
                        currentGender = userRepository.getUserBlocking().formatGender(),
                        isSaving = false
                    )
                )
            }

            is ViewAction.GenderChanged -> {
                val newGender = viewAction.newGender
                if (newGender == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }

                } else {
                    // The submitted value is shown in a fresh saving sheet that replaces whatever
                    // is open.
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = ChangeGender(
                                currentGender = newGender,
                                isSaving = true
                            )
                        )
                    }

                    // Writes the submitted value into the stored user's gender and shows it in the
                    // row as submitted, not through formatGender as the collector does, until a
                    // later emission from the repository, if any, replaces it.
                    viewModelScope.launch(Dispatchers.IO) {
                        userRepository.updateUser(
                            userRepository.getUserBlocking().copy(gender = newGender)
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

            // Closes the sheet the same way a null change does. A save already launched still
            // finishes and applies its result afterwards.
            ViewAction.ObservedBottomSheetEvent -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = null
                )
            }

            // Only a failed phone update sets viewEvent, so this clears that error once the UI has
            // shown it.
            ViewAction.ObservedViewEvent -> mutableState.update { currentValue ->
                currentValue.copy(
                    viewEvent = null
                )
            }

            // The sheet is prefilled from the repository's user, its yyyy-MM-dd date read as that
            // day's UTC midnight, as the date picker counts days.
            ViewAction.DateOfBirthPressed -> mutableState.update { currentValue ->
                currentValue.copy(
                    bottomSheetEvent = BottomSheetEvent.ChangeDateOfBirth(
                        currentDateOfBirthMillis = userRepository.getUserBlocking().birthdate
                            ?.let { TimeUnit.DAYS.toMillis(LocalDate.parse(it).toEpochDay()) }
                    )
                )
            }

            is ViewAction.DateOfBirthChanged -> {
                val newDateOfBirth = viewAction.newDateOfBirth
                // A null date closes the sheet. Otherwise no saving flag is set, and the sheet
                // stays as it was until the update returns.
                if (newDateOfBirth == null) {
                    mutableState.update { currentValue ->
                        currentValue.copy(
                            bottomSheetEvent = null
                        )
                    }

                } else {
                    // As with the gender, the result is not read: the row shows the stored user's
                    // date once the call returns, as the screen's load shows it.
                    viewModelScope.launch(Dispatchers.IO) {
                        updateDateOfBirth(newDateOfBirth)
                        // The row is re-read from the repository, so it holds the stored date
                        // string, or an empty string when none is stored.
                        val dateOfBirth = userRepository.getUserBlocking().birthdate.orEmpty()

                        mutableState.update { currentValue ->
                            currentValue.copy(
                                dateOfBirth = dateOfBirth,
                                bottomSheetEvent = null
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * For InvalidOldPassword the old-password field gets one message and newPasswordConfirmErrors
     * returns an empty set. Results not listed here, such as mismatch or length errors, give an
     * empty set.
     */
    private fun passwordErrors(result: UpdatePasswordResult) = when (result) {
        UpdatePasswordResult.InvalidOldPassword ->
            persistentSetOf(resourceProvider.getString(R.string.personal_change_password_error_old))
        UpdatePasswordResult.TooManyAttempts ->
            persistentSetOf(resourceProvider.getString(R.string.personal_change_password_error_attempts))
        UpdatePasswordResult.Failure ->
            persistentSetOf(resourceProvider.getString(R.string.personal_information_error_default))
        else -> persistentSetOf()
    }

    private fun newPasswordConfirmErrors(result: UpdatePasswordResult) = when (result) {
        UpdatePasswordResult.PasswordMismatch ->
            persistentSetOf(resourceProvider.getString(R.string.personal_change_password_error_mismatch))
        UpdatePasswordResult.PasswordTooShort ->
            persistentSetOf(resourceProvider.getString(R.string.personal_change_password_error_short))
        // This result yields both the mismatch and the too-short message, so the new-password
        // field lists two entries while passwordErrors returns an empty set.
        UpdatePasswordResult.PasswordsMismatchAndTooShort -> persistentSetOf(
            resourceProvider.getString(R.string.personal_change_password_error_mismatch),
            resourceProvider.getString(R.string.personal_change_password_error_short)
        )
        else -> persistentSetOf()
    }

    companion object {
        /**
         * Always wraps the same default error text. It takes the view model only to reach its
         * resourceProvider, and the email handler uses just its errorMessage.
         */
        internal fun buildTitle(viewModel: PersonalViewModel) = UpdateDetailFailure(
            errorMessage = viewModel.resourceProvider
                .getString(R.string.personal_information_error_default)
        )
    }
}
