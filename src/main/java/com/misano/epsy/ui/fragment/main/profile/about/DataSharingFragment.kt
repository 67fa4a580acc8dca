/*
 * Shows the user's data-sharing links with doctors, lets them add a link by entering a
 * six-character code, and lets them delete a link from a detail panel. Three panels share the
 * layout: a home list, a code-entry panel and a detail panel. The doctors flow from
 * ProfileViewModel decides which panel is shown whenever it emits. Adding and deleting are passed
 * to the view model. Failures and user updates come back as broadcasts to AppActionListener, which
 * shows toasts and can re-enable the delete button.
 */
package com.misano.epsy.ui.fragment.main.profile.about

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.misano.core.preferences.TutorialPreferences
import com.misano.epsy.adapter.DataShareListAdapter
import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.FragmentDataSharingBinding
import com.misano.epsy.model.Doctor
import app.dialog.StyledAlertDialog
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.factory.Toaster
import com.misano.epsy.ui.viewmodel.restricted.main.ProfileViewModel
import com.misano.library.analytics.AnalyticsController
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Panel visibility and button enabled states are shared by the flow collector, the click handlers,
 * the delete dialog and the broadcast receiver, so each of them can override what another has set.
 */
class DataSharingFragment : ProfileDetailsFragment() {
    // Binding
    lateinit var binding: FragmentDataSharingBinding

    // Listeners
    private val intentFilter = IntentFilter()

    /**
     * The filter names every action that AppActionListener handles; an action left out here never
     * reaches onReceive, even though its branch exists there.
     */
    init {
        intentFilter.addAction("request_failed")
        intentFilter.addAction("delete_data_shares_rejected")
        intentFilter.addAction("update_data_shares_rejected")
        intentFilter.addAction("add_data_share_rejected")
        intentFilter.addAction("update_user_success")
        intentFilter.addAction("update_user_rejected")
    }

    /**
     * A single receiver instance is kept so that onPause unregisters the same object that onResume
     * registered.
     */
    private val appActionListener = AppActionListener()
    internal val profileViewModel by viewModel<ProfileViewModel>()
    private val tutorialPreferences: TutorialPreferences by inject()

    //region Fragment overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Displays
        binding = FragmentDataSharingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Displays
        initTopLayer(binding.profileRoot)
        initDisplays()

        tutorialPreferences.sharingVisited = true

