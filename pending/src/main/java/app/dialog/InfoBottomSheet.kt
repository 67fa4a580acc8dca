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

import aws.sdk.kotlin.services.s3.serde.Q_2

import databinding.ContentBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class InfoBottomSheet(
    val title: String,
    val message: String?,
    val buttonText: String,
    val linkText: String? = null,
    val positiveCallback: () -> Unit,
    val onDismissCallback: () -> Unit = { },
    val iconResId: Int? = null,
    val nonCancelable: Boolean = false
) : BottomSheetDialogFragment() {

    val messageResId: Int? = null
    val linkCallback: () -> Unit = { }

    // Assigned in onCreateView; onViewCreated relies on the fragment calling that first.
    private lateinit var binding: ContentBinding
    // Set only by the main button, so onDismissCallback runs for close, link or cancel, but never
    // after a confirm.
    private var confirmed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558760, container, false)
        // Look up each required child; the first one missing is reported by its ID
        var missingId = 2131362122
        // missingId is updated before each lookup, so the exception names the first absent view.
        val messageView = Q_2.b(view, 2131362122) as TextView?
        if (messageView != null) {
            missingId = 2131362181
            val closeView = Q_2.b(view, 2131362181) as ImageView?
            if (closeView != null) {
                missingId = 2131362843
                val iconView = Q_2.b(view, 2131362843) as ImageView?
                if (iconView != null) {
                    missingId = 2131363215
                    val buttonView = Q_2.b(view, 2131363215) as Button?
                    if (buttonView != null) {
                        missingId = 2131363408
                        val linkView = Q_2.b(view, 2131363408) as TextView?
                        if (linkView != null) {
                            missingId = 2131363575
                            val titleView = Q_2.b(view, 2131363575) as TextView?
                            if (titleView != null) {
                                binding = ContentBinding(
                                    view as ConstraintLayout,
                                    messageView,
                                    closeView,
                                    iconView,
                                    buttonView,
                                    linkView,
                                    titleView
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A confirmed sheet has already run positiveCallback, so the dismiss callback is skipped.
        if (!confirmed) {
            onDismissCallback()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = title
        // The message view is hidden only when both sources are null. If both are set, the
        // resource text is applied last and wins.
        if (message == null && messageResId == null) {
            binding.messageView.visibility = View.GONE
        } else {
            message?.let { binding.messageView.text = it }
            messageResId?.let {
                binding.messageView.setText(it)
                binding.messageView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        binding.buttonView.text = buttonText
        binding.buttonView.visibility = View.VISIBLE
        // The close icon stays hidden whether or not a link is shown.
        binding.closeView.visibility = View.GONE

        binding.closeView.setOnClickListener { dismiss() }
        binding.buttonView.setOnClickListener {
            // Set before dismiss() so that onDismiss sees the confirmation.
            confirmed = true
            positiveCallback()
            dismiss()
        }

        // The link is shown only for non-null, non-empty text. Tapping it just dismisses, so
        // onDismissCallback still runs.
        if (linkText.isNullOrEmpty().not()) {
            binding.linkView.text = linkText
            binding.closeView.visibility = View.GONE

            binding.linkView.setOnClickListener {
                dismiss()
            }
        } else {
            binding.linkView.visibility = View.GONE
        }

        iconResId?.let {
            binding.iconView.setImageResource(it)
        }

        // Applied on every onViewCreated; when false, back press and outside taps cannot dismiss
        // the sheet.
        this.isCancelable = !nonCancelable
    }
}
