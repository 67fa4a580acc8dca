/*
 * Runs one action on a callback value, chosen by the kind fixed at construction. Kind 1 takes the
 * value as a User, passes the Gson result under the "user" key and navigates to the about-me
 * destination. Any other kind takes the value as a message and hands it to a SeizureToaster. The
 * lazy dependency is read only inside invoke, and the type it must have depends on kind.
 */
package com.misano.feature.medication

import android.content.Context
import androidx.core.os.bundleOf
import com.amplifyframework.datastore.generated.model.User
import com.misano.feature.profile.ProfileScreenActions
import com.google.android.gms.internal.mlkit_vision_face.s4_2
import com.google.gson.Gson
import kotlin.Lazy
import navigation.NavigationUtils
import navigator.ProfileNavigator
import toast.SeizureToaster

class MedicationActionHandler(
    val context: Context,
    val lazyDependency: Lazy<*>,
    val kind: Int
) : Va.k_2<Any?, Unit> {
    /**
     * kind picks the action: 1 opens the about-me screen, any other value shows a notice.
     */
    override fun invoke(any: Any?) {
        when (kind) {
            // Kind 0 (the medication detail destination's failure message) stands in
            // MedicationGraphLambda.
            1 -> {
                // The cast throws if kind 1 is paired with a value that is not a User.
                val user = any as User
                val actions = lazyDependency.value as ProfileScreenActions
                val activity = s4_2.a(context) as android.app.Activity
                actions as ProfileNavigator
                val navController = androidx.navigation.C_2.b(activity, R.id.nav_host_fragment)
                val json = Gson().i(user)
                val medicationArgs = bundleOf("user" to json)
                NavigationUtils.navigate(navController, R.id.aboutMeFragment, medicationArgs)
            }

            else -> {
                // The cast throws on null or on any value that is not a String.
                val message = any as String
                val coordinator = lazyDependency.value as SeizureToaster
                coordinator.showNotice(context, message)
            }
        }
    }
}
