/*
 * Shows a bottom sheet with a title, optional body text, a primary button, an optional secondary
 * link button and an optional icon, all filled from constructor values in onViewCreated. The
 * primary button sets the confirmed flag before it runs positiveCallback and dismisses. onDismiss
 * reads that flag, so onDismissCallback runs only when the sheet closes some other way. Setting
 * nonCancelable turns off closing by back press or outside touch.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.misano.epsy.R
import com.misano.epsy.databinding.DialogEpsyBottomsheetBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InfoBottomSheet(
    val title: String = "",
    val message: String? = null,
    val buttonText: String = "",
    val linkText: String? = null,
    val positiveCallback: () -> Unit = { },
    val onDismissCallback: () -> Unit = { },
    val iconResId: Int? = null,
    val nonCancelable: Boolean = false
) : BottomSheetDialogFragment() {

    val messageResId: Int? = null
    val linkCallback: () -> Unit = { }

    private lateinit var binding: DialogEpsyBottomsheetBinding
    // Set only by the primary button; once true, onDismiss skips onDismissCallback.
    private var confirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet brought back after a turn has lost its texts and callbacks, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_epsy_bottomsheet, container, false)
        // A required child that is missing aborts with its resource name.
        binding = DialogEpsyBottomsheetBinding.bind(view)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) {
            onDismissCallback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        // With no text of either kind, the body view is removed from the layout rather than left
        // blank.
        if (message == null && messageResId == null) {
            binding.body.visibility = View.GONE
        } else {
            message?.let { binding.body.text = it }
            // Text from a resource may hold links, so it gets a movement method that makes them
            // clickable.
            messageResId?.let {
                binding.body.setText(it)
                binding.body.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding.primaryButton.text = buttonText
        binding.primaryButton.visibility = View.VISIBLE
        binding.cancelButton.visibility = View.GONE

        binding.cancelButton.setOnClickListener { dismiss() }
        // confirmed must be set before dismiss(), because dismissing reaches onDismiss, which
        // checks it.
        binding.primaryButton.setOnClickListener {
            confirmed = true
            positiveCallback()
            dismiss()
        }

        // A null or empty linkText hides the secondary button; otherwise the button shows linkText
        // and closes the sheet when tapped.
        if (linkText.isNullOrEmpty().not()) {
            binding.secondaryButton.text = linkText
            binding.cancelButton.visibility = View.GONE

            binding.secondaryButton.setOnClickListener {
                dismiss()
            }
        } else {
            binding.secondaryButton.visibility = View.GONE
        }

        iconResId?.let {
            binding.image.setImageResource(it)
        }

        // With nonCancelable true, back press and outside touch no longer close the sheet, so only
        // its buttons do.
        this.isCancelable = !nonCancelable
    }
}
