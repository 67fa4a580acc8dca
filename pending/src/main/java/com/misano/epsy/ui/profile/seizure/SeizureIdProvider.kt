package com.misano.epsy.ui.profile.seizure

import androidx.navigation.fragment.findNavController
import com.misano.epsy.ui.fragment.BaseFragment

class SeizureIdProvider(
  val owner: BaseFragment,
  val action: Int, // value taken from the seizures screen's navigation
) : () -> Any? {
  /**
   * The owner must be a ProfileSeizuresFragment, or the cast throws ClassCastException.
   */
  override operator fun invoke(): Any? {
    return when(action) {
      else -> {
        (owner as ProfileSeizuresFragment).findNavController().k().j
      }
    }
  }
}
