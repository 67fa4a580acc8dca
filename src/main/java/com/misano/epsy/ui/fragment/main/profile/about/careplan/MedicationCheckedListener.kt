package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.widget.CompoundButton
import kotlinx.coroutines.flow.update

class MedicationCheckedListener(val fragment: AddMedicationFragment): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // update retries its compare-and-set, so concurrent state changes are not lost. Only
        // emergency (the switch's flag) is replaced.
        fragment.viewModel.state.update {
            it.copy(emergency = isChecked)
        }

    }
}
