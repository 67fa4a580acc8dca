/*
 * For each emitted list of strings, reads HomeFragment's role state, starts a caregiver load and a
 * home refresh, then wires a click listener onto the name label.
 */
package com.misano.epsy.ui.home

import caregiverpicker.CaregiverListClickListener
import kotlinx.coroutines.flow.FlowCollector

class CaregiverListCollector(
    private val fragment: HomeFragment
) : FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        val fragment = fragment
        val caregivers = HomeFragment.viewModel(fragment).roleState()
        fragment.caregiversViewModel.value.loadCaregivers()
        HomeFragment.viewModel(fragment).refresh()
        // On an empty list no listener is set, so any earlier click listener on the name label
        // stays in place.
        if (!value.isEmpty()) {
            fragment.binding.name.setOnClickListener(
                CaregiverListClickListener(
                    fragment,
                    1,
                    value,
                    caregivers
                )
            )
        }
    }
}
