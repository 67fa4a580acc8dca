package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.R

/**
 * kind picks the effect: 0 enables the type screen's button, 2 and 3 copy value into a
 * SeizureTypeAlias builder.
 */
class SeizureAliasMapper(private val value: Any?, private val kind: Int) : (Any) -> Any {
    override fun invoke(t: Any): Any =
        when (kind) {
            0 -> {
                val binding = (value as ProfileAddSeizureTypeFragment).binding
                binding.saveButton.isEnabled = true
                // Unit is returned only because the function type must return Any.
                kotlin.Unit
            }
            // Enums are stored by their name string, e.g. YesNoEnum.name.
            2 -> {
                (t as SeizureTypeAlias.CopyOfBuilder).seizureType((value as SeizureTypeEnum).name)
            }
            // kind 3 (the seizures list's kind 4 now stands in ProfileSeizuresFragment's setupList)
            else -> {
                (t as SeizureTypeAlias.CopyOfBuilder).aware((value as YesNoEnum).name)
            }
        }
}
