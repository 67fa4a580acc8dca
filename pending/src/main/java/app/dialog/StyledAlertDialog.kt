package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import alert.AlertBuilder
import alert.Alert

class StyledAlertDialog(context: Context?) : AlertBuilder(context, R.style.Theme_AlertDialog) {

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
        params.customTitleView = this.titleLayout
        // These views replace the default title and message, so the setters below write into them.
        this.setView(this.messageLayout)

        // Dialog is cancellable by default.
        this.params.cancelable = true
    }

    fun setMessage(messageId: Int): AlertBuilder {
        this.messageLayout.findViewById<TextView>(R.id.message).setText(messageId)
        return this
    }

    /**
     * Takes a string resource ID and writes it into the custom title view.
     */
    fun setTitle2(titleId: Int): AlertBuilder {
        this.titleLayout.findViewById<TextView>(R.id.title).setText(titleId)
        return this
    }

    override fun setTitle(charSequence: CharSequence?): AlertBuilder {
        this.titleLayout.findViewById<TextView>(R.id.title).setText(charSequence)
        return this
    }

    override fun create(): Alert {
        // Button styling needs the created dialog, so it must follow super.create().
        val create = super.create()

        // Apply custom style to buttons after dialog is created
        create.getButton(Dialog.BUTTON_POSITIVE)
            .setTextAppearance(R.style.InformationDialogPositiveButton)
        create.getButton(Dialog.BUTTON_NEGATIVE)
            .setTextAppearance(R.style.InformationDialogNegativeButton)

        return create
    }
}
