/*
 * Renders the Garsavex verification screen and drives its side effects from two view-model flows.
 * GarsavexVerificationScreen collects the UI state for drawing and the session state for actions.
 * It reports false to onResult on entry and true on leaving, and reruns GarsavexActionHandler
 * whenever the session state changes. GarsavexVerificationContent maps each UI state to one
 * content block above a bottom-pinned next button, whose clicks go through OnNextClickedHandler.
 * The state-specific blocks only lay out text and images and hold no state.
 */
package com.misano.feature.ageverification.ui.garsavex

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.feature.ageverification.R
import com.misano.feature.ageverification.launcher.GarsavexLauncher
import navigation.NavigationCoordinator
import org.koin.compose.koinInject
import app.symptoms.LocalAppColors
import theme.LocalTextStyles

@Composable
internal fun GarsavexVerificationScreen(
    openEmail: () -> Unit,
    navigateBack: () -> Unit,
    onResult: (Boolean) -> Unit,
    navigationCoordinator: NavigationCoordinator = koinInject(),
    garsavexLauncher: GarsavexLauncher = koinInject(),
    viewModel: GarsavexVerificationViewModel,
) {
    // Both flows are collected with the lifecycle, so updates pause while the screen is below
    // STARTED. verificationState is unwrapped by delegation for drawing, while sessionState stays
    // a State holder for the handler below.
    val verificationState by viewModel.verificationState.collectAsStateWithLifecycle()
    val sessionState = viewModel.sessionState.collectAsStateWithLifecycle()
    // The cast is a hard one: composing this screen in a context that is not an Activity throws
    // ClassCastException.
    val activity = LocalContext.current as Activity

    garsavexLauncher.RegisterResultListener()

    // Back navigation is swallowed while this screen is shown
    BackHandler {}

    // Keyed on Unit, so this runs once when the screen enters composition and its dispose block
    // runs once when it leaves; recompositions trigger neither, so callers see false first and
    // true last.
    DisposableEffect(Unit) {
        onResult(false)
        onDispose { onResult(true) }
    }

    // This re-runs only when sessionState changes, so the same OpenGarsavex value emitted again does
    // not relaunch the session. A new state cancels any branch still running.
    LaunchedEffect(sessionState.value) {
        // The handler receives the State holder rather than sessionState.value, so reading its
        // value later yields the current state, not the one captured at launch.
        GarsavexActionHandler(openEmail, navigationCoordinator, activity, navigateBack, garsavexLauncher, viewModel, sessionState)()
    }

    Surface {
        // Each click builds a fresh OnNextClickedHandler for the view model and invokes it at
        // once.
        GarsavexVerificationContent(
            state = verificationState,
            onNext = { OnNextClickedHandler(viewModel)() }
        )
    }
}

@Composable
internal fun GarsavexVerificationContent(state: GarsavexUiState,
                                      onNext: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)
        .padding(top = 48.dp)
        .testTag(tag = "GARSAVEX_VERIFICATION_ROOT")
    )  {
        // Picks one content block per UI state; the blocks share this Column, so their children
        // stack vertically inside the padding above.
        when (state) {
            FailedState -> FailedContent()
            PendingState -> PendingContent()
            InProgressState -> InProgressContent()
            CompleteState -> CompleteContent()
            IntroState -> IntroContent()
        }
        // The weighted spacer takes all leftover height, which pushes the button to the bottom
        // whichever block is shown.
        Spacer(modifier = Modifier.weight(1f))
        // True only for PendingState and InProgressState, which turns on the button's loading
        // indicator; the other states show a plain button.
        val ongoing = listOf(PendingState, InProgressState).any { it == state }
        // Bottom spacing is 64dp plus only the part of the navigation bar inset beyond 64dp, so it
        // equals the larger of the two. An 80dp inset gives 64 + 16 = 80dp, and a 48dp inset gives
        // 64 + 0 = 64dp.
        PrimaryButtonBig(
            text = stringResource(R.string.verification_next_cta),
            onClick = onNext,
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(bottom = 64.dp)
                .windowInsetsPadding(WindowInsets.navigationBars.exclude(WindowInsets(bottom = 64.dp)))
                .testTag(tag = "GARSAVEX_VERIFICATION_NEXT_CTA"),
            showLoadingIndicator = ongoing
        )
    }
}

