package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileAddSeizureNameBinding
import com.misano.library.toaster.ToasterType
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.SeizureToaster

class ProfileAddSeizureNameFragment : Fragment() {
    private val navArgs: ProfileAddSeizureNameFragmentArgs by navArgs()
    /**
     * Scoped to the parent fragment, so aliasState and the save calls share one ViewModel with the
     * parent's other child screens.
     */
    private val viewModel: ProfileAddSeizureTypeViewModel by viewModel(ownerProducer = { requireParentFragment() })
    /**
     * Edit mode is keyed only on whether a seizureId argument was passed.
     */
    private val isEditMode by lazy { navArgs.seizureId != null }

    internal lateinit var binding: ProfileAddSeizureNameBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProfileAddSeizureNameBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SeizureNameUiHelper.applyInsets(view)
        // Starts disabled; the text watcher added next receives this fragment to control it.
        binding.saveButton.isEnabled = false
        binding.nameLayout.editText?.addTextChangedListener(
            SeizureNameTextWatcher(this)
        )

        // Only pops the back stack; nothing is removed here.
        binding.deleteIcon.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.backIcon.setOnClickListener {

            findNavController().popBackStack()

        }

        if (isEditMode) {
            // EDIT MODE LOGIC
            binding.deleteIcon.visibility = View.VISIBLE
            // In edit mode only the delete icon leaves the screen without saving.
            binding.backIcon.visibility = View.GONE
            binding.cancelButton.visibility = View.GONE
            binding.saveButton.setText(R.string.save)
            binding.saveButton.setOnClickListener {
                // Update the alias right away, then reopen the seizure with the returned id
                lifecycleScope.launch {
                    val newName = binding.nameLayout.editText?.text.toString()
                    // The seizureId!! holds because this branch runs only when isEditMode is true.
                    val id = viewModel.saveUpdateSeizureAlias(
                        requireContext(),
                        navArgs.seizureId!!,
                    ) { name(newName) }

                    // A null id ends this coroutine with an exception, so navigation is skipped.
                    if (id == null) {
                        throw IllegalArgumentException("Argument \"seizureId\" is marked as non-null but was passed a null value.")
                    }
                    val bundle = Bundle().apply {
                        putString("seizureId", id)
                    }
                    findNavController().navigate(R.id.action_back_to_profileSeizureDetailFragment, bundle)
                }
            }

            // Pre-populate text
            lifecycleScope.launch {
                // Setting the text also fires the text watcher attached above.
                binding.nameLayout.editText?.setText(ProfileAddSeizureTypeViewModel.loadAliasById(navArgs.seizureId!!).name)
            }

        } else {
            // CREATION MODE LOGIC
            binding.deleteIcon.visibility = View.GONE
            binding.backIcon.visibility = View.VISIBLE
            binding.saveButton.setOnClickListener { saveNewType() }
            binding.cancelButton.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * CREATION MODE:
     * Collects the name, writes it into the ViewModel's alias,
     * saves the seizure and opens it by its new id.
     */
    fun saveNewType() {
        // A missing edit text gives an empty name; a null aliasState stays null through the copy
        // chain below.
        val newName = binding.nameLayout.editText?.text?.toString() ?: ""

        // 1. Update the ViewModel with the new name
        viewModel.aliasState.value = viewModel.aliasState.value?.copyOfBuilder()?.name(newName)
            ?.build()

        lifecycleScope.launch {
            // 2. Trigger the global save

            val seizureId = viewModel.saveSeizure()
            // Without an id nothing was saved, so stay on this screen.
            if (seizureId == null) {
                return@launch
            }
            // Shown only after saveSeizure has returned an id.
            SeizureToaster.getInstance().show(requireContext(), ToasterType.NEW_SEIZURE_TYPE_ADDED)


            // 3. Navigate with the newly created ID so the landing page can open it
            val bundle = Bundle().apply {
                putString("seizureId", seizureId)
            }

            findNavController().navigate(R.id.action_profileSeizureDetailFragment, bundle)
        }
    }
}
