/*
 * Shows whether a face is detected during auto selfie capture. The indicator starts tinted with
 * the inactive branding color. When a face is found it turns to the success color and pulses. When
 * the face is lost it goes back to inactive and stops moving.
 */
package com.garsavex.sdk.views.autoselfie

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import branding.DefaultBranding
import com.garsavex.sdk.internal.AutoSelfieScanStatusIndicatorBinding
import com.garsavex.sdk.internal.Branding
import com.garsavex.sdk.internal.ViewDependencies

internal class AutoSelfieScanStatusIndicatorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * In the layout editor the colors come from DefaultBranding instead of ViewDependencies.
     */
    private val colors: Branding = if (isInEditMode) Branding(DefaultBranding()) else ViewDependencies.Companion.branding()
    private val binding: AutoSelfieScanStatusIndicatorBinding = AutoSelfieScanStatusIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.indicator.setColorFilter(colors.inactiveColor())
        binding.indicatorBackground.setColorFilter(colors.backgroundColor())
    }

    fun setFaceDetected(isFaceDetected: Boolean) {
        if (isFaceDetected) {
            binding.indicator.setColorFilter(colors.successColor())
            // Each true call loads and starts a new pulse, which restarts any pulse already
            // running.
            val pulse = AnimationUtils.loadAnimation(context, R.anim.vrff_pulse)
            binding.indicator.startAnimation(pulse)
        } else {
            binding.indicator.setColorFilter(colors.inactiveColor())
            // Clearing stops the pulse, so the indicator rests in the inactive color.
            binding.indicator.clearAnimation()
        }
    }
}
