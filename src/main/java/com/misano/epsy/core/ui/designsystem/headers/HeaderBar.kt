package com.misano.epsy.core.ui.designsystem.headers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R.string as CoreStrings
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.designsystem.CrossFadeTransition
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.clickableWithPressAnim
import io.sentry.compose.SentryModifier.sentryTag

/**
 * A customizable app header component that supports both centered and left-aligned layouts.
 *
 * This composable wraps either [TopAppBar] or [CenterAlignedTopAppBar] from Material 3,
 * allowing for structured rendering of:
 * - a navigation icon (e.g. [BackNavigationIcon])
 * - a title (e.g. [TextTitle])
 * - an optional action (like [FilterAction])
 *
 * @param title a composable lambda representing the title in the app bar.
 * @param navigationIcon a composable lambda for the leading icon (e.g. a back button).
 * @param action an optional composable lambda for action(s) displayed at the end of the bar.
 * @param centered determines whether the title should be center-aligned (true) or start-aligned (false).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeaderBar(
  title: @Composable () -> Unit,
  navigationIcon: @Composable () -> Unit,
  action: (@Composable RowScope.() -> Unit)? = null,
  centered: Boolean = false,
) {
  // Both branches share this modifier and the same colors. Only the title alignment differs
  // between the two app bars.
  val modifier = Modifier.sentryTag("HeaderBar")
  if (centered) {
    CenterAlignedTopAppBar(
      title = title,
      modifier = modifier,
      navigationIcon = navigationIcon,
      actions = { action?.invoke(this) },
      colors =
        TopAppBarDefaults.topAppBarColors(
          containerColor = EpsyTheme.colors.primaryEpsyPurpleDark,
          navigationIconContentColor = EpsyTheme.semanticColors.onPurple,
          titleContentColor = EpsyTheme.semanticColors.onPurple,
        ),
    )
  } else {

    TopAppBar(
      title = title,
      modifier = modifier,
      navigationIcon = navigationIcon,
      actions = { action?.invoke(this) },
      colors =
        TopAppBarDefaults.topAppBarColors(
          containerColor = EpsyTheme.colors.primaryEpsyPurpleDark,
          navigationIconContentColor = EpsyTheme.semanticColors.onPurple,
          titleContentColor = EpsyTheme.semanticColors.onPurple,
        ),
    )
  }
}

/**
 * Displays an avatar image as a navigation icon.
 *
 * This composable renders an image button without ripple, animated on press.
 *
 * @param onAvatarClick callback triggered when the avatar is clicked.
 */
@Composable
fun AvatarNavigationIcon(onAvatarClick: () -> Unit) {
  // Unlike the other header pieces, this modifier carries no sentry tag.
  val modifier = Modifier
  // Press feedback comes from pressAnimation, not a ripple, because the interaction source emits
  // no ripple.
  IconButton(
    onClick = onAvatarClick,
    modifier = modifier.padding(horizontal = 8.dp).pressAnimation(),
    interactionSource = NoRippleInteractionSource(),
  ) {
    Image(
      painter = painterResource(R.drawable.epsi_avatar),
      contentDescription = null,
    )
  }
}

/**
 * Displays a back navigation icon as a composable.
 *
 * Rendered as an [Icon] inside an [IconButton]. This is typically placed at the start
 * (navigation icon) of an app bar to allow back navigation.
 *
 * @param onBackClick callback triggered when the icon is clicked (used for back navigation).
 */
@Composable
fun BackNavigationIcon(onBackClick: () -> Unit) {
  val modifier = Modifier.sentryTag("BackNavigationIcon")
  // This tagged modifier is also applied to the Icon below, so the button and the icon both carry
  // "BackNavigationIcon".
  IconButton(onClick = onBackClick, modifier = modifier) {
    Icon(
      painter = painterResource(id = R.drawable.chevron_left_outline),
      contentDescription = stringResource(CoreStrings.action_back),
      modifier = modifier,
    )
  }
}

