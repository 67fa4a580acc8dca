/*
 * Collects flow values for HomeFragment. Kind 0 reads a remote-config map and shows or hides the
 * soft-update banner. Any other kind takes the selected caregiver User and may fill the name
 * label. Values are untyped, so each flow must be collected with its matching kind.
 */
package com.misano.epsy.ui.home

import android.view.View
import com.amplifyframework.datastore.generated.model.User
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.google.android.gms.internal.mlkit_vision_face.N_2
import com.google.android.gms.internal.mlkit_vision_face.t4
import com.launchdarkly.sdk.LDValue
import app.analytics.events.TimelineViewedEvent
import kotlinx.coroutines.flow.FlowCollector

class HomeFragmentFlowCollector(
    private val fragment: HomeFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 ->
                {
                    val remoteConfig = value as Map<*, *>
                    // With no ENABLE_SOFT_UPDATE entry, the banner is left untouched.
                    val softUpdateFlowValue = remoteConfig[RemoteConfigValueBoolean.ENABLE_SOFT_UPDATE] as LDValue?
                    if (softUpdateFlowValue != null) {
                        val showSoftUpdate = softUpdateFlowValue.a()

                        val fragment = fragment
                        if (showSoftUpdate) {
                            fragment.analytics.value.track(TimelineViewedEvent().apply { name = "soft_update.viewed" }, null)
                            N_2.a(fragment.binding.softUpdate, 0, false)
                        }
                        // A true value tracks soft_update.viewed on every such emission, not just
                        // the first.
                        if (!showSoftUpdate) {
                            fragment.binding.softUpdate.visibility = View.GONE
                        }
                    }
                }
            else ->
                {
                    val selectedCaregiver = value as User?

                    val fragment = fragment
                    val caregivers = HomeFragment.viewModel(fragment).roleState()
                    val caregiverCount = caregivers.patientCount
                    val caregiverIsSelf = caregivers.isCaregiver

                    // && binds tighter than ||. The label is filled when the user is a caregiver
                    // with patientCount above 2, or is both patient and caregiver with
                    // patientCount above 1, and a caregiver is selected. For example, patientCount
                    // 2 passes only if isPatient is also true. Otherwise the views are left
                    // unchanged.
                    if ((caregiverIsSelf && caregiverCount > 2 || caregivers.isPatient
                        && caregiverIsSelf && caregiverCount > 1) && selectedCaregiver != null) {
                        fragment.binding.name.text = t4.a(selectedCaregiver.name)
                        fragment.binding.name.visibility = View.VISIBLE
                        fragment.binding.greeting.visibility = View.VISIBLE
                    }
                }
        }
    }
}
