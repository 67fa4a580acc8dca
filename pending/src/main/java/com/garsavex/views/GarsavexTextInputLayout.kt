/*
 * A vertical labelled text field with a label, an edit text and an error line, styled from the
 * branding, or from a default branding in edit mode, with XML attributes applied through
 * AttributesApplier. Setting error switches the edit text background between the normal and error
 * drawables and shows or hides the error line. Setting label hides the label when the text is
 * empty.
 */
package com.garsavex.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.garsavex.sdk.internal.Branding
import com.garsavex.sdk.internal.LayoutInflaterProvider
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.TextInputBinding
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.ViewUtils
import app.branding.StyleableAttributes

internal class GarsavexTextInputLayout(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    /**
     * The getter reads binding on every access. init can use it because binding's initializer runs
     * earlier in declaration order.
     */
    val editText: EditText get() = binding.editText

    private val binding = TextInputBinding.inflate(LayoutInflaterProvider.from(this), this)

    val resourcesProvider: ResourcesProvider

    init {
        val branding = when {
            isInEditMode -> Branding(styling.Branding())
            else -> ViewDependencies.branding
        }
        resourcesProvider = ResourcesProvider(context, branding)
        orientation = VERTICAL
        editText.background = resourcesProvider.normalBackground()
        binding.error.setTextColor(branding.errorColor)
        // The applier runs after the normal background is set and reads entries 0 to 2 of the
        // array it receives.
        ViewUtils.applyAttributes(
            context,
            attributeSet,
            StyleableAttributes.paddingAttrs,
            AttributesApplier(this)
        )
    }

    var label: CharSequence
        get() = binding.label.text
        set(value) {
            binding.label.text = value
            binding.label.isGone = value.isEmpty()
        }

    var error: CharSequence?
        get() = binding.error.text
        set(value) {
            // Null and empty both mean no error, so setting error = "" restores the normal
            // background and hides the error line.
            editText.background = when {
                value.isNullOrEmpty() -> resourcesProvider.normalBackground()
                else -> resourcesProvider.errorBackground()
            }
            binding.error.isVisible = !value.isNullOrEmpty()
            binding.error.text = value
        }

}
