/*
 * Routes clicks on the seizure detail screen by action code. 0, 1 and 2 open the type, aware and
 * name screens with the current seizureId, 3 navigates up, and any other value asks for delete
 * confirmation.
 */
package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.DismissDialogListener
import app.dialog.StyledAlertDialog

class SeizureDetailClickListener(
  val fragment: ProfileSeizureDetailFragment,
  val action: Int, // 0, 1, 2 - navigate with the seizure id, 3 - navigate up, else - confirm deletion
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(action) {
      0 -> {
        val navController = fragment.findNavController()
        val bundle = Bundle()
        // The add type screen reads this as args.seizureId, which its back action requires.
        bundle.putString("seizureId", fragment.seizureId)
        navController.navigate(R.id.action_details_profileAddSeizureTypeFragment, bundle, null)
      }
      1 -> {
        val navController = fragment.findNavController()
        val bundle = Bundle()
        bundle.putString("seizureId", fragment.seizureId)
        navController.navigate(R.id.action_details__profileAddSeizureAwareFragment, bundle, null)
      }
      2 -> {
        val navController = fragment.findNavController()
        val bundle = Bundle()
        bundle.putString("seizureId", fragment.seizureId)
        navController.navigate(R.id.action_details__profileAddSeizureNameFragment, bundle, null)
      }
      3 -> {
        fragment.findNavController().navigateUp()
      }
      else -> {
        // Nothing is deleted until the user confirms. OK gets DeleteSeizureConfirmListener, which
        // deletes the alias and navigates up, while cancel gets a DismissDialogListener.
        val context = fragment.requireContext()

        val dialog = StyledAlertDialog(context)
        dialog.setTitle2(R.string.seizure_delete_title)
        dialog.setMessage(R.string.seizure_delete_description)
        dialog.setPositiveButton(R.string.ok, DeleteSeizureConfirmListener(fragment)).setNegativeButton(R.string.cancel,
          DismissDialogListener(8)).show()
      }
    }
  }
}