/**
 * Not a ColumnScope extension because nothing in it aligns itself; its children still stack
 * because it is called inside the Column.
 */
@Composable
private fun IntroContent() {
    Text(
        text = stringResource(R.string.intro_state_title),
        color = LocalAppColors.current.textPrimary,
        style = LocalTextStyles.current.title,
    )
    Text(
        text = stringResource(R.string.intro_state_subtitle),
        modifier = Modifier.padding(top = 8.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalTextStyles.current.body,
    )
    // The session info sits on a rounded surface card, with the clock icon to the left of a title
    // and time stacked in a column.
    Row(
        modifier = Modifier.padding(top = 24.dp)
            .background(color = LocalAppColors.current.surface, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_clock),
            contentDescription = null,
            tint = LocalAppColors.current.iconTint,
        )
        Column {
            Text(
                text = stringResource(R.string.intro_state_session_title),
                color = LocalAppColors.current.textPrimary,
                style = LocalTextStyles.current.label,
            )
            Text(
                text = stringResource(R.string.intro_state_session_time),
                color = LocalAppColors.current.textPrimary,
                style = LocalTextStyles.current.caption,
            )
        }
    }

}

/**
 * The ColumnScope receiver is needed for align, which centers the image horizontally while the
 * texts stay start-aligned.
 */
@Composable
private fun ColumnScope.InProgressContent() {
    Text(
        text = stringResource(R.string.in_progress_state_title),
        color = LocalAppColors.current.textPrimary,
        style = LocalTextStyles.current.title,
    )
    Text(
        text = stringResource(R.string.in_progress_state_subtitle),
        modifier = Modifier.padding(top = 8.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalTextStyles.current.body,
    )
    Image(
        painter = painterResource(R.drawable.img_verification_waiting),
        contentDescription = null,
        modifier = Modifier.padding(top = 40.dp).align(Alignment.CenterHorizontally),
    )

}

/**
 * Shows a single line in title style and the waiting image, with 140dp top padding rather than the
 * 40dp the other blocks use below a subtitle.
 */
@Composable
private fun ColumnScope.PendingContent() {
    Text(
        text = stringResource(R.string.pending_state_subtitle),
        color = LocalAppColors.current.textPrimary,
        style = LocalTextStyles.current.title,
    )
    Image(
        painter = painterResource(R.drawable.img_verification_waiting),
        contentDescription = null,
        modifier = Modifier.padding(top = 140.dp).align(Alignment.CenterHorizontally),
    )

}
/**
 * Same title, subtitle and centered-image layout as InProgressContent, with the success image.
 */
@Composable
private fun ColumnScope.CompleteContent() {
    Text(
        text = stringResource(R.string.complete_state_title),
        color = LocalAppColors.current.textPrimary,
        style = LocalTextStyles.current.title,
    )
    Text(
        text = stringResource(R.string.complete_state_subtitle),
        modifier = Modifier.padding(top = 8.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalTextStyles.current.body,
    )
    Image(
        painter = painterResource(R.drawable.img_verification_success),
        contentDescription = null,
        modifier = Modifier.padding(top = 40.dp).align(Alignment.CenterHorizontally),
    )

}

/**
 * Same layout again, with the support description as the subtitle and the error image.
 */
@Composable
private fun ColumnScope.FailedContent() {
    Text(
        text = stringResource(R.string.failed_state_title),
        color = LocalAppColors.current.textPrimary,
        style = LocalTextStyles.current.title,
    )
    Text(
        text = stringResource(R.string.failed_state_support_description),
        modifier = Modifier.padding(top = 8.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalTextStyles.current.body,
    )
    Image(
        painter = painterResource(R.drawable.img_verification_error),
        contentDescription = null,
        modifier = Modifier.padding(top = 40.dp).align(Alignment.CenterHorizontally),
    )

}
