package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileAddSeizureTypeBinding
import com.misano.epsy.ui.profile.seizure.common.AddSeizureTypeSearchAdapter
import com.misano.epsy.ui.profile.seizure.common.AddSeizureTypeSearchController
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAddSeizureTypeFragment : Fragment() {
    /**
     * Shared through the navigation host with the aware and name steps, which carry on the alias
     * built here.
     */
    internal val viewModel: ProfileAddSeizureTypeViewModel by viewModel(ownerProducer = { requireParentFragment() })

    internal lateinit var binding: ProfileAddSeizureTypeBinding
    internal lateinit var searchTypeAdapter: AddSeizureTypeSearchAdapter
    internal val args: ProfileAddSeizureTypeFragmentArgs by navArgs()

    private val isEditMode by lazy {
        args.seizureId != null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileAddSeizureTypeBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SeizureNameUiHelper.applyInsets(view)

        // The controller keeps the common and other seizure types and filters them as the user
        // types; picking one enables the save button.
        val contentBinding = AddSeizureTypeSearchController(
            context = requireContext(),
            onTypeSelected = { selectedType -> binding.saveButton.isEnabled = selectedType != null },
        )

        val searchEditText = binding.searchLayout.editText
        // The controller takes one adapter only; a second createAdapter throws
        // IllegalArgumentException.
        searchTypeAdapter = contentBinding.createAdapter(searchEditText)

        binding.typeList.layoutManager = LinearLayoutManager(requireContext())
        binding.typeList.itemAnimator = DefaultItemAnimator()
        // searchTypeAdapter is lateinit and is only assigned in the block above, so this must come
        // after it.
        binding.typeList.adapter = searchTypeAdapter

        if (isEditMode) {
            binding.closeIcon.setOnClickListener { requireActivity().onBackPressed() }
            binding.saveButton.setOnClickListener(AddSeizureTypeClickListener(this, 0))
            // Preselect the type stored on the alias being edited
            lifecycleScope.launch {
                val alias = ProfileAddSeizureTypeViewModel.loadAliasById(
                    checkNotNull(args.seizureId)
                )
                // A stored type with no matching enum name makes valueOf throw, so it becomes null
                // and nothing is preselected.
                val matchingType = alias.seizureType?.let {
                    try {
                        SeizureTypeEnum.valueOf(it)
                    } catch (ex: IllegalArgumentException) {
                        null
                    }
                }

                if (matchingType != null) {
                    searchTypeAdapter.select(matchingType)
                }
            }
        } else {
            binding.saveButton.setText(R.string.continue_button)
            binding.closeIcon.setOnClickListener { requireActivity().onBackPressed() }

            // The view-model-scoped formData outlives this view, so an earlier selection and typed
            // name are restored when the view is rebuilt.
            viewModel.formData.selectedType?.let {
                searchTypeAdapter.select(it)
            }
            viewModel.formData.search?.let {
                binding.searchLayout.editText?.setText(it)
            }
            binding.saveButton.setOnClickListener(AddSeizureTypeClickListener(this, 3))
        }
    }

    /**
     * Edit mode: saves the alias with the selected type as a new version and returns to its
     * details.
     */
    internal suspend fun saveAndClose() {
        // Throws if no type is selected; the save button is enabled only once one is picked.
        val selectedType = checkNotNull(searchTypeAdapter.selectedType)

        val saved = viewModel.saveUpdateSeizureAlias(
            requireContext(),
            checkNotNull(args.seizureId),
        ) { seizureType(selectedType.name) }
        findNavController().navigate(
            ProfileAddSeizureTypeFragmentDirections.actionBackToProfileSeizureDetailFragment(saved)
        )
    }
}
