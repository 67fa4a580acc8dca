/*
 * Supplies the seizure-type wizard's model through ViewModelProvider.Factory, obtaining it from
 * Koin with one of four fragment classes as the receiver.
 */
package com.misano.epsy.ui.profile.seizure

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SeizureViewModelFactory(private val fragment: Fragment, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (kind) {
            0 -> (fragment as ProfileAddSeizureAwareFragment).getViewModel<ProfileAddSeizureTypeViewModel>()
            1 -> (fragment as ProfileAddSeizureNameFragment).getViewModel<ProfileAddSeizureTypeViewModel>()
            2 -> (fragment as ProfileAddSeizureTypeFragment).getViewModel<ProfileAddSeizureTypeViewModel>()
            else -> (fragment as ProfileSeizuresFragment).getViewModel<ProfileAddSeizureTypeViewModel>()
        } as T
}
