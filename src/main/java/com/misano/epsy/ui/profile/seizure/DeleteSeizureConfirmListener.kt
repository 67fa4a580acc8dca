/*
 * Handles the confirm button of the delete dialog: deletes the fragment's seizure alias via its
 * view model, dismisses the dialog, then navigates up.
 */
package com.misano.epsy.ui.profile.seizure

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController

class DeleteSeizureConfirmListener(
  val fragment: ProfileSeizureDetailFragment,
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
      val viewModel = fragment.viewModel
      viewModel.deleteSeizureAlias(fragment.seizureId)
      dialog.dismiss()
      fragment.findNavController().navigateUp()
  }
}
