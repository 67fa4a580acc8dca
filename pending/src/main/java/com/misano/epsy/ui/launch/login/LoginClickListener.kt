package com.misano.epsy.ui.launch.login

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_face.N_2
import com.google.android.material.textfield.TextInputEditText
import com.google.crypto.tink.internal.s_2
import com.singular.sdk.internal.InstallReferrer.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginClickListener(private val fragment: LoginFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignored once the view is gone. Both controls are disabled first so another tap cannot
        // start a second login. LoginStateCollector re-enables them on failure.
        fragment.binding?.let{binding ->
            val content = binding.content as s_2
            (content.b as Button).isEnabled = false
            (content.d as TextView).isEnabled = false
            N_2.c(content.a as ConstraintLayout)
            N_2.a((binding.header as b_2).c as ConstraintLayout,0,false)
            // Null text becomes an empty string.
            val email = (content.c as TextInputEditText).text?.toString().orEmpty()
            val password = (content.f as TextInputEditText).text?.toString().orEmpty()
            // The login call runs on the IO dispatcher, off the main thread.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                (fragment.loginViewModel as LoginViewModel).login(email, password)
            }
        }

    }
}
