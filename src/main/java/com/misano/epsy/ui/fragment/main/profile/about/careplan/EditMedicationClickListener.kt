/*
 * Handles clicks on the edit-medication screen, choosing what to do by the mode number given at
 * construction. Depending on the mode it opens one of four dialogs, submits the form, or passes
 * one of four dose-time containers to the fragment. Each dialog's positive button gets a listener
 * that writes the entered value into the fragment's restrictedViewModel. Its negative button gets
 * a DismissDialogListener with a different code per dialog. The listener holds the fragment, so it
 * must only fire while the fragment is attached, since requireContext throws otherwise.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.main.profile.about.caregivers.DismissDialogListener
import com.google.android.material.textfield.TextInputEditText
import app.dialog.StyledAlertDialog
import timber.log.Timber

/**
 * Mode 0 asks for the name, 1 submits, 2 asks to reset, 3 to 6 pick a dose time, 7 asks for the
 * dosage, and any other number asks for the frequency.
 */
class EditMedicationClickListener (val fragment: EditMedicationFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                val builder = AlertDialog.Builder(fragment.requireContext())
                // The layout is inflated with no parent because the dialog supplies its own
                // container once setView is called.
                val dialogLayout: View = fragment.layoutInflater.inflate(R.layout.edit_medication_dialog_text_input_layout, null)
                val dialogTitle: View = fragment.layoutInflater.inflate(R.layout.dialog_title, null)
                // The non-null assertions make a layout that lacks these ids fail right here with
                // an exception.
                dialogTitle.findViewById<TextView>(R.id.dialog_title)!!.setText(R.string.fragment_edit_medication_title_dialog)
                val dialogInput: TextInputEditText = dialogLayout.findViewById<TextInputEditText>(R.id.dialog_text_input)!!
                builder.setCustomTitle(dialogTitle)
                builder.setView(dialogLayout)
                // Back and outside taps do nothing, so the dialog closes only through one of its
                // two buttons.
                builder.setCancelable(false)
                // Mode 1 tells the listener to treat its view as a text field holding the
                // medication name.
                builder.setPositiveButton(fragment.getString(R.string.ok_dialog), EditMedicationDialogListener(dialogInput, fragment, 1));
                builder.setNegativeButton(fragment.getString(R.string.cancel_dialog), DismissDialogListener(3));

                val dialog: AlertDialog = builder.show()
                // AlertDialog creates its buttons only when the dialog is shown, so the styling
                // has to come after show() and would fail on null buttons before it.
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextAppearance(R.style.AppTheme_Dialog_Button_Positive)
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextAppearance(R.style.AppTheme_Dialog_Button_Negative)
            }
            1 -> {
                Timber.d("Submitting medication form to careplan.")
                val viewModel = fragment.restrictedViewModel
                viewModel.save(fragment.requireContext())
                // The finish button is disabled right after save is started, so it cannot be
                // tapped again.
                fragment.binding.finishButton.isEnabled = false
            }
            // The reset prompt uses StyledAlertDialog instead of the builder, so no button text
            // appearance is set here.
            2 -> {
                val dialog = StyledAlertDialog(fragment.requireContext())
                dialog.setTitle2(R.string.fragment_edit_medication_title_reset_dialog)
                dialog.setMessage(R.string.fragment_edit_medication_message_reset_dialog)
                dialog.setCancelable(false)
                // On confirm the careplan entry is deleted through the view model and the dialog
                // is dismissed.
                dialog.setPositiveButton(fragment.getString(R.string.reset_dialog), ResetDialogListener(fragment))
                dialog.setNegativeButton(fragment.getString(R.string.fragment_edit_medication_cancel_reset_dialog), DismissDialogListener(4));

                dialog.show()
            }
            // Modes 3 to 6 map in order to the first through fourth dose-time containers, and the
            // fragment's onItemClicked handles each one.
            3 -> fragment.onItemClicked(fragment.binding.firstDoseTimeContainer)
            4 -> fragment.onItemClicked(fragment.binding.secondDoseTimeContainer)
            5 -> fragment.onItemClicked(fragment.binding.thirdDoseTimeContainer)
            6 -> fragment.onItemClicked(fragment.binding.fourthDoseTimeContainer)
            // The dosage dialog pairs an amount text field with a unit spinner, and both are read
            // together on confirm.
            7 -> {
                val builder = AlertDialog.Builder(fragment.requireContext())
                val dialogLayout: View = fragment.layoutInflater.inflate(R.layout.edit_medication_dialog_text_and_spinner_input_layout, null)
                val dialogTitle: View = fragment.layoutInflater.inflate(R.layout.dialog_title, null)
                dialogTitle.findViewById<TextView>(R.id.dialog_title)!!.setText(R.string.fragment_edit_medication_title_dialog2)
                val dialogInput: TextInputEditText = dialogLayout.findViewById<TextInputEditText>(R.id.dialog_dosage_input)!!
                val dialogSpinner: Spinner = dialogLayout.findViewById<Spinner>(R.id.dialog_spinner)!!
                // The adapter takes its entries from a string array resource, with one layout for
                // the closed spinner and another for its dropdown rows.
                ArrayAdapter.createFromResource(fragment.requireContext(), R.array.edit_medication_field_dosage_units_array, android.R.layout.simple_spinner_item).also {
                        adapter -> adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    dialogSpinner.adapter = adapter
                }
                builder.setCustomTitle(dialogTitle)
                builder.setView(dialogLayout)
                builder.setCancelable(false)
                // Both views are passed to the listener, which reads their values only when OK is
                // pressed, not when the dialog opens.
                builder.setPositiveButton(fragment.getString(R.string.ok_dialog), TextAndSpinnerConfirmListener(dialogInput, dialogSpinner, fragment));
                builder.setNegativeButton(fragment.getString(R.string.cancel_dialog), DismissDialogListener(2));

                val dialog: AlertDialog = builder.show()
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextAppearance(R.style.AppTheme_Dialog_Button_Positive)
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextAppearance(R.style.AppTheme_Dialog_Button_Negative)
            }
            else -> {
                // This branch also catches any mode number not listed above, which then opens this
                // spinner dialog.
                val builder = AlertDialog.Builder(fragment.requireContext())
                val dialogLayout: View = fragment.layoutInflater.inflate(R.layout.edit_medication_dialog_spinner_input_layout, null)
                val dialogTitle: View = fragment.layoutInflater.inflate(R.layout.dialog_title, null)
                dialogTitle.findViewById<TextView>(R.id.dialog_title)!!.setText(R.string.fragment_edit_medication_title_dialog4)
                val dialogSpinner: Spinner = dialogLayout.findViewById<Spinner>(R.id.dialog_type_spinner)!!
                ArrayAdapter.createFromResource(fragment.requireContext(), R.array.edit_medication_field_medication_type_array, android.R.layout.simple_spinner_item).also {
                        adapter -> adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    dialogSpinner.adapter = adapter
                }
                // The spinner starts on the third array entry (index 2) instead of the first.
                dialogSpinner.setSelection(2)
                builder.setCustomTitle(dialogTitle)
                builder.setView(dialogLayout)
                builder.setCancelable(false)
                // Mode 0 makes the listener read the selected spinner entry and pass it to
                // setFrequency.
                builder.setPositiveButton(fragment.getString(R.string.ok_dialog), EditMedicationDialogListener(dialogSpinner, fragment, 0));
                builder.setNegativeButton(fragment.getString(R.string.cancel_dialog), DismissDialogListener(1));

                val dialog: AlertDialog = builder.show()
                val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton.setTextAppearance(R.style.AppTheme_Dialog_Button_Positive)
                val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton.setTextAppearance(R.style.AppTheme_Dialog_Button_Negative)
            }
        }
    }
}
