package com.misano.epsy.ui.launch.login

import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.google.android.gms.internal.mlkit_vision_face.g0_2

/**
 * Kind 0 resolves the RestrictedMainViewModel for the fragment. Other kinds return the fragment
 * itself.
 */
class LoginViewModelProvider(private val fragment: LoginFragment,private val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        if(kind==0) return g0_2.a(fragment).e(null, null, RestrictedMainViewModel::class) else return fragment
    }
}
