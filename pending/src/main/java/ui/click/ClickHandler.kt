package ui.click

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.media3.exoplayer.x
import androidx.navigation.C_2
import com.amplifyframework.devmenu.DevMenuFileIssueFragment
import com.amplifyframework.devmenu.DevMenuLogsFragment
import com.misano.core.preferences.AppSettings
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.fragment.main.profile.about.careplan.AddMedicationTimeFragment
import com.misano.epsy.ui.fragment.main.profile.about.careplan.CareplanFragment
import com.misano.epsy.ui.launch.createaccount.CreateAccountEmailFragment
import com.misano.epsy.ui.launch.createaccount.CreateAccountNameFragment
import com.misano.epsy.ui.launch.login.LoginFragment
import com.misano.epsy.ui.viewmodel.unrestricted.CreateAccountSharedViewModel
import com.misano.feature.appreview.AppReviewSheet
import com.google.android.material.datepicker.l_2
import com.google.android.material.textfield.TextInputEditText
import com.garsavex.sdk.internal.D0_2
import com.garsavex.sdk.internal.Dz
import com.garsavex.sdk.internal.Nn
import com.garsavex.sdk.internal.i6_2
import com.garsavex.sdk.internal.p6
import com.garsavex.sdk.internal.w4_2
import consent.TermsFragment
import navigation.navigateSafely
import playback.CommandPlayer
import player.DoubleTapControls
import player.MenuItemHolder
import player.PlayerControls
import player.TrackMenuAdapter
import sheets.CarefulSessionBottomSheet
import tracks.TrackSettings
import tracks.TrackSettingsBuilder
import java.util.Calendar

