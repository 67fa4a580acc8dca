/*
 * Initializer for LoginFragment.mainViewModel: kind 0 returns the RestrictedMainViewModel from
 * Koin through the fragment, and any other kind returns the fragment itself.
 */
package com.misano.epsy.ui.launch.login

import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import org.koin.android.ext.android.get

class LoginViewModelProvider(private val fragment: LoginFragment,private val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        if(kind==0) return fragment.get<RestrictedMainViewModel>() else return fragment
    }
}
