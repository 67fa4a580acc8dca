package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DispatchRunnable
import app.ui.adapters.CaregiverListAdapter
import com.misano.epsy.ui.fragment.BaseFragment
import kotlinx.coroutines.flow.FlowCollector
import tasks.ItemCountRunnable
import timber.log.Timber
import android.app.ActivityOptions
import android.content.Intent
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity

/**
 * Expects a List and a CareplanFragment owner; a mismatched value or owner fails its cast. (Mode 0,
 * the time rows' collector, stands as a lambda in AddMedicationTimeFragment.)
 */
class CareplanCollector(private val owner: BaseFragment, private val mode: Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(mode) {
            else -> {
                val owner = owner as CareplanFragment
                val caregivers = value as List<*>
                // A new adapter is built on every emission and replaces the previous one.
                val adapter = CaregiverListAdapter(caregivers, owner.requireActivity())
                val binding = owner.binding
                (binding.e as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
                val layoutManager = LinearLayoutManager(owner.context)
                (binding.e as RecyclerView).layoutManager = layoutManager
                (binding.e as RecyclerView).adapter = adapter
                // This runs 350 ms after the adapter is attached, as does the count runnable
                // below.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(owner, 24), 350)
                val activity = owner.hostActivity.value
                // If an account switch is needed, the button is hidden and gets neither a click
                // handler nor a count update.
                if(activity.needsAccountSwitch())
                    (binding.d as Button).visibility = View.GONE
                else {
                    val count = adapter.items.size
                    Handler(Looper.getMainLooper()).postDelayed(ItemCountRunnable(count, 3, owner), 350)
                    (binding.d as Button).setOnClickListener {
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
