package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentDiagnosisFrequencyBinding
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.user.models.SeizureFrequency
import com.misano.library.datasource.user.models.UserV2
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSeizureDiagnosisSeizureFrequencyFragment : BaseFragment() {
    /**
     * Set between onCreateView and onDestroyView; the option listener ignores clicks without it.
     */
    @JvmField
    var binding: FragmentDiagnosisFrequencyBinding? = null

    // The binding looks up every view of the layout and fails with the id of the first missing one.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val localBinding = FragmentDiagnosisFrequencyBinding.inflate(inflater, container, false)
        binding = localBinding
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after its view is destroyed.
        binding = null
    }

    @JvmField
    val constraintSet = ConstraintSet()
    @JvmField
    var seizureFrequency: SeizureFrequency = SeizureFrequency.NOT_SELECTED
    val navArgs by navArgs<ProfileSeizureDiagnosisSeizureFrequencyFragmentArgs>()

    // Each option toggles its frequency (SeizureFrequencyClickListener's kind 0).
    private val optionClickListener = SeizureFrequencyClickListener(this, 0)

    val viewModel: ProfileViewModel by viewModel()

    // The add wizard's model (nav-host scoped, as on the seizures list), cleared before these
    // questions lead on to adding a type, as the list's add button clears it.
    val addTypeViewModel: ProfileAddSeizureTypeViewModel by viewModel(ownerProducer = { requireParentFragment() })

    fun resetSeizureFrequency() {
        val baseActivity = activity
        constraintSet.clone(baseActivity, R.layout.frame_diagnosis_frequency_start)
        seizureFrequency = SeizureFrequency.NOT_SELECTED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
        if (!navArgs.isEdit) {
            addTypeViewModel.aliasState.value = null
            addTypeViewModel.formData = SeizureTypeState(null, null)
        }

        // This scope is tied to the view lifecycle, so collection stops before the binding is
        // cleared.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            // setDisplays runs on every emission and replaces all listeners, so the continue
            // actions copy the most recent user.
            viewModel.uiState.map { it.user }.filterNotNull().collect { user ->
                setDisplays(user)
            }
        }
    }

    private fun setDisplays(user: UserV2) {
        val binding = binding ?: return
        binding.fragmentDiagnosisFrequencyOption1.setOnClickListener(optionClickListener)
        binding.fragmentDiagnosisFrequencyOption2.setOnClickListener(optionClickListener)
        binding.fragmentDiagnosisFrequencyOption3.setOnClickListener(optionClickListener)
        binding.fragmentDiagnosisFrequencyOption4.setOnClickListener(optionClickListener)
        binding.fragmentDiagnosisFrequencyClose.setOnClickListener(SeizureFrequencyClickListener(this, 1))

        // As on the other diagnosis questions: in edit mode the later text is hidden and continue
        // saves and goes back; otherwise continue saves and goes on, and later goes on unsaved.
        if (navArgs.isEdit) {
            binding.fragmentDiagnosisLater.visibility = View.GONE
            binding.fragmentDiagnosisFrequencyContinue.setOnClickListener(SeizureFrequencyDisplayClickListener(this, user, 0))
        } else {
            binding.fragmentDiagnosisFrequencyContinue.setOnClickListener(SeizureFrequencyDisplayClickListener(this, user, 1))
            binding.fragmentDiagnosisLater.setOnClickListener(SeizureFrequencyClickListener(this, 2))
        }
    }

    suspend fun saveAndReturn(user: UserV2) {
        // The choice is read at click time. NOT_SELECTED is sent too if nothing was
        // picked. Navigation happens only on success; on failure the screen stays put.
        viewModel.updateUser(user.copy(seizureFrequency = seizureFrequency.backendName))
            .onSuccess {
                val navController = findNavController()
                navController.navigate(R.id.action_back_to_seizures_profile,
                    Bundle(),
                    null
                )
            }
    }

    suspend fun saveAndAddSeizureType(user: UserV2) {
        // This saves the same way as saveAndReturn, but leads on to adding a seizure type.
        viewModel.updateUser(user.copy(seizureFrequency = seizureFrequency.backendName))
            .onSuccess {
                val navController = findNavController()
                // No seizure is chosen yet, so seizureId is passed on as null.
                val arguments = HashMap<String, Any?>()
                val bundle = Bundle()
                if (arguments.containsKey("seizureId")) {
                    bundle.putString("seizureId", arguments["seizureId"] as String?)
                } else {
                    bundle.putString("seizureId", null)
                }
                navController.navigate(R.id.action_diagnosis_to_profileAddSeizureTypeFragment,
                    bundle,
                    null
                )
            }
    }
}
