/*
 * A screen that asks how long ago a seizure diagnosis was made and writes the answer into the
 * user's profile. Once the view exists, it collects the view model's UI state and, for each
 * non-null user, resets the layout's constraints and attaches click listeners, giving the submit
 * listener the latest user. The selected answer is kept in timeSinceDiagnosis, and both save
 * methods copy its backendName into the user and pass that to the view model's updateUser.
 */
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
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.user.models.TimeSinceDiagnosis
import com.misano.library.datasource.user.models.UserV2
import com.misano.epsy.databinding.FragmentDiagnosisTimeBinding
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSeizureDiagnosisTimeFragment : BaseFragment() {
    lateinit var binding: FragmentDiagnosisTimeBinding
    /**
     * Starts as UNKNOWN, so a save made before another value is assigned writes UNKNOWN's backend
     * name.
     */
    @JvmField
    var timeSinceDiagnosis = TimeSinceDiagnosis.UNKNOWN
    /**
     * One instance is reused: each clone call overwrites its previous contents, so no state
     * carries over between user emissions.
     */
    @JvmField
    val constraintSet = ConstraintSet()
    val navArgs: ProfileSeizureDiagnosisTimeFragmentArgs by navArgs()
    val viewModel: ProfileViewModel by viewModel()
    /**
     * A single shared instance with kind 2 serves all three option views.
     */
    val optionClickListener = ProfileSeizureDiagnosisTimeClickListener(this, 2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding looks up every view of the layout, so a layout missing any of them fails
        // here with the resource name rather than later.
        binding = FragmentDiagnosisTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SeizureNameUiHelper.applyInsets(view)
        // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // States without a user are dropped, and every later user emission runs setDisplays
            // again, replacing the listeners.
            viewModel.uiState.map { it.user }.filterNotNull().collect { setDisplays(it) }
        }
    }

    private fun setDisplays(user: UserV2) {
        val currentBinding = binding
        val fragmentContext = context
        // Cloning the start layout and applying it puts the root back to its starting arrangement
        // on every emission, undoing any constraint changes made since.
        constraintSet.clone(fragmentContext, R.layout.frame_diagnosis_time_start)
        constraintSet.applyTo(currentBinding.root)
        currentBinding.fragmentDiagnosisTimeOption1.setOnClickListener(optionClickListener)
        currentBinding.fragmentDiagnosisTimeOption2.setOnClickListener(optionClickListener)
        currentBinding.fragmentDiagnosisTimeOption3.setOnClickListener(optionClickListener)
        currentBinding.fragmentDiagnosisTimeClose.setOnClickListener(ProfileSeizureDiagnosisTimeClickListener(this, 0))
        // In edit mode the later text is hidden and submit uses the display listener's kind 0.
        // Otherwise submit uses kind 1 and the later text opens the click listener's kind 1.
        if (navArgs.isEdit) {
            currentBinding.fragmentDiagnosisLater.visibility = View.GONE
            currentBinding.fragmentDiagnosisTimeContinue.setOnClickListener(
                ProfileSeizureDiagnosisTimeDisplayClickListener(
                    this,
                    user,
                    0
                )
            )
        } else {
            currentBinding.fragmentDiagnosisTimeContinue.setOnClickListener(
                ProfileSeizureDiagnosisTimeDisplayClickListener(
                    this,
                    user,
                    1
                )
            )
            currentBinding.fragmentDiagnosisLater.setOnClickListener(ProfileSeizureDiagnosisTimeClickListener(this, 1))
        }
    }

    suspend fun saveBackendNameAndNavigate(user: UserV2) {
        // copy keeps every other user field and replaces only yearsSinceDiagnosis.
        val result = viewModel.updateUser(user.copy(yearsSinceDiagnosis = timeSinceDiagnosis.backendName))
        // On failure nothing happens here, so the screen stays where it is.
        if (result.isSuccess) {
            // Back to the seizures list that opened this question in edit mode.
            findNavController().navigate(R.id.action_back_to_seizures_profile, Bundle(), null)
        }
    }

    suspend fun saveBackendName(user: UserV2) {
        // The update result is ignored and there is no navigation, so the caller decides what
        // happens next.
        viewModel.updateUser(user.copy(yearsSinceDiagnosis = timeSinceDiagnosis.backendName))
    }
}
