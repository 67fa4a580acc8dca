/*
 * An edit text that styles itself at construction from the branding. It sets the text and hint
 * colors and a 16sp size, and asks the resources provider to load the normal-weight font, which
 * TypefaceApplier applies to this view. In edit mode a default branding is used instead of the
 * shared ViewDependencies.
 */
package com.garsavex.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.garsavex.sdk.internal.Branding
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies

public class GarsavexEditText(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatEditText(context, attributeSet, android.R.attr.editTextStyle) {

    init {
        val dependencies = when {
            isInEditMode -> Branding(styling.Branding())
            else -> ViewDependencies.branding
        }
        val res = ResourcesProvider(context, dependencies)
        setTextColor(res.branding.textColor)
        setHintTextColor(res.branding.hintColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
        res.loadFont(Typeface.NORMAL, TypefaceApplier(this))
    }

}
