package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.R

/**
 * kind picks the effect: 0 enables the type screen's button, 2 and 3 copy value into a
 * SeizureTypeAlias builder, and any other opens the aware screen with t as the seizureId.
 */
class SeizureAliasMapper(private val value: Any?, private val kind: Int) : (Any) -> Any {
    override fun invoke(t: Any): Any =
        when (kind) {
            0 -> {
                val binding = (value as ProfileAddSeizureTypeFragment).binding
                binding.button.isEnabled = true
                // Unit is returned only because the function type must return Any.
                kotlin.Unit
            }
            // Enums are stored by their name string, e.g. YesNoEnum.name.
            2 -> {
                (t as SeizureTypeAlias.CopyOfBuilder).seizureType((value as SeizureTypeEnum).name)
            }
            3 -> {
                (t as SeizureTypeAlias.CopyOfBuilder).aware((value as YesNoEnum).name)
            }
            else -> {
                (
                    value as ProfileSeizuresFragment
                    ).findNavController().navigate(
                    R.id.action_profileSeizures_to_profileAddSeizureAwareFragment,
                    Bundle().apply { putString("seizureId", (t as String)) },
                    null)
                kotlin.Unit
            }
        }
}
