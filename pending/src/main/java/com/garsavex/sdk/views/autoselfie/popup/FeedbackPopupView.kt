/*
 * Shows a message on a colored popup panel in one of two color schemes: neutral, with the text
 * color on the surface color, or success, with the surface color used as the text color on the
 * success color. Colors come from the shared branding, or from a newly built default branding when
 * the layout editor renders the view.
 */
package com.garsavex.sdk.views.autoselfie.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavex.sdk.internal.Branding
import com.garsavex.sdk.internal.FeedbackPopupBinding
import com.garsavex.sdk.internal.ViewDependencies

internal class FeedbackPopupView(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    /**
     * Read once at construction, so later changes to ViewDependencies.branding do not affect an
     * existing popup.
     */
    private val dependencies = when {
        isInEditMode -> Branding(styling.Branding())
        else -> ViewDependencies.branding
    }

    private val binding = FeedbackPopupBinding.inflate(LayoutInflater.from(context), this, true)

    fun setNeutralText(text: CharSequence) {
        binding.background.setBackGroundColor(dependencies.surfaceColor)
        binding.text.setTextColor(dependencies.textColor)
        binding.text.text = text
    }

    fun setSuccessText(text: CharSequence) {
        // The two colors are swapped compared with setNeutralText: the surface color becomes the
        // text color here.
        binding.background.setBackGroundColor(dependencies.successColor)
        binding.text.setTextColor(dependencies.surfaceColor)
        binding.text.text = text
    }

}
