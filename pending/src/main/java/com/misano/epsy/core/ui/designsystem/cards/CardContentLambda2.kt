/*
 * Draws one of three card layouts picked by kind, reading the five untyped fields as different
 * types for each layout. Kinds 0 and 1 show a title card with a corner decoration, an action row
 * and a chart, while any other kind shows an article row with a headline, a caption, a clickable
 * Lottie icon and a cropped image. Each field is cast only when invoke composes, so a field
 * holding the wrong type for its kind throws a ClassCastException at that point rather than when
 * the object is built.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.m0_2
import chartdata.ChartDay
import charts.StackedColumnChart
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.misano.epsy.core.ui.components.CardCornerDecoration
import com.misano.epsy.core.ui.designsystem.PlainInteractionSource
import com.misano.epsy.ui.learning.ui.ArticleCardOnClick
import com.misano.epsy.ui.learning.ui.ArticleModel
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_face.U2_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import icons.VectorIcon
import kotlinx.coroutines.CoroutineScope
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/**
 * Card content shared by the lines card (kind 0), the stackable column card (kind 1)
 * and the article card (any other kind).
 */
class CardContentLambda2(
    val content: Any?,
    val detail: Any?,
    val extra: Any?,
    val icon: Any?,
    val slot: Any?,
    val kind: Int,
) {

    /**
     * This constructor always builds kind 1. The arguments are handed on by name, so icon must be
     * the click callback, extra the ImmutableMap and slot the ImmutableList.
     */
    constructor(
        content: String,
        detail: String,
        icon: () -> Unit,
        extra: ImmutableMap<ChartDay, List<Float>>,
        slot: ImmutableList<String>,
    ) : this(content, detail, extra, icon, slot, 1)

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Only the integers 0 and 1 get their own layouts; every other value, negative ones
        // included, falls through to the article layout.
        when (kind) {
            0 -> {
                Box {
                    CardCornerDecoration(
                        j3_2.b().cardAccent,
                        Modifier.padding(8.dp).align(Alignment.TopEnd),
                    )
                    // The 24 dp top padding keeps the title below the corner decoration drawn at
                    // the top end.
                    Column(
                        modifier = Modifier.padding(top = 24.dp).padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The 24 dp end padding stops a long title from running under the corner
                        // decoration.
                        Text(
                            text = content as String,
                            modifier = Modifier.padding(end = 24.dp),
                            color = j3_2.b().cardTitle,
                            style = j3_2.d().cardTitle,
                        )
                        val subtitle = detail as String?
                        if (subtitle != null && !subtitle.isBlank()) {
                            Text(
                                text = subtitle,
                                style = j3_2.d().cardBody,
                            )
                        }
                        // The action row appears only when both the text in extra and the callback
                        // in icon are non-null; text with a null callback shows nothing. A
                        // non-null value of another type fails these nullable casts.
                        val actionText = extra as String?
                        if (actionText != null) {
                            @Suppress("UNCHECKED_CAST")
                            val onAction = icon as (() -> Unit)?
                            if (onAction != null) {
                                m0_2.a(
                                    actionText,
                                    onAction,
                                    icon = VectorIcon(ImageVector.vectorResource(U2_2.b())),
                                )
                            }
                        }
                        // For this kind, slot must hold ImmutableList.
                        LinesChart(slot as ImmutableList<LineData>)
                    }
                }
            }
            // Unlike kind 0, this layout has no optional parts: every field is cast to a non-null
            // type, so a null in any of them throws.
            1 -> {
                Box {
                    CardCornerDecoration(
                        LocalAppColors.current.cardAccent,
                        Modifier.padding(8.dp).align(Alignment.TopEnd),
                    )
                    Column(
                        modifier = Modifier.padding(top = 24.dp).padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text(
                            text = content as String,
                            color = LocalAppColors.current.cardTitle,
                            style = LocalAppTypography.current.cardTitle,
                        )
                        // The bottom padding adds room between the action row and the chart on top
                        // of the column's 8 dp spacing.
                        @Suppress("UNCHECKED_CAST")
                        m0_2.a(
                            detail as String,
                            icon as () -> Unit,
                            Modifier.padding(bottom = 16.dp),
                            icon = VectorIcon(ImageVector.vectorResource(U2_2.b())),
                        )
                        // For kind 1, extra must be a ImmutableMap and slot must be ImmutableList.
                        StackedColumnChart(extra as ImmutableMap<ChartDay, List<Float>>, slot as ImmutableList<String>, Modifier)
                    }
                }
            }
            else -> {
                // For this layout content holds the article, detail the animatable, extra the
                // coroutine scope, icon the composition result and slot the click callback.
                val article = content as ArticleModel
                Row(
                    modifier = Modifier.fillMaxSize().background(LocalAppColors.current.cardBackground),
                ) {
                    // The weight makes this column take all the width the fixed-size image leaves
                    // in the row.
                    Column(
                        modifier = Modifier.fillMaxHeight().padding(8.dp).weight(1f),
                    ) {
                        Text(
                            text = article.headline,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = LocalAppTypography.current.articleHeadline,
                        )
                        // Filling the remaining height and aligning to the bottom keeps the
                        // caption and icon at the foot of the column, under the headline.
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            Text(
                                text = I_2.b(2132018761, arrayOf<Any?>(article.readTime)),
                                style = LocalAppTypography.current.articleCaption,
                            )
                            // The weighted spacer pushes the animation to the far end of the row.
                            Spacer(Modifier.weight(1f))
                            val compositionResult = icon as LottieCompositionResult
                            val animatable = detail as LottieAnimatable
                            val coroutineScope = extra as CoroutineScope
                            @Suppress("UNCHECKED_CAST")
                            val onArticleClicked = slot as (ArticleModel) -> Unit
                            // The handler is built again only when one of these five inputs
                            // changes; otherwise the same instance is kept across recompositions,
                            // so the clickable modifier sees a stable lambda.
                            val onClick = remember(coroutineScope, article, animatable, compositionResult, onArticleClicked) {
                                ArticleCardOnClick(coroutineScope, article, animatable, compositionResult, onArticleClicked)
                            }
                            // Progress is passed as a lambda, so the animatable is read when the
                            // animation draws rather than during composition. The click has no
                            // indication, so tapping shows no ripple.
                            LottieAnimation(
                                composition = compositionResult.value,
                                progress = { animatable.progress },
                                modifier = Modifier.size(24.dp).clickable(
                                    interactionSource = PlainInteractionSource(),
                                    indication = null,
                                    onClick = onClick,
                                ),
                                clipToCompositionBounds = false,
                            )
                        }
                    }
                    // The image box is fixed at 132 by 99 dp, and Crop scales the picture to cover
                    // it and cuts off whatever overflows. A null content description leaves the
                    // image out of accessibility services.
                    GlideImage(
                        model = article.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.height(99.dp).width(132.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
    }
}
