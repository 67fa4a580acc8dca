/*
 * Sends a single View click to one action chosen by the integer kind, acting on a target and an
 * argument fixed in the constructor. onClick casts target and argument to the types that branch
 * expects and then forwards to a listener, callback or static helper, navigates, opens an external
 * activity, or runs the in-app review flow. Instances share no state. A kind paired with the wrong
 * target or argument types fails with a ClassCastException only when the view is clicked.
 */
package ui.clicks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.navigation.C_2

import app.adapters.MultiTaskAdapter2
import app.ui.adapters.CaregiverListAdapter
import app.ui.feed.MultiTypeAdapter

import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.amplifyframework.datastore.generated.model.User
import com.amplifyframework.devmenu.DevMenuFileIssueFragment
import com.misano.epsy.R
import com.misano.epsy.ui.profile.appointments.AppointmentItem
import com.misano.epsy.ui.profile.appointments.AppointmentsAdapter
import com.misano.epsy.ui.profile.healthconnect.HealthConnectSetupFragment
import com.misano.epsy.ui.profile.medicaldevice.MedicalDeviceAdapter
import com.misano.epsy.ui.profile.medicaldevice.MedicalDeviceEventHandler
import com.misano.feature.ageverification.CallbackDispatcher
import com.misano.feature.appreview.AppReviewSheet
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.skydoves.balloon.k_2
import com.skydoves.balloon.m_2
import com.skydoves.balloon.q_2
import com.skydoves.balloon.v
import com.skydoves.balloon.z_2
import com.garsavex.sdk.internal.Hx
import com.garsavex.sdk.internal.qq
import com.garsavex.sdk.internal.sq
import com.garsavex.sdk.internal.w4_2
import com.garsavex.views.GarsavexButton

import functions.Action
import functions.Action1

import kotlin.Pair
import kotlin.jvm.internal.Ref

import medication.PlannedMedicationItem

import navigation.NavigationHelper

import review.ReviewClient
import review.ReviewRequest
import review.ReviewResultReceiver

import tasks.ListMapper
import tasks.TaskFactory
import tasks.TaskSource

import timber.log.Timber

/**
 * Click listener that runs one of several click actions, chosen by [kind],
 * on the given [target] and [argument].
 */