/**
 * Displays a plain text title used inside [HeaderBar] or other app bars.
 *
 * Uses the `t3` style and cross-fades when the title changes.
 *
 * @param title the text to be shown as the header title.
 */
@Composable
fun TextTitle(title: String) {
  // The Text draws the lambda's value, not title, so the content is tied to the value the
  // cross-fade supplies.
  CrossFadeTransition(title) {
    Text(it, style = EpsyTheme.typography.t3, modifier = Modifier.sentryTag("TextTitle"))
  }
}

/**
 * Displays an image-based filter action button.
 *
 * Renders an icon button without ripple, animated on press.
 * Useful in app bars to allow filter-related interactions.
 *
 * @param onFilterClick callback triggered when the icon is clicked.
 */
@Composable
fun FilterAction(onFilterClick: () -> Unit) {
  // This uses the same no-ripple, press-animated pattern as AvatarNavigationIcon, with 8dp of
  // horizontal padding.
  IconButton(
    onClick = onFilterClick,
    modifier = Modifier.padding(horizontal = 8.dp).pressAnimation(),
    interactionSource = NoRippleInteractionSource(),
  ) {
    Image(painterResource(R.drawable.epsi_filter), contentDescription = null)
  }
}

/**
 * Displays a text-labeled filter action with a leading icon.
 *
 * Combines a filter icon and a label text within a styled row.
 * Useful for explicitly labeling filter functionality in action bars.
 *
 * @param text the label text to display next to the filter icon.
 * @param onFilterClick callback triggered when the component is clicked.
 */
@Composable
fun FilterActionWithText(text: String, onFilterClick: () -> Unit) {
  val modifier = Modifier.sentryTag("FilterActionWithText")
  // Order matters. The outer 8dp padding sits outside the clickable area and the pill. Clickable
  // comes before background, so the whole drawn pill responds to taps. The 120dp corner radius is
  // more than half of the 40dp height, so it is clamped to 20dp and the ends are fully round. The
  // last 8dp padding keeps the icon and label off the 2dp border.
  Row(
    modifier =
      modifier
        .padding(horizontal = 8.dp)
        .clickableWithPressAnim(onClick = onFilterClick, role = Role.Button)
        .background(EpsyTheme.colors.neutralGrey70, RoundedCornerShape(120.dp))
        .border(2.dp, EpsyTheme.colors.neutralGrey50, RoundedCornerShape(120.dp))
        .height(40.dp)
        .padding(horizontal = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(id = R.drawable.filter_outline),
      contentDescription = stringResource(CoreStrings.action_filter),
      modifier = Modifier.size(18.dp),
      tint = EpsyTheme.colors.primaryEpsyPurple,
    )
    // The label carries the same sentry tag as the Row, so two nodes report as
    // "FilterActionWithText".
    Text(
      text = text,
      modifier = Modifier.sentryTag("FilterActionWithText"),
      color = EpsyTheme.colors.primaryEpsyPurple,
      style = EpsyTheme.typography.b2,
    )
  }
}

// Previews

@Preview(showBackground = true)
@Composable
fun HeaderBarDefaultPreview() {
  EpsyTheme {
    HeaderBar(
      title = { TextTitle("Default Title") },
      navigationIcon = { AvatarNavigationIcon {} },
      action = { FilterAction {} },
    )
  }
}

/**
 * With no action passed, this preview shows the empty actions slot.
 */
@Preview(showBackground = true)
@Composable
fun HeaderBarBackIconPreview() {
  EpsyTheme {
    HeaderBar(title = { TextTitle("Back") }, navigationIcon = { BackNavigationIcon {} })
  }
}

/**
 * This is the only preview that exercises the CenterAlignedTopAppBar branch.
 */
@Preview(showBackground = true)
@Composable
fun HeaderBarCenteredTitlePreview() {
  EpsyTheme {
    HeaderBar(
      title = { TextTitle("Centered Title") },
      navigationIcon = { BackNavigationIcon {} },
      action = { FilterAction {} },
      centered = true,
    )
  }
}
