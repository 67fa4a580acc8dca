package com.misano.epsy.ui.questionnaires

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.databinding.FragmentQuestionnaireListBinding
import com.misano.epsy.ui.fragment.main.profile.about.ProfileDetailsFragment
import com.misano.library.analytics.AnalyticsController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment containing the list of completed questionnaires and a button allowing the
 * user to take a new questionnaire.
 */
class QuestionnaireListFragment : ProfileDetailsFragment() {
    private val questionnaireViewModel: QuestionnaireViewModel by viewModel()

    private lateinit var binding: FragmentQuestionnaireListBinding
    private lateinit var adapter: QuestionnaireListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionnaireListBinding.inflate(inflater, container, false)
        initTopLayer(binding.fragmentQuestionnaireTopLayer)
        // initDisplays must run before initObservers: refreshDisplays calls the lateinit adapter,
        // which throws if read before it is assigned.
        initDisplays()
        initObservers()

        AnalyticsController.instance.logEvent(
            "questionnaire_results_list.viewed",
            bundleOf("type" to "preappointment"),
        )

        return binding.root
    }

    /**
     * Sets up the adapter and recyclerview layout for the questionnaire list.
     */
    private fun initDisplays() {
        // The list starts empty and is filled by the first state that is not LOADING.
        adapter = QuestionnaireListAdapter(mutableListOf(), requireActivity())
        binding.fragmentQuestionnaireList.overScrollMode = View.OVER_SCROLL_NEVER
        binding.fragmentQuestionnaireList.layoutManager = LinearLayoutManager(context)
        binding.fragmentQuestionnaireList.adapter = adapter
    }

    /**
     * Subscribes to the questionnaire view model.
     */
    private fun initObservers() {
        // Collection runs only while the view is at least STARTED and restarts each time it
        // returns there, so a hidden view gets no updates and is refreshed with the latest state
        // on return.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                questionnaireViewModel.questionnaireState.collect {
                    refreshDisplays(it)
                }
            }
        }
    }

    /**
     * Updates the UI according to changes made to the questionnaire view model.
     *
     * @param state the current state of the questionnaire list.
     */
    private fun refreshDisplays(state: QuestionnaireState) {
        // Ignore states which are in the process of loading
        if (state != QuestionnaireState.LOADING) {
            // Only show the questionnaire list if it contains questionnaire responses
            if (state.completedQuestionnaires.isEmpty()) {
                binding.fragmentQuestionnaireListEmpty.visibility = View.VISIBLE
                binding.fragmentQuestionnaireList.visibility = View.GONE
                binding.topDivider.visibility = View.GONE
            } else {
                binding.fragmentQuestionnaireListEmpty.visibility = View.GONE
                binding.fragmentQuestionnaireList.visibility = View.VISIBLE
                binding.topDivider.visibility = View.VISIBLE
            }
            // This runs for an empty list as well, so rows from an earlier non-empty state are
            // cleared.
            adapter.updateQuestionnaires(state.completedQuestionnaires)
        }

        // Only allow the questionnaire to be taken if an unanswered questionnaire is available
        if (state.preAppointmentQuestionnaire != null) {
            binding.fragmentQuestionnaireAdd.isEnabled = true
            binding.fragmentQuestionnaireAdd.text =
                getString(com.misano.epsy.core.strings.R.string.fragment_questionnaire_take)
            binding.fragmentQuestionnaireAdd.setOnClickListener {
                NavigationAssistant.navigate(
                    this,
                    R.id.action_take_questionnaire
                )
            }
        } else {
            binding.fragmentQuestionnaireAdd.isEnabled = false
        }
    }
}
