package com.misano.epsy.ui.launch.login

import android.app.ActivityOptions
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.google.android.gms.internal.mlkit_vision_face.N_2
import com.google.crypto.tink.internal.s_2
import com.singular.sdk.internal.InstallReferrer.b_2
import kotlinx.coroutines.flow.FlowCollector
import toast.SeizureToaster
import timber.log.Timber

class LoginStateCollector(private val fragment: LoginFragment) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        fragment.binding?.let {
            val content = it.content as s_2
            val loginButton = content.b as Button
            // Login is enabled only while both the email and password formats are valid.
            loginButton.isEnabled = value.validEmailFormat && value.validPasswordFormat
            // Null means no result yet, so only the button state changes.
            value.signInSucceeded?.let { succeeded ->
                if(succeeded) {
                    (fragment.mainViewModel as RestrictedMainViewModel).performFullSync()
                    Timber.f("launching main activity")
                    val intent = Intent(fragment.requireContext().applicationContext, MainActivity::class.java).apply {

                        putExtra("should_show_sync", true)
                    }

                    fragment.startActivity(
                        intent,
                        ActivityOptions.makeSceneTransitionAnimation(fragment.activity).toBundle()
                    )
                }
                else {
                    (content.d as TextView).isEnabled = true
                    // On failure the controls disabled on click are re-enabled regardless of
                    // format validity, and an error toast follows.
                    loginButton.isEnabled = true
                    N_2.c((it.header as b_2).c as ConstraintLayout)
                    N_2.a(content.a as ConstraintLayout,0,false)
                    SeizureToaster.getInstance().show(fragment.requireContext().applicationContext,
                        fragment.getString(R.string.error_invalid_authentication))
                }
            }
        }

    }
}
