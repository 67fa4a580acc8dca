/*
 * Two stateless composables that render a tappable element and pass each tap straight to the
 * caller's onClick.
 */
package com.misano.feature.logging.seizure.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.q_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import modifier.clickableWithPressAnim
import app.symptoms.LocalAppColors
import app.symptoms.TextStyles

@Composable
internal fun q_2.SeizureLoggingScaffoldRender(
    onClick: () -> Unit,
) = l0_2.b(
    I_2.c(2132018330),
    onClick,
    androidx.compose.foundation.layout.b_2.w(a(Modifier, b_2.j), 16),
)

/**
 * The style and colour come from the current TextStyles and LocalAppColors, so the header follows
 * the surrounding theme.
 */
@Composable
internal fun AnimatedVisibilityScope.MonthHeaderView(
    onClick: () -> Unit,
) = Text(
    text = I_2.c(2132019225),
    style = TextStyles.current.body1,
    color = LocalAppColors.current.textPrimary,
    modifier = Modifier.clickableWithPressAnim(null, onClick),
)
