/*
 * A radio button styled from the shared branding at construction. Text attributes are applied from
 * the XML attributes first. The button is then tinted with the checked color when checked, and
 * when unchecked with the text color for bold text or the secondary color otherwise. The default
 * background is removed.
 */
package com.garsavex.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.TextAttributes
import com.garsavex.sdk.internal.ViewDependencies

@SuppressLint("CustomViewStyleable")
public class GarsavexRadioButton(context: Context, attributeSet: AttributeSet?) :
    AppCompatRadioButton(context, attributeSet, R.attr.radioButtonStyle) {

    init {
        val dependencies = ViewDependencies.branding
        val res = ResourcesProvider(context, dependencies)
        TextAttributes.applyAttributes(this, res, attributeSet)
        val weightStyleFlag = TextAttributes.getTextStyle(this, attributeSet)
        val secondaryColor = when {
            weightStyleFlag == Typeface.BOLD -> dependencies.textColor
            else -> dependencies.secondaryColor
        }
        // ColorStateList picks the first state set that matches, so checked has to come before
        // not-checked.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colors = intArrayOf(dependencies.checkedColor, secondaryColor)
        buttonTintList = ColorStateList(states, colors)
        background = null
    }

}
