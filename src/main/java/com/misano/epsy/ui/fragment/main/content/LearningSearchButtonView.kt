/*
 * Draws a 32dp circular search button on a grey background with a purple search icon and calls
 * onClick when it is tapped.
 */
package com.misano.epsy.ui.fragment.main.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import io.sentry.compose.SentryModifier.sentryTag

/**
 * A stateless composable for the LearningHub search icon button.
 *
 * @param onClick: () -> Unit
 *  Invoked when the button is clicked
 */
@Composable
internal fun LearningSearchButtonView(onClick: () -> Unit) {
	Modifier.sentryTag("LearningSearchButtonView")

	// The clickable passes indication = null, so no ripple is drawn on tap. Because clickable
	// comes after size and background, the tap area matches the 32dp circle.
	Box(
		modifier = Modifier
			.pressAnimation()
			.size(32.dp)
			.background(
				color = EpsyTheme.colors.neutralGrey70,
				shape = CircleShape
			)
			.clickable(
				interactionSource = NoRippleInteractionSource(),
				indication = null,
				onClick = onClick,
			),
		contentAlignment = Alignment.TopStart
	) {
		Modifier.sentryTag("LearningSearchButtonView")
		// align(Alignment.Center) centres the icon, overriding the box's TopStart content
		// alignment. The contentDescription comes from a string resource, so accessibility
		// services read it instead of treating the icon as decorative.
		Icon(
			imageVector = Icons.Default.Search,
			contentDescription = stringResource(R.string.fragment_content_search_content_description),
			modifier = Modifier.align(Alignment.Center),
			tint = EpsyTheme.colors.primaryEpsyPurple
		)
	}
}