        // repeatOnLifecycle on the view lifecycle starts collecting each time the view reaches
        // STARTED and cancels collection when it drops below STARTED, so every emission, including
        // the first one after returning, chooses the panel again.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                profileViewModel.getConnectedDoctors().collect { doctors ->
                    val dataSharesList = doctors
                    // For example, an emission of two doctors shows the home list with two rows,
                    // and a later emission of an empty list, such as after the last link is
                    // deleted, switches to the entry panel.
                    if (dataSharesList.isNotEmpty()) {
                        AnimationFactory.animateInItem(binding.sharingHome.root, 0, false)
                        binding.sharingEntry.root.visibility = View.GONE
                        binding.sharingDetail.root.visibility = View.GONE
                        refreshDataShareList(dataSharesList)
                        // The enter-code click listener is reassigned on every non-empty emission,
                        // replacing the previous one, so it never stacks.
                        binding.sharingHome.fragmentDataShareEnterCode.setOnClickListener {
                            AnimationFactory.animateOutItem(
                                binding.sharingHome.root,
                                0,
                                false
                            )
                            AnimationFactory.animateInItem(
                                binding.sharingEntry.root,
                                1,
                                false
                            )
                        }
                    } else {
                        AnimationFactory.animateInItem(binding.sharingEntry.root, 0, false)
                        binding.sharingHome.root.visibility = View.GONE
                        binding.sharingDetail.root.visibility = View.GONE
                    }
                }
            }
        }

        // The analytics instance may be null, in which case the event is simply not logged.
        val mAnalyticsController = AnalyticsController.instance
        mAnalyticsController?.logEvent("sharing.viewed")
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            requireContext(),
            appActionListener,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume; broadcasts sent while the fragment is
        // paused are not received and are not replayed later.
        activity?.unregisterReceiver(appActionListener)
    }

    //endregion

    //region Additional methods
    //region Private methods
    //region Init methods
    /**
     * Initialises buttons and text inputs in this view.
     * Sets call back methods that are triggered upon 'View' actions.
     */
    private fun initDisplays() {
        // This tap only fades out the tutorial text and the button itself; the code input and
        // submit button are left as they are.
        binding.sharingEntry.enterCodeButton.setOnClickListener {
            AnimationFactory.fadeOut(binding.sharingEntry.fragmentDataShareTutorial)
            AnimationFactory.fadeOut(binding.sharingEntry.enterCodeButton)
        }
        binding.sharingEntry.codeInput.addTextChangedListener(CodeInputWatcher())
        // Submit is disabled right after sending so repeated taps don't resend the code. It
        // becomes enabled again only when the text changes to six characters; a rejection
        // broadcast does not re-enable it.
        binding.sharingEntry.codeSubmit.setOnClickListener {
            submitDataShareCode()
            binding.sharingEntry.codeSubmit.isEnabled = false
        }
    }

    /**
     * Restores the data related to the doctor associated with this data sharing link.
     *
     */
    private fun setDetailsDisplays(doctor: Doctor) {
        // The listener is replaced each time a doctor is opened, so delete always targets the most
        // recently opened doctor, and a delete of an earlier doctor no longer holds it disabled.
        binding.sharingDetail.sharingDelete.isEnabled = true
        binding.sharingDetail.sharingDelete.setOnClickListener {
            // Returning early when the fragment is detached keeps requireContext in the dialog
            // from throwing.
            if (activity == null) {
                return@setOnClickListener
            }
            showAreYouSureDelete(doctor)
            val analyticsController = AnalyticsController.instance
            analyticsController?.logEvent("Profile_data_sharing_delete_tapped")
        }

        // Only an exact empty string falls back to the generic healthcare-team label; a name made
        // only of spaces is shown as it is.
        if (doctor.name == "") {
            binding.sharingDetail.datashareItemName.text =
                getString(R.string.fragment_data_share_healthcare_team)
        } else {
            binding.sharingDetail.datashareItemName.text = doctor.name
        }
        binding.sharingDetail.datashareItemOrganisation.text = doctor.organization
    }

    /**
     * Shows a dialog to the user asking if they are really sure about deleting
     * this data sharing link.
     */
    private fun showAreYouSureDelete(doctor: Doctor) {
        Timber.d("Asking user for confirmation before deleting this data sharing link.")

        // Because the dialog is not cancelable, only the two buttons can close it.
        val dialog = StyledAlertDialog(requireContext())
            .setTitle2(R.string.view_dialog_title_delete_data_share)
            .setMessage(R.string.view_dialog_message_delete_data_share)
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.view_dialog_are_you_sure_positive)
            ) { d, _ ->
                Timber.d("User confirmation received. Deleting doctor data sharing.")
                // Delete stays disabled until a rejection broadcast re-enables it or
                // setDetailsDisplays runs again for another doctor.
                profileViewModel.deleteDoctorConnection(doctor)
                binding.sharingDetail.sharingDelete.isEnabled = false
                d.dismiss()
            }
            .setNegativeButton(
                getString(R.string.view_dialog_are_you_sure_negative)
            ) { d, _ ->
                d.dismiss()
            }

        dialog.show()
    }
    //endregion

    /**
     * Populates the list of current data sharing connection in the user's account.
     * That is, the data sharing links between the user of this app and some doctors.
     */
    fun refreshDataShareList(doctors: List<Doctor>) {
        val dataShares = doctors

        // A new adapter and layout manager are created on every refresh, so the list always
        // reflects exactly the latest emitted doctors; tapping a row opens that doctor's detail
        // panel.
        val adapter = DataShareListAdapter(dataShares) { openDoctorShare(it) }
        binding.sharingHome.fragmentDataShareList.overScrollMode = View.OVER_SCROLL_NEVER
        binding.sharingHome.fragmentDataShareList.layoutManager =
            LinearLayoutManager(activity)
        binding.sharingHome.fragmentDataShareList.adapter = adapter
    }
    //endregion

    /**
     * Shows details of the chosen healthcare professional, which is passed in
     * as the parameter.
     *
     * @param doctor is the doctor whose details are to be shown
     */
    private fun openDoctorShare(doctor: Doctor) {
        // Set up the fragment with the doctor's details
        setDetailsDisplays(doctor)

        // Hide our previous fragment and show our new one
        AnimationFactory.fadeOut(binding.sharingHome.root)
        // The 150 ms delay lets the home panel's fade-out begin before the detail panel animates
        // in.
        Handler(Looper.getMainLooper()).postDelayed({
            AnimationFactory.animateInItem(binding.sharingDetail.root, 1, false)
        }, 150)
    }

    private fun submitDataShareCode() {
        val connectionCode =
            binding.sharingEntry.codeInput.text.toString()

        // The code is sent exactly as typed, with no trimming; its length is checked only by
        // CodeInputWatcher enabling the submit button.
        profileViewModel.submitDoctorConnection(connectionCode)

        val mAnalyticsController = AnalyticsController.instance
        mAnalyticsController?.logEvent("Profile_data_sharing_code_submit_tapped")
    }
    //endregion

    //region Inner classes
    private inner class CodeInputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Connection codes are six characters long
            binding.sharingEntry.codeSubmit.isEnabled = s.length == 6
        }
    }

    private inner class AppActionListener : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without an action are ignored.
            val action = intent.action ?: return

            when (action) {
                "request_failed" -> {
                    Toaster.getInstance().popErrorToast(
                        requireContext(),
                        getString(R.string.flashbar_message_network_error)
                    )
                }

                "delete_data_shares_rejected" -> {
                    Toaster.getInstance().popErrorToast(
                        requireContext(),
                        getString(R.string.flashbar_message_input_error)
                    )
                    // Delete is the only button a rejection re-enables, which lets the user retry
                    // after a failed deletion.
                    binding.sharingDetail.sharingDelete.isEnabled = true
                }

                "update_data_shares_rejected",
                "add_data_share_rejected",
                "update_user_rejected" -> {
                    Toaster.getInstance().popErrorToast(
                        requireContext(),
                        getString(R.string.flashbar_message_input_error)
                    )
                }

                "update_user_success" -> {
                    Timber.d("User update has been successful on backend. Updating local.")
                    // Success shows only a confirmation toast; the panels are not changed here.
                    Toaster.getInstance().popToast(requireContext(), ToasterType.CONFIRM)
                }
            }
        }
    }
    //endregion
}
