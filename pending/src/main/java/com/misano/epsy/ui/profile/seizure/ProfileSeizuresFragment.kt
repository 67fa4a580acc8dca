package com.misano.epsy.ui.profile.seizure

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.R
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import databinding.ContentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSeizuresFragment : BaseFragment() {
    private var binding: ContentBinding? = null
    private val mainViewModel: ProfileViewModel by viewModel()
    internal val seizuresViewModel: ProfileSeizuresViewModel by viewModel()
    /**
     * Scoped to this fragment, so each instance gets its own model. Kind 3 falls to the factory's
     * else branch, which needs a ProfileSeizuresFragment.
     */
    private val viewModel: AddSeizureTypeViewModel by viewModels({ this }, factoryProducer = { SeizureViewModelFactory(this, 3) })

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val user = mainViewModel.userRepository.currentUser()
        // None of the seizure details has been filled in yet.
        if (user.pastMedicationsCount.isNullOrBlank() && user.seizureFrequency.isNullOrBlank() && user.yearsSinceDiagnosis.isNullOrBlank()) {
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
        binding = ContentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding so the destroyed view is not kept alive; binding!! is valid only
        // between onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDisplays(binding!!.layout)

        // This collection is cancelled with the view. Only a successful refresh rebuilds the list;
        // other states leave it as is.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.userRepository.source.collect { state ->
                when(state) {
                    is UserRefreshState.Success -> setupList()
                    else -> {}
                }
            }
        }
    }
}