// Click listener that dispatches to one of several targets, selected by kind.
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * kind picks the branch, and target must be the type that branch casts to, or a
     * ClassCastException is thrown. Any kind outside 0..22 falls to the last branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Clear the text field
                val view0 = target as AnswerOption
                val editText = view0.editText
                // With no EditText inside the option, the click does nothing, and refreshState is
                // skipped too.
                if (editText != null) {
                    editText.text?.clear()
                    view0.refreshState()
                }
            }

            1 -> {
                (target as ProfileAddSeizureNameFragmentArgs).handleClick()
            }

            2 -> {
                // Toggle password visibility, keeping the cursor position
                val view2 = target as PasswordField
                val editText = view2.editText
                if (editText != null) {
                    // Swapping the transformation method re-applies the text and moves the cursor,
                    // so the end of the selection is saved first and restored afterwards.
                    val cursorPosition = editText.selectionEnd
                    // Any method other than the password one counts as visible, so a null or
                    // custom method switches to masked.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, and setSelection would reject
                    // that.
                    if (cursorPosition >= 0) {
                        editText.setSelection(cursorPosition)
                    }
                    view2.refreshState()
                }
            }

            3 -> {
                DevMenuFileIssueFragment.s(target as DevMenuFileIssueFragment, view)
            }

            4 -> {
                DevMenuLogsFragment.r(target as DevMenuLogsFragment, view)
            }

            5 -> {
                (target as AddMedicationTimeFragment).activity.finish()
            }

            6 -> {
                // Open the add-medication screen with a scene transition
                val fragment = target as CareplanFragment
                val intent = Intent(fragment.context, AddMedicationActivity::class.java)
                intent.putExtra("previous_activity", "settings_medication")
                // requireActivity throws IllegalStateException when the fragment is not attached.
                fragment.startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity()).toBundle()
                )
            }

            7 -> {
                // CreateAccountNameFragment: save name to viewmodel, navigate to email
                val fragment = target as CreateAccountNameFragment
                val sharedViewModel = fragment.viewModel
                // binding must be non-null here, meaning the fragment's view still exists.
                sharedViewModel.firstName =
                    fragment.binding!!.createAccountNameEntryInput.text.toString()
                val token = fragment.requireActivity().supportFragmentManager
                val fragmentTransaction = token.beginTransaction()
                // Back reverses this transaction and returns to the name screen.
                fragmentTransaction.addToBackStack("Create Account Name")
                // The order is enter, exit, popEnter, popExit, so the pop animations reuse the
                // forward pair.
                fragmentTransaction.setCustomAnimations(
                    2130772055,
                    2130772057,
                    2130772055,
                    2130772057
                )
                // Adds to launchContainer with no tag.
                fragmentTransaction.add(R.id.launchContainer, CreateAccountEmailFragment(), null)
                fragmentTransaction.commit()
            }

            8 -> {
                // LoginFragment: navigate along the action from the activity's nav host
                val fragment = target as LoginFragment
                C_2.b(
                    fragment.requireActivity(),
                    R.id.launchActivityContainer
                ).navigateSafely(R.id.action_toLoginFragment_to_performActionFragment, null)
            }

            9 -> {
                // AppReviewSheet: record review prompt time and close
                val fragment9 = target as AppReviewSheet
                val bundle = Bundle()
                bundle.putBoolean(
                    "Retry",
                    (fragment9.preferenceStore.value as AppSettings)
                        .reviewPromptRecorded
                )
                val settings = fragment9.preferenceStore.value as AppSettings
                // Wall-clock time in milliseconds since the epoch.
                val timeInMillis = Calendar.getInstance().timeInMillis
                val editor = settings.preferences.edit()
                editor.putLong("last_review_prompt_timestamp", timeInMillis)
                // apply writes to disk in the background, but reads of these preferences see the
                // new value at once.
                editor.apply()
                // Set before close so the flag is already in place while the sheet closes.
                fragment9.shouldMarkSeen = true
                fragment9.close()
            }

            10 -> {
                val handler = target as l_2
                handler.x()
                throw NullPointerException()
            }

            11 -> {
                val handler = target as D0_2
                D0_2.b(handler, view)
            }

            12 -> {
                val handler = target as Dz
                Dz.r(handler, view)
            }

            13 -> {
                val handler = target as Nn
                Nn.i(handler, view)
            }

            14 -> {
                val handler = target as i6_2
                i6_2.j(handler, view)
            }

            15 -> {
                val handler = target as p6
                p6.b(handler, view)
            }

            16 -> {
                val handler = target as w4_2.c_2
                w4_2.k(handler, view)
            }

            17 -> {
                val handler = target as PlayerControls
                PlayerControls.handleClick(handler)
            }

            18 -> {
                // Reset the track selection for track type 1 and update its menu label
                val controller = (target as TrackMenuAdapter).controls
                val player = controller.player
                // Only when a player exists and command 29 is available. Otherwise the click does
                // nothing and the menu stays open.
                if (player != null && (player as CommandPlayer).isCommandAvailable(29)) {
                    val conditionsBuilder =
                        TrackSettingsBuilder((controller.player as x?)!!.d0())
                    conditionsBuilder.clearOverridesOfType(1)
                    conditionsBuilder.enableTrackType(1)
                    val player2 = controller.player!!
                    val conditions = TrackSettings(conditionsBuilder)
                    (player2 as x).q0(conditions)
                    val label = controller.resources.getString(2132017453)
                    // Slot 1 of the menu descriptions takes the new label, so the row shows it the
                    // next time the menu opens.
                    controller.menuAdapter.descriptions[1] = label
                    controller.menuWindow.dismiss()
                }
            }

            19 -> {
                // Settings row click: open the row's submenu, or close the menu
                val handler = target as MenuItemHolder
                // bindingAdapterPosition is -1 while the holder is unbound, and that case also
                // dismisses the menu.
                val position = handler.bindingAdapterPosition
                val controller = handler.controls
                val menu = controller.anchorView
                if (position == 0) controller.showSubmenu(controller.firstSubmenuAdapter, menu)
                else if (position == 1) controller.showSubmenu(controller.secondSubmenuAdapter, menu)
                else controller.menuWindow.dismiss()
            }

            20 -> {
                // Reset the track selection for track type 3
                val controller = (target as TrackMenuAdapter).controls
                val player = controller.player
                if (player != null && (player as CommandPlayer).isCommandAvailable(29)) {
                    val conditionsBuilder =
                        TrackSettingsBuilder((controller.player as x?)!!.d0())
                    conditionsBuilder.clearOverridesOfType(3)
                    conditionsBuilder.ignoredTextFlags = -3
                    val player2 = controller.player!!
                    val conditions = TrackSettings(conditionsBuilder)
                    (player2 as x).q0(conditions)
                    controller.menuWindow.dismiss()
                }
            }

            21 -> {
                // Double tap: start the animation for the tapped side
                val handler = target as DoubleTapControls
                // resetTap runs on every click, even on a view that matches neither id.
                handler.resetTap()
                if (view.id == R.id.viewDoubleTapFastForward) {
                    handler.forwardAnimation.start()
                } else if (view.id == R.id.viewDoubleTapRewind) {
                    handler.rewindAnimation.start()
                }
            }

            22 -> {
                // Terms acceptance - record minor status and close
                val handler = target as TermsFragment
                // True only when the youth button is checked. With no button checked the id is -1,
                // which gives false.
                val isMinor =
                    (handler.requireBinding().g as RadioGroup).checkedRadioButtonId == R.id.imYouthCheck
                // The result goes out under the "Terms" key before close, and only a listener
                // registered with that key receives it.
                handler.setFragmentResult(
                    "Terms",
                    bundleOf("isMinor" to isMinor)
                )
                handler.termsAnswered = true
                handler.close()
            }

            else -> {
                (target as CarefulSessionBottomSheet).close()
            }
        }
    }
}
