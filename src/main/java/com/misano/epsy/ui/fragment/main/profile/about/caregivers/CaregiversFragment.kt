/*
 * Shows the signed-in user's caregivers in a list, lets them share a caregiver invite link and
 * handles removals requested by the list adapter. The view binding exists only between
 * onCreateView and onDestroyView, so coroutine and delayed code reads it through null checks. On
 * view creation the invite button is disabled, and refreshCaregiverList then loads the user and
 * their caregivers, enables the button, fills the RecyclerView and switches between loader, empty
 * state and list. removeCaregiver deletes through the view model and, on success, runs the same
 * refresh again.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.misano.epsy.ui.fragment.BaseFragment
import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import com.misano.epsy.R
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.library.datasource.user.UserRepository
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.launch
import com.misano.epsy.databinding.FragmentCaregiversBinding
import com.misano.feature.caregivers.CaregiversAdapterCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import toast.SeizureToaster

class CaregiversFragment : BaseFragment(), CaregiversAdapterCallback {

    private val caregiversViewModel: CaregiversViewModel by viewModel()

    private val userRepository: UserRepository by inject()

    val dependency: DependenciesAccessor by inject()

    /**
     * Non-null only while the view exists; cleared in onDestroyView so the fragment holds no
     * destroyed views.
     */
    private var binding: FragmentCaregiversBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCaregiversBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTopLayer(binding!!.fragmentCaregiverTopLayer)

        with(binding!!) {
            fragmentCaregiversAdd.apply {
                // Stays disabled until refreshCaregiverList has finished both repository calls.
                isEnabled = false
                setOnClickListener { inviteCaregiver() }
            }
        }

        lifecycleScope.launch {
            refreshCaregiverList()
        }
    }

    private suspend fun refreshCaregiverList() {
        // Returns before any repository call if the view is already gone.
        val binding = binding ?: return

        val user = userRepository.getUserBlocking()

        // Needs the user fetched first, since caregivers are looked up by the user's id.
        val caregiverList = caregiversViewModel.caregiverRepository.getCaregiversByPatientId(user.id)

        binding.fragmentCaregiversAdd.apply {
            isEnabled = true
            setText(R.string.text_view_only_clinicians_can_access)
        }

        // A new adapter is built on every refresh, so a refresh after a removal shows freshly
        // loaded data.
        val adapter = CaregiversAdapter(caregiverList, this)

        binding.fragmentCaregiversList.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(this@CaregiversFragment.context)
            this.adapter = adapter
        }

        val showEmptyView = caregiverList.isEmpty()

        val emptyView = binding.caregiverEmptyState

        // When the list is empty, the loader and list are hidden and the empty state is shown,
        // unless it is already visible. The return also skips the delayed reveal below.
        if (showEmptyView) {
            if (emptyView.visibility != View.VISIBLE) {
                with(binding) {
                    loader.visibility = View.GONE

                    fragmentCaregiversList.visibility = View.GONE

                    caregiverEmptyState.visibility = View.VISIBLE
                }
            }

            return
        }

        // Enough time to evaluate that the list is not doing item animation!

        val delayMs: Long = 350

        // Runs on the main thread 350 ms later. If the RecyclerView's item animator is still
        // running then, this refresh changes no visibility.
        Handler(Looper.getMainLooper()).postDelayed({
            val itemAnimator = binding.fragmentCaregiversList.itemAnimator

            if (itemAnimator != null && itemAnimator.isRunning) {
                return@postDelayed
            }

            with(binding) {
                loader.visibility = View.GONE

                caregiverEmptyState.visibility = View.GONE

                fragmentCaregiversList.visibility = View.VISIBLE
            }
        }, delayMs)
    }

    private fun inviteCaregiver() {
        // Blocks a second invite while generateInvite runs. Both the success and failure paths
        // below enable it again.
        binding?.fragmentCaregiversAdd?.isEnabled = false

        lifecycleScope.launch {
            val result = caregiversViewModel.generateInvite()

            // On success, the invite link is placed in a plain-text ACTION_SEND intent, and the
            // button is enabled again before the share screen opens.
            if (result.isSuccess) {
                val invite = result.getOrThrow()

                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND

                    val inviteLink = invite.link

                    putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_invite_caregiver, inviteLink))

                    type = "text/plain"
                }

                binding?.fragmentCaregiversAdd?.isEnabled = true

                startActivity(sendIntent)
            }

            val error = result.exceptionOrNull()

            // On failure, the error is logged and an error toast is shown if the fragment still
            // has a context.
            if (error != null) {
                Timber.e(error, error.message)

                binding?.fragmentCaregiversAdd?.isEnabled = true

                context?.let {
                    SeizureToaster.getInstance().showError(it, getString(R.string.error_try_again_please))
                }
            }
        }
    }

    override fun removeCaregiver(relationship: CaregiverRelationship) {
        lifecycleScope.launch {
            val result = caregiversViewModel.deleteCaregiver(relationship)

            // On success, a confirmation toast is shown and the list is reloaded in a new
            // coroutine. On failure, an error toast is shown and the list stays as it was.
            if (result.isSuccess) {
                context?.let {
                    SeizureToaster.getInstance().showToast(it, ToasterType.CONFIRM)
                }

                lifecycleScope.launch {
                    refreshCaregiverList()
                }
            }

            result.exceptionOrNull()?.run {
                context?.let {
                    SeizureToaster.getInstance().showError(it, getString(R.string.error_try_again_please))
                }
            }
        }
    }

}
