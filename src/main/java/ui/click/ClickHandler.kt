package ui.click

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.DialogFragment
import com.amplifyframework.devmenu.DevMenuFileIssueFragment
import com.amplifyframework.devmenu.DevMenuLogsFragment
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.launch.CreateAccountTermsDialog
import com.misano.feature.appreview.AppReviewSheet
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

// Click listener that dispatches to one of several targets, selected by kind.
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * kind picks the branch, and target must be the type that branch casts to, or a
     * ClassCastException is thrown. Any kind outside 0..22, and 5 (closing the add-medication time
     * page, now a lambda in AddMedicationTimeFragment), falls to the last branch. Kinds 6 (careplan's
     * add-medication button, in CareplanCollector), 7 (the create-account name step's continue
     * click) and 8 (the login screen's forgot-password link, in LoginFragment) are written at their
     * call sites.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Clear the text field
                val layout = target as TextInputLayout
                val editText = layout.editText
                // With no EditText inside the option, the click does nothing, and refreshState is
                // skipped too.
                if (editText != null) {
                    editText.text?.clear()
                    layout.refreshEndIconDrawableState()
                }
            }

            1 -> {
                (target as View.OnClickListener).onClick(view)
            }

            2 -> {
                // Toggle password visibility, keeping the cursor position
                val layout = target as TextInputLayout
                val editText = layout.editText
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
                    layout.refreshEndIconDrawableState()
                }
            }

            3 -> {
                (target as DevMenuFileIssueFragment).requireView()
                    .findViewById<View>(com.amplifyframework.core.R.id.file_issue)!!.performClick()
            }

            4 -> {
                (target as DevMenuLogsFragment).requireActivity().openContextMenu(view)
            }

            9 -> {
                // AppReviewSheet: record review prompt time and close
                val sheet = target as AppReviewSheet
                val bundle = Bundle()
                bundle.putBoolean(
                    "Retry",
                    sheet.preferenceStore.reviewPromptRecorded
                )
                val settings = sheet.preferenceStore
                // Wall-clock time in milliseconds since the epoch.
                val timeInMillis = Calendar.getInstance().timeInMillis
                val editor = settings.prefs.edit()
                editor.putLong("last_review_prompt_timestamp", timeInMillis)
                // apply writes to disk in the background, but reads of these preferences see the
                // new value at once.
                editor.apply()
                // Set before close so the flag is already in place while the sheet closes.
                sheet.shouldMarkSeen = true
                sheet.dismiss()
            }

            // Kinds 10 to 21 are click handlers of the date picker, the ID-verification SDK and the
            // video player controls, whose own listener types are internal to those libraries: the
            // target is that listener and gets the click.
            in 10..21 -> {
                (target as View.OnClickListener).onClick(view)
            }

            22 -> {
                // Terms acceptance - record minor status and close
                val handler = target as CreateAccountTermsDialog
                // True only when the minor button is checked. With no button checked the id is -1,
                // which gives false.
                val isMinor =
                    (handler.binding.termsRadios as RadioGroup).checkedRadioButtonId == R.id.radio_minor
                // The result goes out under the "Terms" key before close, and only a listener
                // registered with that key receives it.
                handler.setFragmentResult(
                    "Terms",
                    bundleOf("isMinor" to isMinor)
                )
                handler.creationInProgress = true
                handler.dismiss()
            }

            else -> {
                (target as DialogFragment).dismiss()
            }
        }
    }
}
