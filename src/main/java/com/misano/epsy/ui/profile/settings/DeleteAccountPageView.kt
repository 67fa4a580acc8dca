/*
 * Renders a full-screen confirmation page for deleting an account: a close icon at the top, a
 * warning image, a centred title and body, then a delete button and a logout text link. It keeps
 * no state of its own. Each of the three callbacks is wired directly to one tappable element, so
 * the caller decides what closing, deleting and logging out actually do. A preview function wraps
 * the page in the app theme with empty callbacks so it can be viewed in the IDE.
 */
package com.misano.epsy.ui.profile.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.R
import com.misano.epsy.core.strings.R as StringR
import com.misano.epsy.core.ui.R as CoreUiR
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonBig
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun DeleteAccountView(
    onBack: () -> Unit,
    deleteAccount: () -> Unit,
    logout: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Setting indication to null removes the tap ripple. Because padding comes after
            // clickable, the 16dp padding sits inside the clickable area, which enlarges the touch
            // target beyond the icon itself.
            Image(
                painter = painterResource(id = CoreUiR.drawable.ic_close),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack
                    )
                    .padding(16.dp),
                contentDescription = "Close"
            )
        }

        Image(
            modifier = Modifier.padding(top = 48.dp),
            imageVector = ImageVector.vectorResource(R.drawable.delete_account_warning),
            contentDescription = "Warning image"
        )

        Text(
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = EpsyTheme.typography.t2,
            text = stringResource(StringR.string.profile_settings_delete_account_title),
        )

        Text(
            modifier = Modifier.padding(top = 8.dp, start = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = EpsyTheme.typography.s1,
            text = stringResource(StringR.string.profile_settings_delete_account_body),
            color = EpsyTheme.colors.neutralGrey30
        )

        // The weighted spacer takes all vertical space left over in the column, which pushes the
        // button and the logout link to the bottom of the screen. When there is no spare room, it
        // shrinks to zero height.
        Spacer(modifier = Modifier.weight(1f))
        PrimaryButtonBig(
            modifier = Modifier.padding(top = 48.dp),
            text = stringResource(StringR.string.profile_settings_delete_account_delete_btn),
            onClick = deleteAccount
        )

        // Here padding comes before clickable, so the 24dp vertical padding lies outside the
        // tappable area, unlike the close icon.
        Text(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = logout
                ),
            text = stringResource(StringR.string.profile_settings_delete_account_logout_btn),
            style = EpsyTheme.typography.t3,
            color = EpsyTheme.colors.primaryEpsyPurple
        )
    }
}

@Preview
@Composable
fun DeleteAccountViewPreview() {
    // The theme wrapper is needed because the view reads its typography and colours from
    // EpsyTheme.
    EpsyTheme {
        DeleteAccountView(onBack = {}, deleteAccount = {}, logout = {})
    }
}
