package com.misano.epsy.ui.launch.createaccount

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import bindings.EmailFragmentBinding
import app.dispatch.SwitchLambda
import com.misano.library.analytics.ampli.RegistrationViewed.RegistrationStep
import com.google.android.gms.internal.mlkit_vision_face.N_2
import com.google.android.material.textfield.TextInputEditText
import com.google.crypto.tink.internal.s_2
import com.singular.sdk.internal.InstallReferrer.b_2
import dialogs.CreateAccountTermsDialog
import kotlinx.coroutines.launch

// Shared click handler: 0 submits the email step, any other value opens the terms dialog
class StepClickListener(
    private val which: Int,
    private val first: Any,
    private val second: Any
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> {
                val emailBinding =
                    first as EmailFragmentBinding
                // Disabled first so repeated taps cannot start a second submission while one is
                // running.
                emailBinding.submitButton.isEnabled = false
                val fragment = second as CreateAccountEmailFragment
                val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
                // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed.
                lifecycleScope.launch {
                    initDisplaysCoroutine(fragment, emailBinding)
                }
            }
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
