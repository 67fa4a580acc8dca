/*
 * Plays a success sequence for auto selfie capture. The whole view grows from a small scale to
 * full size, then a ring swells and collapses to nothing, and last a checkmark fades in. The
 * branding colors are applied once, at construction. Each call to playSuccessAnimation builds new
 * animators and a new AnimatorSet and hides the checkmark, then relies on ShowOnStartListener to
 * show it again when its fade begins.
 */
package com.garsavex.sdk.views.autoselfie

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.animation.Animator
import androidx.core.animation.AnimatorListenerAdapter
import androidx.core.animation.AnimatorSet
import androidx.core.animation.ObjectAnimator
import branding.DefaultBranding
import com.garsavex.sdk.internal.AutoSelfieScanSuccessBinding
import com.garsavex.sdk.internal.Branding
import com.garsavex.sdk.internal.ViewDependencies

internal class AutoSelfieScanSuccessView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val colors: Branding = if (isInEditMode) Branding(DefaultBranding()) else ViewDependencies.Companion.branding()
    private val binding: AutoSelfieScanSuccessBinding = AutoSelfieScanSuccessBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.backgroundCircle.setColorFilter(colors.backgroundColor())
        binding.successCircle.setColorFilter(colors.successColor())
        binding.ring.setColorFilter(colors.onSuccessColor())
        binding.checkmark.setColorFilter(colors.onSuccessColor())
    }

    fun playSuccessAnimation() {
        binding.checkmark.setVisibility(INVISIBLE)

        // container scaling
        val expandX = ObjectAnimator.ofFloat(binding.root, "scaleX", 0.16f, 1.0f).also { it.O() }
        // Both axes run from 0.16 to 1.0, so the view starts at about a sixth of its size and ends
        // at its laid-out size.
        val expandY = ObjectAnimator.ofFloat(binding.root, "scaleY", 0.16f, 1.0f).also { it.O() }

        // ring scaling
        val ringExpandX = ObjectAnimator.ofFloat(binding.ring, "scaleX", 1.0f, 1.8f).also { it.O() }
        val ringExpandY = ObjectAnimator.ofFloat(binding.ring, "scaleY", 1.0f, 1.8f).also { it.O() }
        // The collapse starts at 1.8, the value the expansion ends on, so the ring shrinks to zero
        // without a jump.
        val ringCollapseX = ObjectAnimator.ofFloat(binding.ring, "scaleX", 1.8f, 0.0f).also { it.O() }
        val ringCollapseY = ObjectAnimator.ofFloat(binding.ring, "scaleY", 1.8f, 0.0f).also { it.O() }

        // checkmark reveal
        val showCheckmark = ObjectAnimator.ofFloat(binding.checkmark, "alpha", 0f, 1f).also {
            it.O()
            it.addListener(ShowOnStartListener(binding))
        }

        // combine
        AnimatorSet().let {
            // Each stage waits for one animator of the stage before it: the ring waits for
            // expandY, the collapse for ringExpandY and the checkmark for ringCollapseX.
            it.play(expandX).with(expandY)
            it.play(ringExpandX)
                .with(ringExpandY)
                .after(expandY)
            it.play(ringCollapseX)
                .with(ringCollapseY)
                .after(ringExpandY)
            it.play(showCheckmark).after(ringCollapseX)
            it.start()
        }
    }

    /**
     * Makes the checkmark visible once its fade-in starts.
     */
    class ShowOnStartListener(private val binding: AutoSelfieScanSuccessBinding): AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) {
            binding.checkmark.setVisibility(VISIBLE)
        }
    }
}
