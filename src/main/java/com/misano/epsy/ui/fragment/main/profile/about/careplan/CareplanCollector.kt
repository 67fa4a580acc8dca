package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.misano.epsy.adapter.SettingsMedicationAdapter
import com.misano.epsy.ui.fragment.BaseFragment
import com.misano.epsy.ui.view.ProfileCareplanItem
import kotlinx.coroutines.flow.FlowCollector
import android.app.ActivityOptions
import android.content.Intent
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity

/**
 * Expects a List of care plan rows and a CareplanFragment owner; a mismatched value or owner fails
 * its cast. (Mode 0, the time rows' collector, stands as a lambda in AddMedicationTimeFragment.)
 */
class CareplanCollector(private val owner: BaseFragment, private val mode: Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(mode) {
            else -> {
                val owner = owner as CareplanFragment
                @Suppress("UNCHECKED_CAST")
                val caregivers = value as List<ProfileCareplanItem>
                // A new adapter is built on every emission and replaces the previous one.
                val adapter = SettingsMedicationAdapter(caregivers, owner.requireActivity())
                val binding = owner.binding
                binding.fragmentSettingsCareplanList.overScrollMode = View.OVER_SCROLL_NEVER
                val layoutManager = LinearLayoutManager(owner.context)
                binding.fragmentSettingsCareplanList.layoutManager = layoutManager
                binding.fragmentSettingsCareplanList.adapter = adapter
                // This runs 350 ms after the adapter is attached: the list is shown unless its
                // item animator is still running.
                Handler(Looper.getMainLooper()).postDelayed({
                    val animator = binding.fragmentSettingsCareplanList.itemAnimator
                    if (animator == null || !animator.isRunning) {
                        binding.fragmentSettingsCareplanList.visibility = View.VISIBLE
                    }
                }, 350)
                // If an account switch is needed, the button is hidden and gets no click handler.
                if(owner.caregiverAccessChecker.needsAccountSwitch())
                    binding.fragmentSettingsCareplanAdd.visibility = View.GONE
                else {
                    binding.fragmentSettingsCareplanAdd.setOnClickListener {
                        // Open the add-medication screen with a scene transition
                        val intent = Intent(owner.context, AddMedicationActivity::class.java)
                        intent.putExtra("previous_activity", "settings_medication")
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached.
                        owner.startActivity(
                            intent,
                            ActivityOptions.makeSceneTransitionAnimation(owner.requireActivity()).toBundle()
                        )
                    }
                }
            }
        }
    }
}
