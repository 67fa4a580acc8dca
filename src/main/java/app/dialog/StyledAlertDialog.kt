package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import com.misano.epsy.R

class StyledAlertDialog(context: Context?) : AlertDialog.Builder(context!!, R.style.Theme_AlertDialog) {

    val titleLayout: View
    val messageLayout: View

    init {
        // Inflate custom views
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so root layout params are not applied until the dialog
        // attaches the views.
        titleLayout = inflater.inflate(R.layout.dialog_global_title, null)
        messageLayout = inflater.inflate(R.layout.dialog_global_message, null)

        // Set the custom views in the AlertDialog builder
        setCustomTitle(this.titleLayout)
        // These views replace the default title and message, so the setters below write into them.
        this.setView(this.messageLayout)

        // Dialog is cancellable by default.
        this.setCancelable(true)
    }

    override fun setMessage(messageId: Int): AlertDialog.Builder {
        this.messageLayout.findViewById<TextView>(R.id.message)!!.setText(messageId)
        return this
    }

    /**
     * Takes a string resource ID and writes it into the custom title view.
     */
    fun setTitle2(titleId: Int): AlertDialog.Builder {
        this.titleLayout.findViewById<TextView>(R.id.title)!!.setText(titleId)
        return this
    }

    override fun setTitle(charSequence: CharSequence?): AlertDialog.Builder {
        this.titleLayout.findViewById<TextView>(R.id.title)!!.setText(charSequence)
        return this
    }

    override fun create(): AlertDialog {
        // Button styling needs the created dialog, so it must follow super.create(). The buttons
        // exist only once the dialog has built its views, which Dialog.create() forces.
        val dialog = super.create()
        dialog.create()

        // Apply custom style to buttons after dialog is created
        dialog.getButton(Dialog.BUTTON_POSITIVE)
            .setTextAppearance(R.style.InformationDialogPositiveButton)
        dialog.getButton(Dialog.BUTTON_NEGATIVE)
            .setTextAppearance(R.style.InformationDialogNegativeButton)

        return dialog
    }
}
