/*
 * Shows the user's seizure profile: a list of seizure types fed by the seizures model, plus three
 * rows for seizure frequency, number of medications tried and time since diagnosis, all read from
 * the user. Every non-null user that the profile model emits re-runs setupList, which builds a
 * fresh adapter, restarts the collector that fills it and rewrites the three row subtitles. The
 * binding exists only between onCreateView and onDestroyView, so setupList checks it for null
 * before touching any view.
 */
package com.misano.epsy.ui.profile.seizure

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.misano.epsy.databinding.ProfileSeizuresFragmentBinding
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.datasource.user.models.PastMedication
import com.misano.library.datasource.user.models.SeizureFrequency
import com.misano.library.datasource.user.models.TimeSinceDiagnosis
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSeizuresFragment : BaseFragment() {
    internal var binding: ProfileSeizuresFragmentBinding? = null
    private val mainViewModel: ProfileViewModel by viewModel()
    internal val seizuresViewModel: ProfileSeizuresViewModel by viewModel()
    /**
     * Holds the collector started by the latest setupList call, so the next call can cancel it
     * before it starts another.
     */
    private var seizuresJob: Job? = null
    /**
     * Scoped to the nav host, like the add wizard's screens, so the reset before adding reaches
     * the model the wizard reads.
     */
    val viewModel: ProfileAddSeizureTypeViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val user = mainViewModel.loggedInUser
        // None of the seizure details has been filled in yet.
        if (user.pastMedicationsCount.isNullOrBlank() && user.seizureFrequency.isNullOrBlank() && user.yearsSinceDiagnosis.isNullOrBlank()) {
            // Goes to the quiz with isEdit set to false. If even one of the three fields is
            // non-blank, the user stays on this screen.
            findNavController().navigate(
                R.id.action_profileSeizures_to_profileSeizureQuizFragment,
                Bundle().apply { putBoolean("isEdit", false) },
                null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileSeizuresFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views along with the view lifecycle, so any later read of binding sees
        // null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is non-null here because onCreateView has just set it.
        initTopLayer(binding!!.profileSeizuresRoot)

        viewLifecycleOwner.lifecycleScope.launch {
            // Emissions with a null user are dropped. Every other emission, even one that repeats
            // the same user, rebuilds the list and the rows.
            mainViewModel.uiState.map { it.user }.filterNotNull().collect { user ->
                setupList(user)
            }
        }
    }

    private fun setupList(user: UserV2) {
        val currentBinding = binding
        if (currentBinding != null) {
            // Tapping a row sends its seizure id to the detail screen under the key seizureId.
            val adapter = SeizuresAdapter { seizureId ->
                findNavController().navigate(
                    R.id.action_profileSeizureDetailFragment,
                    Bundle().apply { putString("seizureId", seizureId) },
                    null)
            }
            // Each clickable view gets a ProfileSeizuresClickListener built from this fragment and
            // its own code: 0 and 1 here, and 2 to 4 for the rows below.
            currentBinding.back.setOnClickListener(ProfileSeizuresClickListener(this, 0))
            currentBinding.addNewSeizure.setOnClickListener(ProfileSeizuresClickListener(this, 1))
            val linearLayoutManager = LinearLayoutManager(requireContext())
            val recyclerView = currentBinding.seizuresRv
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            recyclerView.itemAnimator = DefaultItemAnimator()
            // setupList can run many times on the same RecyclerView, so the divider is added only
            // once rather than once per call.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            }
            // Cancelling first leaves a single collector, which feeds only the newest adapter.
            // Without this, earlier collectors would keep updating adapters that are no longer
            // attached.
            seizuresJob?.cancel()
            seizuresJob = viewLifecycleOwner.lifecycleScope.launch { collectSeizuresWhileStarted(adapter) }

            // A null or blank stored value skips parsing and leaves the subtitle null. Otherwise
            // the value is parsed into a SeizureFrequency and shown by its display name. The two
            // rows below follow the same steps.
            val seizureFrequency = user.seizureFrequency
            val seizureFrequencyTitle: SeizureFrequency? = if (!seizureFrequency.isNullOrBlank()) {
                SeizureFrequency.parse(user.seizureFrequency)
            } else null
            val textSeizureFrequency = seizureFrequencyTitle?.getDisplayName(requireContext())

            val seizureFrequencyRow = currentBinding.seizureFrequency
            seizureFrequencyRow.setSubtitle(textSeizureFrequency)

            val pastMedicationsCount = user.pastMedicationsCount
            val pastMedicationsCountTitle: PastMedication? = if (!pastMedicationsCount.isNullOrBlank()) {
                PastMedication.parse(user.pastMedicationsCount)
            } else null
            val textPastMedicationsCount= pastMedicationsCountTitle?.getDisplayName(requireContext())

            val medsTriedRow = currentBinding.numberOfMedsTried
            medsTriedRow.setSubtitle(textPastMedicationsCount)

            val yearsSinceDiagnosis = user.yearsSinceDiagnosis
            val yearsSinceDiagnosisTitle: TimeSinceDiagnosis? = if (!yearsSinceDiagnosis.isNullOrBlank()) {
                TimeSinceDiagnosis.parse(user.yearsSinceDiagnosis!!)
            } else null
            val textYearsSinceDiagnosis = yearsSinceDiagnosisTitle?.getDisplayName(requireContext())

            val timeSinceDiagnosisRow = currentBinding.timeSinceDiagnosis
            timeSinceDiagnosisRow.setSubtitle(textYearsSinceDiagnosis)

            seizureFrequencyRow.setOnClickListener(ProfileSeizuresClickListener(this, 2))
            medsTriedRow.setOnClickListener(ProfileSeizuresClickListener(this, 3))
            timeSinceDiagnosisRow.setOnClickListener(ProfileSeizuresClickListener(this, 4))
        }
    }
}
