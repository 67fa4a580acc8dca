/*
 * Runs one of eleven profile or settings menu actions, chosen by caseIndex, as a no-argument
 * function. Most branches look up the same NavController and navigate to a fixed destination id.
 * The other branches show or hide a toaster, or restart MainActivity.
 */
package com.misano.feature.profile

import android.content.Context
import android.content.Intent
import androidx.navigation.Navigation
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.feature.settings.SettingsNavigator
import com.misano.library.toaster.ToasterType
import com.google.android.gms.internal.mlkit_vision_face.s4_2
import navigation.navigateSafely
import toasts.Toaster

/**
 * selection is read only inside invoke, so the Lazy is first initialized when the action runs. Its
 * value must match the type each branch casts to, or that branch throws ClassCastException.
 */
internal class ProfileMenuAction(
    private val context: Context,
    private val selection: Lazy<*>,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Any caseIndex outside 0 to 9, including negative values, falls through to the else
        // branch.
        when (caseIndex) {
            0 -> {
                // Resolves the injected navigator before navigating.
                selection.value as ProfileNavigator
                // Every navigation branch passes s4_2.a(context) to findNavController with the
                // same container id. Only the destination id differs between branches.
                val activity = s4_2.a(context)
                Navigation.findNavController(activity, 2131363080).navigateSafely(2131361877, null)
            }
            1 -> {
                selection.value as ProfileNavigator
                val activity = s4_2.a(context)
                Navigation.findNavController(activity, 2131363080).navigateSafely(2131361932, null)
            }
            2 -> {
                selection.value as ProfileNavigator
                val activity = s4_2.a(context)
                Navigation.findNavController(activity, 2131363080).navigateSafely(2131361954, null)
            }
            3 -> {
                selection.value as ProfileNavigator
                val activity = s4_2.a(context)
                Navigation.findNavController(activity, 2131363080).navigateSafely(2131361958, null)
            }
            // Cases 4 to 7 cast selection to Toaster instead of a navigator. Cases 5 and 6 hide
            // and show the same CONFIRM type.
            4 -> (selection.value as Toaster).showToaster(context, ToasterType.PROGRESS_DATA_SYNC)
            5 -> (selection.value as Toaster).hideToaster(context, ToasterType.CONFIRM)
            6 -> (selection.value as Toaster).showToaster(context, ToasterType.CONFIRM)
            7 -> {
                val toaster = selection.value as Toaster
                toaster.showMessage(context, context.getString(2132017508))
            }
            8 -> {
                selection.value as ProfileNavigator
                val activity = s4_2.a(context)
                val intent = Intent(activity, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // the new MainActivity is the only entry and Back cannot return to the profile
                // screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
            9 -> {
                // Case 9 and the else branch expect a SettingsNavigator in selection, not a
                // ProfileNavigator.
                selection.value as SettingsNavigator
                val activity = s4_2.a(context)
                Navigation.findNavController(activity, 2131363080).navigateSafely(2131361895, null)
            }
            else -> {
                selection.value as SettingsNavigator
                val activity = s4_2.a(context)
                Navigation.findNavController(activity, 2131363080).navigateSafely(2131361952, null)
            }
        }
    }
}
