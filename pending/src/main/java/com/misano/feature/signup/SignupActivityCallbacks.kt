package com.misano.feature.signup

import com.misano.library.datasource.user.models.UserV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class SignupActivityCallbacks(
    private val fragment: SignupFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Goes through the dispatcher so registered back callbacks run before the activity's
        // default handling.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}

class SignupRouteCallback(
    private val fragment: SignupFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Throws if the fragment is detached or hosted by an activity that is not a SignupUiEvent.
        val activity = fragment.requireActivity() as SignupUiEvent
        activity.routeFromIntent()
    }
}

class SignupFinishCallback(
    private val fragment: SignupFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}

class SignupRoleParameters(
    private val fragment: SignupFragment,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val activity = fragment.requireActivity()
        // Only the extra's presence counts, not its value; a null intent gives the patient role.
        val isCaregiverInvite = activity.intent?.hasExtra("caregiver_invite_code") == true
        return parametersOf(
            if (isCaregiverInvite) {
                UserV2.Role.APP_CAREGIVER
            } else {
                UserV2.Role.APP_PATIENT
            }
        )
    }
}
