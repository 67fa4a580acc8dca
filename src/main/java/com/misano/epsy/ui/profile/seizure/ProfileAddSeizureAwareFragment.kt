/*
 * Runs the step of adding or editing a seizure alias that asks whether the person is aware during
 * a seizure, answered with a three-option radio group. When the navigation arguments carry a
 * seizure id, the screen loads that alias, preselects its stored answer, and Save writes an
 * updated version before opening its details. Without an id, it reads and writes the alias being
 * built in the shared view model's aliasState, then moves on to the name step.
 * saveSeizureAliasAware turns the checked button into a YesNoEnum, and restoreAnswer maps a stored
 * name back to a button.
 */
package com.misano.epsy.ui.profile.seizure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileAddSeizureAwareBinding
import helpers.SeizureNameUiHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileAddSeizureAwareFragment : Fragment() {

    lateinit var binding: ProfileAddSeizureAwareBinding

    // Shared through the navigation host with the type and name steps.
    val viewModel: ProfileAddSeizureTypeViewModel by viewModel(ownerProducer = { requireParentFragment() })
    val navArgs by navArgs<ProfileAddSeizureAwareFragmentArgs>()

    // True when an existing seizure alias is being edited
    private val isAware by lazy { navArgs.seizureId != null }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileAddSeizureAwareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SeizureNameUiHelper.applyInsets(view)

        // Next starts disabled and is enabled by the listener once any button is checked;
        // RadioGroup reports -1 when the check is cleared, which disables it again.
        binding.nextButton.isEnabled = false
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.nextButton.isEnabled = checkedId != -1
        }

        // These two listeners swap which illustration is shown, so exactly one of the two images
        // is visible after each tap.
        binding.imageAware.setOnClickListener {
            binding.imageAware.visibility = View.VISIBLE
            binding.imageNotAware.visibility = View.GONE
        }

        binding.imageNotAware.setOnClickListener {
            binding.imageAware.visibility = View.GONE
            binding.imageNotAware.visibility = View.VISIBLE
        }

        if (isAware) {
            binding.imageAware.visibility = View.VISIBLE
            binding.imageNotAware.visibility = View.GONE
            binding.nextButton.setText(R.string.save)
            binding.nextButton.setOnClickListener {
                lifecycleScope.launch {
                    saveSeizureAliasAware()
                }
            }
            // The alias is fetched by id through a function on the view model's companion rather
            // than from aliasState; the non-null assertion holds because this branch runs only
            // when seizureId is present.
            lifecycleScope.launch {
                val alias = ProfileAddSeizureTypeViewModel.loadAliasById(navArgs.seizureId!!)
                alias.aware?.let { restoreAnswer(it) }
            }

        } else {
            binding.imageAware.visibility = View.GONE
            binding.imageNotAware.visibility = View.VISIBLE

            // This replaces the toggle listener set above, so in add mode tapping this image saves
            // and navigates instead of swapping images.
            binding.imageAware.setOnClickListener {
                lifecycleScope.launch {
                    saveSeizureAliasAware()
                }
            }
            binding.nextButton.setOnClickListener {
                lifecycleScope.launch {
                    saveSeizureAliasAware()
                }
            }
            // Collecting on the view lifecycle stops when the view goes below STARTED and starts
            // again on return, so an answer already on the alias being built is checked again, for
            // example after coming back from the name step.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.aliasState
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        if (it?.aware != null) {
                            restoreAnswer(it.aware!!)
                        }
                    }
            }
        }
    }

    private suspend fun saveSeizureAliasAware() {

        val checked = binding.radioGroup.checkedRadioButtonId
        val aware  = when (checked) {
            R.id.aware_yes -> YesNoEnum.YES
            R.id.aware_no -> YesNoEnum.NO
            R.id.aware_not_sure -> YesNoEnum.NOT_SURE
            else -> null
        }!!
        // The alias is stored with the enum's name string, which restoreAnswer matches back to a
        // button. Editing saves a new version and returns to its details; adding keeps the answer
        // on the alias being built and goes on to the name step.
        if (isAware) {
            val nextSeizureId = viewModel.saveUpdateSeizureAlias(requireContext(), navArgs.seizureId!!) {
                aware(aware.name)
            }
            findNavController().navigate(ProfileAddSeizureAwareFragmentDirections.actionBackToProfileSeizureDetailFragment(nextSeizureId))
        } else {
            // If aliasState holds null, the safe calls leave it null and only navigation happens.
            viewModel.aliasState.value = viewModel.aliasState.value?.copyOfBuilder()?.aware(aware.name)?.build()
            findNavController().navigate(ProfileAddSeizureAwareFragmentDirections.actionProfileAddSeizureNameFragment())
        }
    }

    // Checks the radio button matching a stored YesNoEnum name; unknown names are ignored
    private fun restoreAnswer(aware: String) {
        // The match is on the exact enum name, so a stored value with a different case finds no
        // entry and nothing is checked.
        val aware = YesNoEnum.entries.firstOrNull { it.name == aware }
        aware?.let {
            val selection = when (it) {
                YesNoEnum.YES -> R.id.aware_yes
                YesNoEnum.NO -> R.id.aware_no
                // UNKNOWN has no button of its own and is shown as Not sure.
                YesNoEnum.NOT_SURE, YesNoEnum.UNKNOWN -> R.id.aware_not_sure
            }
            // Checking a button fires the radio group listener, which enables Next.
            binding.radioGroup.check(selection)
        }
    }

}
