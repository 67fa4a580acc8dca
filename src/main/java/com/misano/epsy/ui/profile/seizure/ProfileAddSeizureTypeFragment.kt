package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.misano.epsy.R
import com.misano.epsy.core.amplify.ModelMappers
import com.misano.epsy.databinding.ProfileAddSeizureTypeBinding
import com.misano.epsy.ui.common.ContentBinding
import com.misano.epsy.ui.common.SeizureNameUiHelper
import com.misano.epsy.ui.launch.createaccount.FormTextWatcher
import com.misano.epsy.ui.profile.seizure.common.SeizureTypeAdapter
import com.misano.library.remoteconfig.RemoteConfigController
import kotlinx.coroutines.launch

class ProfileAddSeizureTypeFragment : Fragment() {
    private val viewModel: AddSeizureTypeViewModel by viewModels()

    private lateinit var binding: ProfileAddSeizureTypeBinding
    private lateinit var searchTypeAdapter: SeizureTypeAdapter
    private val args: ProfileAddSeizureTypeFragmentArgs by navArgs()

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

        // Runs in lifecycleScope, so a save still in progress is cancelled once the fragment is
        // destroyed and no navigation follows.
        fun saveSeizureAndNavigate() = lifecycleScope.launch {
            // Throws if no type is selected; the ContentBinding callback disables the save button
            // whenever the selection is null.
            val selectedType = checkNotNull(searchTypeAdapter.selectedType)

            val userEmail = checkNotNull(args.seizureId)

            val saved = viewModel.saveUpdateSeizureAlias(
                requireContext(),
                userEmail,
                { it.seizureType(selectedType.name) }
            )
            findNavController().navigate(
                ProfileAddSeizureTypeFragmentDirections
                    .openAddHistoryLogActions(
                        saved
                    )
            )
        }
        SeizureNameUiHelper.bindViews(view)
        SeizureNameUiHelper.setUp(this)

        val contentBinding = ContentBinding(
            context = requireContext(),
            callback = { selectedType -> binding.saveButton.isEnabled = selectedType != null },
            remoteConfig = RemoteConfigController.instance
        ).also {
            // Types left out of the searchable list
            it.allTypes = listOf(
                SeizureTypeEnum.CONVULSIVE,
                SeizureTypeEnum.FOCAL_AWARE,
                SeizureTypeEnum.FOCAL_AWARE_MOTOR,
                SeizureTypeEnum.FOCAL_EPILEPTIC_SPASM,
                SeizureTypeEnum.FOCAL_MYOCLONIC,
                SeizureTypeEnum.GENERALIZED_ABSENCE,
                SeizureTypeEnum.GENERALIZED_MYOCLONIC,
                SeizureTypeEnum.GENERALIZED_TONIC_CLONIC,
                SeizureTypeEnum.NON_CONVULSIVE,
                SeizureTypeEnum.PARTIAL_ONSET,
                SeizureTypeEnum.PSYCHOGENIC_NON_EPILEPTIC
            )
            // Subtracting allTypes means no enum constant appears in both allTypes and
            // filteredTypes.
            it.filteredTypes =
                ModelMappers
                    .filterExcludedTypes(
                        SeizureTypeEnum.values()
                    )
                    .minus(
                        it.allTypes.toSet()
                    )
        }

        val searchEditText = binding.searchLayout.editText
        with(contentBinding) {
            // The binding must not have an adapter yet; a second attach throws
            // IllegalArgumentException.
            require(adapter == null)
            val typeAdapter = SeizureTypeAdapter(
                clickListener = { itype ->
                    searchEditText?.clearFocus()
                    contentBinding.adapter?.selectType(itype)
                })
            adapter = typeAdapter
            attachAdapter(typeAdapter)
            searchEditText?.addTextChangedListener(
                FormTextWatcher(contentBinding)
            )
            // Cannot be null here because adapter was assigned just above.
            searchTypeAdapter = adapter!!
        }

        binding.typeList.layoutManager = LinearLayoutManager(requireContext())
        binding.typeList.itemAnimator = DefaultItemAnimator()
        // searchTypeAdapter is lateinit and is only assigned in the block above, so this must come
        // after it.
        binding.typeList.adapter = searchTypeAdapter

        if (isEditMode) {
            binding.closeIcon.setOnClickListener { requireActivity().finish() }
            binding.saveButton.setOnClickListener {
                saveSeizureAndNavigate()
            }
            // Preselect the type stored on the alias being edited
            lifecycleScope.launch {
                val alias = viewModel.loadAliasById(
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
                    searchTypeAdapter.selectType(matchingType)
                }
            }
        } else {
            binding.saveButton.setText(R.string.continue_button)
            binding.closeIcon.setOnClickListener { requireActivity().onBackPressed() }

            // The view-model-scoped formData outlives this view, so an earlier selection and typed
            // name are restored when the view is rebuilt.
            viewModel.formData.seizureType?.let {
                searchTypeAdapter.selectType(it)
            }
            viewModel.formData.aliasName?.let {
                binding.searchLayout.editText?.setText(it)
            }
            binding.saveButton.setOnClickListener {
                saveSeizureAndNavigate()
            }
        }
    }
}
