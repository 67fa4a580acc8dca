package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.misano.epsy.ui.fragment.BaseFragment
import kotlinx.coroutines.launch

/**
 * The mode picks the owner's class. The owner passed in must match the class that mode casts to,
 * or the cast throws. (The name entry's watcher stands in AddMedicationFragment, the dose entry's in
 * MedicationFormFragment, the frequency entry's in AddMedicationTimeFragment.)
 */
class TextChangeListener(private val owner: BaseFragment, private val mode: Int): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when(mode) {
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
