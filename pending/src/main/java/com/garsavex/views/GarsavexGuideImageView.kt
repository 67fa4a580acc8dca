/*
 * Displays a guide image together with a reason image and a status frame. showErrorState and
 * showSuccessState both delegate to showReason and pass a cross or check icon, a background
 * resource and the branding's error or success tint. showReason fills the reason image according
 * to the GuideReason subtype, then sets the frame's icon and background and applies one tint list
 * to both the frame and the guide image. Until a state is shown, the guide image carries the error
 * tint.
 */
package com.garsavex.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import aws.sdk.kotlin.services.s3.serde.t0_2
import com.garsavex.sdk.internal.DrawableNameReason
import com.garsavex.sdk.internal.GuideImageBinding
import com.garsavex.sdk.internal.GuideReason
import com.garsavex.sdk.internal.ImageLoader
import com.garsavex.sdk.internal.ImageRequest
import com.garsavex.sdk.internal.LayoutInflaterProvider
import com.garsavex.sdk.internal.PaddedDrawable
import com.garsavex.sdk.internal.ProgressReason
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.UrlReason
import com.garsavex.sdk.internal.ViewDependencies

public class GarsavexGuideImageView constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * Both tints are built once, from the branding current at construction.
     */
    private val errorTint = ColorStateList.valueOf(ViewDependencies.branding.errorColor)

    private val successTint = ColorStateList.valueOf(ViewDependencies.branding.successColor)

    public val binding = GuideImageBinding.inflate(LayoutInflaterProvider.from(this), this)

    init {
        // This equals errorTint, so before any show call the guide image looks the same as in the
        // error state.
        binding.guideImage.imageTintList =
            ColorStateList.valueOf(ViewDependencies.branding.errorColor)
    }

    /**
     * Computed on first access, which happens only when a ProgressReason placeholder is built.
     */
    private val loadingAnimationPadding by lazy(LoadingPaddingProvider(context))

    /**
     * iconRes and backgroundRes are drawable resource IDs for the frame. A null tintList clears
     * the tint on both the frame background and the guide image.
     */
    public fun showReason(
        loader: ImageLoader?,
        reason: GuideReason?,
        iconRes: Int,
        backgroundRes: Int,
        tintList: ColorStateList?,
        resourcesProvider: ResourcesProvider
    ) {
        val image = binding.reasonImage
        // A null reason leaves the reason image unchanged, and so does a UrlReason when loader is
        // null. A DrawableNameReason is resolved by name in the app's own package at run time, so
        // the name must match a drawable resource there.
        when (reason) {
            is UrlReason -> loader?.load(
                ImageRequest.Builder(context)
                    .data(reason.url)
                    .target(image)
                    .build()
            )
            is DrawableNameReason -> image.setImageDrawable(
                resources.getDrawable(
                    resources.getIdentifier(reason.name, "drawable", context.packageName),
                    context.theme
                )
            )
            is ProgressReason -> {
                // While the URL loads, the target shows the branding spinner padded by
                // loadingAnimationPadding (12dp). With no loader, nothing is loaded.
                if (loader != null) {
                    loader.load(
                        ImageRequest.Builder(context)
                            .data(reason.url)
                            .placeholder(
                                PaddedDrawable(
                                    resourcesProvider.spinnerDrawable(),
                                    loadingAnimationPadding
                                )
                            )
                            .target(image)
                            .build()
                    )
                }
            }
        }
        binding.reasonFrame.setImageDrawable(t0_2.a(context, iconRes))
        binding.reasonFrame.background = t0_2.a(context, backgroundRes)
        // Using the same tint list for the frame background and the guide image keeps the two in
        // step.
        binding.reasonFrame.backgroundTintList = tintList
        binding.guideImage.imageTintList = tintList
    }

    public fun showErrorState(
        loader: ImageLoader?,
        reason: GuideReason?,
        resourcesProvider: ResourcesProvider
    ) {
        showReason(
            loader, reason,
            R.drawable.ic_bullet_cross_white,
            R.drawable.menu_shape,
            errorTint,
            resourcesProvider
        )
    }

    public fun showSuccessState(
        loader: ImageLoader?,
        reason: GuideReason?,
        resourcesProvider: ResourcesProvider
    ) {
        showReason(
            loader, reason,
            R.drawable.ic_bullet_check_white,
            2131231556,
            successTint,
            resourcesProvider
        )
    }

}
