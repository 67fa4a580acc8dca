package com.misano.epsy.ui.launch.createaccount

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.SwitchLambda
import com.misano.library.analytics.ampli.RegistrationViewed.RegistrationStep
import com.google.android.gms.internal.mlkit_vision_face.N_2
import com.google.android.material.textfield.TextInputEditText
import com.google.crypto.tink.internal.s_2
import com.singular.sdk.internal.InstallReferrer.b_2
import dialogs.CreateAccountTermsDialog

// Shared click handler: opens the terms dialog (the email step's submit is a lambda in CreateAccountEmailFragment)
class StepClickListener(
    private val which: Int,
    private val first: Any,
    private val second: Any
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            else -> {
                // Smart-casts first; throws ClassCastException if the listener was built with
                // other types.
                first as CreateAccountPasswordFragment
                (first.analytics.value as AnalyticsTracker).track(FlowAnalyticsEvent(RegistrationStep.TERMS), null)
                val binding =
                    first.binding!!
                N_2.a(
                    (binding.f as b_2).e as ConstraintLayout,
                    0,
                    false
                )
                // The password is read from the binding passed at construction and saved before
                // the dialog opens.
                first.viewModel.password =
                    ((second as s_2).e as TextInputEditText)
                        .text.toString()
                // Shown on childFragmentManager to match the "Terms" result listener that the
                // fragment registers there.
                CreateAccountTermsDialog(SwitchLambda(first, 22))
                    .show(first.childFragmentManager, "CreateAccountTermsDialog")
            }
        }
        return
    }
}
