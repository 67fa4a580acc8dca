/*
 * Routes clicks on the add seizure type screen by action code. 0 runs the fragment's saveAndClose,
 * and 1 and 2 navigate back. Any other value writes the chosen seizure type into the view model's
 * aliasState draft and formData, then opens the aware step.
 */
package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.misano.epsy.R
import com.misano.epsy.core.amplify.seizureTypeLabel
import kotlinx.coroutines.launch

class AddSeizureTypeClickListener(
  val fragment: ProfileAddSeizureTypeFragment,
  val action: Int, // 0 - launches the fragment's action, 1 and 2 - navigation, else - keeps the selected type and navigates on
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when(action) {
      0 -> {
        // Launched in the fragment's lifecycleScope, so the suspending call is cancelled when that
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
          fragment.saveAndClose()
        }
      }
      1 -> {
        val navController = fragment.findNavController()
        // This branch requires a seizureId argument; the !! throws NullPointerException when it is
        // absent.
        val id = fragment.args.seizureId!!
        val bundle = Bundle()
        bundle.putString("seizureId", id)
        navController.navigate(R.id.action_back_to_profileSeizureDetailFragment, bundle, null)
      }
      2 -> {
        fragment.findNavController().navigate(R.id.action_back_to_seizures_profile, Bundle(), null)
      }
      else -> {
        val vmState = fragment.viewModel

        // A type must already be selected in the search adapter, or the !! throws.
        val selectedType = fragment.searchTypeAdapter.selectedType!!

        val alias = vmState.aliasState.value
        // An existing draft keeps its other fields and only gets the new type and the current user
        // id. With no draft, a fresh alias is built whose name comes from the type's label and
        // whose aware value starts empty.
        vmState.aliasState.value = alias?.copyOfBuilder()?.seizureType(selectedType.name)
          ?.userId(vmState.userDataSource.getUserBlocking().id)
          ?.build() ?: SeizureTypeAlias.Builder()
          .seizureType(selectedType.name)
          .name(selectedType.seizureTypeLabel())
          .aware("")
          .userId(vmState.userDataSource.getUserBlocking().id)
          .build()
        vmState.formData = SeizureTypeState(
          search = fragment.binding.searchLayout.editText?.text.toString(),
          selectedType = fragment.searchTypeAdapter.selectedType
        )

        val navController = fragment.findNavController()
        val bundle = Bundle()
        // The seizureId key is present but null, unlike action 1, which passes a real id.
        bundle.putString("seizureId", null)
        navController.navigate(R.id.action_profileAddSeizureAwareFragment, bundle, null)
      }
    }
  }
}
