package com.misano.feature.profile.personal

import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import com.misano.epsy.core.strings.R
import com.misano.epsy.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The password sheet of the profile's personal data screen (PersonalViewModel with the bound
 * UpdatePasswordUseCase) refuses a new password that does not match its confirmation or is shorter
 * than eight characters before anything is sent, and shows each message under the new-password
 * field; a sheet closed with nothing entered saves nothing. (A wrong current password and a
 * successful change are in PersonalDataTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordRulesTest {

    private val app = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun mismatchAndShortNewPasswords_areRefusedUnderTheNewPasswordField() {
        val viewModel = get<PersonalViewModel>(PersonalViewModel::class.java)
        val mismatch = app.getString(R.string.personal_change_password_error_mismatch)
        val short = app.getString(R.string.personal_change_password_error_short)

        fun submit(new: String, confirm: String): ChangePassword {
            viewModel.execute(ViewAction.PasswordPressed)
            viewModel.execute(ViewAction.PasswordChanged("correct horse", new, confirm))
            return waitFor { (viewModel.uiState.value.bottomSheetEvent as? ChangePassword)?.takeIf { !it.isSaving } }
        }

        val both = submit("short", "shorter")
        assertEquals(listOf(mismatch, short), both.newPasswordErrors.toList())
        assertEquals(emptyList<String>(), both.oldPasswordErrors.toList())
        assertEquals(listOf(mismatch), submit("long enough", "long enougH").newPasswordErrors.toList())
        assertEquals(listOf(short), submit("1234567", "1234567").newPasswordErrors.toList())

        viewModel.execute(ViewAction.PasswordPressed)
        viewModel.execute(ViewAction.PasswordChanged(null, null, null))
        assertNull(viewModel.uiState.value.bottomSheetEvent)
    }
}