class ClickRouter(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch reads only target and argument for its kind; any value not listed, including
        // 7 and negatives, falls to the else branch.
        when (kind) {
            0 -> run {
                // The wrapped listener runs first and at(1) is called only after it returns, so an
                // exception from the wrapped listener skips at(1).
                val self = target as CreateAccountDefaults
                val inner = argument as View.OnClickListener
                inner.onClick(view)
                self.at(1)
            }
            1 -> run {
                val self = target as CaregiverListAdapter
                val item = argument as PlannedMedicationItem
                // The same medication id goes under one of two keys depending on isSingleDose, so
                // the destination receives exactly one of them.
                val bundle = Bundle().apply {
                    if (item.isSingleDose) {
                        putString("single_dose_medication_id", item.medicationId)
                    } else {
                        putString("plannedMedicationId", item.medicationId)
                    }
                }
                // The nav controller is looked up through the adapter's callback, which must be a
                // FragmentActivity hosting nav_host_main, and the bundle goes with the caregiver
                // detail action.
                NavigationHelper.navigate(
                    C_2.b(self.callback as FragmentActivity, R.id.nav_host_main),
                    R.id.action_caregiver_detail,
                    bundle
                )
            }
            2 -> run {
                val self = target as DevMenuFileIssueFragment
                val viewBinding = argument as Context
                DevMenuFileIssueFragment.r(self, viewBinding, view)
            }
            3 -> run {
                val self = target as AppointmentsAdapter
                val item = argument as AppointmentItem
                // The listener receives only the appointment id, not the item.
                self.listener.invoke(item.appointment.id)
            }
            4 -> run {
                val self = target as HealthConnectSetupFragment
                val uri = argument as Uri
                try {
                    // The onboarding flag is written before the launch, so it stays true even when
                    // no app handles the uri and the exception below is caught.
                    self.viewModel.preferences.dataPermissionsOnboardingComplete = true
                    self.requireContext().startActivity(
                        Intent(Intent.ACTION_VIEW, uri)
                    )
                } catch (e: ActivityNotFoundException) {
                    // A missing handler is only logged, and the click has no other effect.
                    Timber.a.d(e)
                }
            }
            5 -> {
                val self = target as MedicalDeviceAdapter
                val item = argument as MedicalDevice
                // Only the device id is forwarded.
                self.onItemClicked.invoke(item.id)
            }
            6 -> {
                val self = target as MultiTypeAdapter
                val item = argument as Pair<*, *>
                // The pair's first component goes to the adapter's allItems, cast to the handler
                // type; the second component is not used.
                val callback = self.allItems as MedicalDeviceEventHandler
                callback.invoke(item.first)
            }
            8 -> {
                val dialog = target as AppReviewSheet
                // After interaction the in-app review flow is launched from the activity argument;
                // otherwise the store listing is opened. Either way the sheet is marked and r()
                // runs at the end.
                if (dialog.hasInteracted) {
                    Timber.a.a("Showing in app review controls")
                    val appReviewStore = dialog.reviewDependencies.value
                    val navHostFragment = argument as FragmentActivity
                    // Without a prepared prompt nothing is launched and only a log line is
                    // written.
                    if (appReviewStore.reviewPrompt != null) {
                        // Save the fact that the review prompt should not be shown again
                        appReviewStore.settings.preferences.edit {
                            putBoolean(
                                "has_seen_review_prompt",
                                true
                            )
                        }
                        // Falls back to the activity itself when applicationContext is null.
                        val applicationContext = navHostFragment.applicationContext
                            ?: navHostFragment
                        ReviewClient(applicationContext)
                        // Created on the main looper and handed to the result receiver together
                        // with the task source.
                        val handler = Handler(Looper.getMainLooper())
                        val reviewInfo = appReviewStore.reviewPrompt!! as ReviewRequest

                        val receiver: ListMapper<*>
                        // A no-op request skips the dialog and uses an already completed task with
                        // a null result, so the same completion listener below still runs.
                        if (reviewInfo.isNoOp) {
                            receiver = TaskFactory.completed(null)
                        } else {
                            // Otherwise the wrapper activity gets the confirmation intent, the
                            // current system UI visibility flags and a result receiver tied to a
                            // fresh task source, whose task is the one the listener waits on.
                            val intent = Intent(
                                navHostFragment,
                                PlayCoreDialogWrapperActivity::class.java
                            )

                            intent.putExtra(
                                "confirmation_intent",
                                reviewInfo.confirmationIntent
                            )
                            intent.putExtra(
                                "window_flags",
                                navHostFragment.window.decorView.windowSystemUiVisibility
                            )
                            val taskCompleteListener = TaskSource<Any>()
                            intent.putExtra(
                                "result_receiver", ReviewResultReceiver(
                                    handler,
                                    taskCompleteListener
                                )
                            )
                            navHostFragment.startActivity(intent)
                            receiver = taskCompleteListener.task
                        }
                        // Attached on both paths, so the listener is reached whether or not the
                        // dialog was shown.
                        receiver.addOnCompleteListener(MultiTaskAdapter2(navHostFragment, 27))
                    } else {
                        Timber.a.l("Review prompt must be prepared before showing to the user")
                    }
                } else {
                    try {
                        Timber.a.a("Unable to show in app review controls, sending to Play Store")
                        val intent = Intent(Intent.ACTION_VIEW)
                        dialog.sessionStore.value
                        intent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
                        // Restricting the package sends the view intent only to the store app;
                        // when that app is missing startActivity throws and the catch just logs.
                        intent.setPackage("com.android.vending")
                        dialog.startActivity(intent)
                    } catch (_: Exception) {
                        Timber.a.a("This device does not have the Play Store installed. Ignore.")
                    }
                }
                val hasPrompted = dialog.preferenceStore.value.reviewPromptRecorded
                Bundle().putBoolean("Retry", hasPrompted)
                // Runs after either path, including after a caught exception or a missing prompt.
                dialog.shouldMarkSeen = true
                dialog.r()
            }
            9 -> {
                val self = target as MultiTypeAdapter
                val item = argument as User
                val callback = self.allItems as CallbackDispatcher
                // Passes the whole User to the adapter's allItems, cast to the dispatcher type.
                callback.invoke(item)
            }
            10 -> run {
                // The target may be null, and then only the argument step runs; the argument's d()
                // is called only when its d.G is true.
                val listener = target as z_2?
                if (listener != null) {
                    (listener as q_2).c.invoke()
                }
                val balloon = argument as k_2
                if (balloon.d.G) {
                    balloon.d()
                }
            }
            11 -> run {
                // A null target makes the click do nothing.
                val self = target as v?
                if (self != null) {
                    (self as m_2).c.invoke(view)
                }
            }
            // Kinds 12 to 14 hand target, argument and the clicked view to a static helper of the
            // target's class.
            12 -> run {
                val self = target as Action1
                val scrollPosition = argument as Ref.ObjectRef<*>
                Hx.b(self, scrollPosition, view)
            }
            13 -> run {
                val self = target as sq
                val event = argument as qq
                sq.b(self, event, view)
            }
            14 -> run {
                val self = target as w4_2
                val uiState = argument as w4_2.c_2
                w4_2.j(self, uiState, view)
            }
            15 -> run {
                val self = target as GarsavexButton
                val beforeSubmitCallback = argument as Action
                with(self) {
                    // The state changes come before the callback, so the button is already
                    // disabled, with d.b shown and d.c hidden, while the callback runs; a disabled
                    // View delivers no further clicks.
                    isEnabled = false
                    c = true
                    d.b.visibility = View.VISIBLE
                    d.c.visibility = View.GONE
                    refreshDrawableState()
                }
                beforeSubmitCallback.invoke()
            }
            else -> run {
                // Fallback for every unlisted kind: calls i() and then t() on the target, in that
                // order.
                val self = target as androidx.navigation.v
                self.i()
                self.t()
            }
        }
    }
}
